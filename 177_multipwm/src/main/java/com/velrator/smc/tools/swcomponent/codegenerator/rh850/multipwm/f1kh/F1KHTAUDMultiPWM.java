/*
 * Defines the TAUD multi-PWM unit for the F1KH target and matches the TAUB unit step for step. It
 * differs in its name prefix, binding id, child classes and the taud templates. Its id and name
 * come from the allocator's level-0 channel. When the base class asks for default children, it
 * creates F1KHTAUDMaster or F1KHTAUDSlave objects with the given Level1 channel and attaches them.
 * Code generation registers header, body and user templates in that order, and the masterValue tag
 * gets the IntervalValue option as hex.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.MultiPWMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.f1kh.ui.F1KHMultiPWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1.AbstractMultiPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class F1KHTAUDMultiPWM extends AbstractMultiPWM {
    /**
     * Prefix for the id, name and type strings.
     */
    private static final String TAUD_NAME = "TAUD";

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new F1KHMultiPWMCompositeSource(this);
    }

    @Override
    protected void addDefaultChild(Allocatable parentAllocatable, String childChannel) {
        // Forwards to the static helper, which works without an instance.
        addChildRH850F1KH(parentAllocatable, childChannel);
    }
    
    @Override
    protected void addDefaultslaveChild(Allocatable parentAllocatable, String childChannel) {
        // Slave children go through the matching static helper.
        addSlaveChildRH850F1KH(parentAllocatable, childChannel);
    }

    public static void addChildRH850F1KH(
            Allocatable parentAllocatable,
            String childChannel) {
    	// The Level1 channel is set before attaching. F1KHTAUDMaster parses it as an int in
    	// initialize, so it must be numeric.
    	F1KHTAUDMaster cmd = new F1KHTAUDMaster();
        cmd.setChannel(ChannelLevel.Level1, childChannel);

        parentAllocatable.addChild(cmd);
    }

    public static void addSlaveChildRH850F1KH(
            Allocatable parentAllocatable,
            String childChannel) {
    	// Creates the TAUD slave, whose condition likewise parses the channel as an int.
    	F1KHTAUDSlave cmd = new F1KHTAUDSlave();
        cmd.setChannel(ChannelLevel.Level1, childChannel);

        parentAllocatable.addChild(cmd);
    }

    @Override
    protected String getBindingId() {
        return F1KHMultiPWMContants.BINDINGTAUDID;
    }

    @Override
    public String getId() {
        // Allocator level-0 channel 0 gives TAUD0, which getName also returns.
        return TAUD_NAME + this.getAllocator().getChannelLevel0();
    }

    @Override
    public String getName() {
        return TAUD_NAME + this.getAllocator().getChannelLevel0();
    }

    @Override
    public String getType() {
        return TAUD_NAME;
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // A new code object per template keeps the three entries separate even though the variable
        // is reused. The order is header, body, then user file.
        ICode code;
        code = new ConfigurationCHeadCode(this);
        code.setTempleate(MultiPWMPlugin.getEntry("resource/template/RH850F1KH/taud.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(MultiPWMPlugin.getEntry("resource/template/RH850F1KH/taud.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(MultiPWMPlugin.getEntry("resource/template/RH850F1KH/taud_user.c"));
        codeSource.addCode(code);
    }

    @Override
    protected void initializeTag(
            AllocatableTagSource tagSource,
            TagBinding binding) {

        IAllocatableOptionSource options = this
                .getAdapter(IAllocatableOptionSource.class);

        // Only the masterValue tag is filled here; other ids pass through untouched.
        if (binding.getId().equals("masterValue")) {

            @SuppressWarnings("rawtypes")
            IDynamicItem item = (IDynamicItem) (options.getOption(
                    "IntervalValue").getSelection());
            long longvalue = item.getValue();
            // %04X pads to four upper-case hex digits: 10 becomes 000A.
            String regValue = String.format(Locale.ENGLISH, "%04X", longvalue);
            binding.setValue(regValue);
        }

        // Called for every binding, after masterValue is set.
        super.initializeTag(tagSource, binding);

    }

}
