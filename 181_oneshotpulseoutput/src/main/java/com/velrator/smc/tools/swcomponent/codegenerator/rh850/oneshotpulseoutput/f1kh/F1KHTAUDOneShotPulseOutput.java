/*
 * Top-level F1KH TAUD unit allocatable on the ip1 AbstractOneShotPulseOutput, shaped like the TAUB
 * unit. It supplies the F1KH settings panel source, F1KHTAUDMaster and F1KHTAUDSlave children
 * built by two static helpers, the TAUD binding id, and header, body and user code from three TAUD
 * templates. The id and the name come from the allocator's level-0 channel, e.g. "1" gives
 * "TAUD1".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.OneShotPulseOutputPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.f1kh.ui.F1KHOneShotPulseOutputCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1.AbstractOneShotPulseOutput;

/**
 * タイマ・アレイ・ユニットコンポーネントクラス
 * 
 * @see AbstractOneShotPulseOutput
 */
public class F1KHTAUDOneShotPulseOutput extends AbstractOneShotPulseOutput {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new F1KHOneShotPulseOutputCompositeSource(this);
    }

    @Override
    protected void addDefaultChild(Allocatable parentAllocatable, String childChannel) {
        // Default masters are built by the same static helper any other caller uses, so they are
        // set up the same way.
        addChildRH850F1KH(parentAllocatable, childChannel);
    }

    @Override
    protected void addDefaultslaveChild(Allocatable parentAllocatable, String childChannel) {
        // Default slaves go through the static slave helper in the same way.
        addslaveildRH850F1KH(parentAllocatable, childChannel);
    }

    /**
     * Sets only the child's level-1 channel before adding it; its initialize later parses that
     * value, so childChannel has to be a decimal number.
     */
    public static void addChildRH850F1KH(Allocatable parentAllocatable, String childChannel) {
        F1KHTAUDMaster cmd = new F1KHTAUDMaster();
        cmd.setChannel(ChannelLevel.Level1, childChannel);
        parentAllocatable.addChild(cmd);
    }

    /**
     * Mirrors the master helper but creates an F1KHTAUDSlave for the same channel string.
     */
    public static void addslaveildRH850F1KH(Allocatable parentAllocatable, String childChannel) {
        F1KHTAUDSlave cmd = new F1KHTAUDSlave();
        cmd.setChannel(ChannelLevel.Level1, childChannel);
        parentAllocatable.addChild(cmd);

    }

    protected String getBindingId() {

        return F1KHOneShotPulseOutputConstants.BINDINGTAUDID;
    }

    @Override
    public String getId() {
        // The id is taken from the allocator rather than this object's own channel fields and is
        // the same string as the name.
        return "TAUD" + getAllocator().getChannelLevel0();
    }

    public String getName() {
        return "TAUD" + getAllocator().getChannelLevel0();
    }

    @Override
    public String getType() {
        return "TAUD";
    }

    /**
     * Adds three code entries in the order header, body, user; each is tied to this allocatable
     * and loads its F1KH TAUD template from the plugin through getEntry.
     */
    protected void initializeCode(AllocatableCodeSource codeSource) {
        ICode code;

        // taud.h
        code = new ConfigurationCHeadCode(this);
        code.setTempleate(OneShotPulseOutputPlugin.getEntry("resource/template/RH850F1KH/taud.h"));
        codeSource.addCode(code);
        // taud.c
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(OneShotPulseOutputPlugin.getEntry("resource/template/RH850F1KH/taud.c"));
        codeSource.addCode(code);
        //  taud_user.c
        code = new ConfigurationCUserCode(this);
        code.setTempleate(OneShotPulseOutputPlugin.getEntry("resource/template/RH850F1KH/taud_user.c"));
        codeSource.addCode(code);
    }
}
