/*
 * Configures a TAU square-wave allocatable. It names itself from both channel levels and supplies
 * the G24 panel. It appends header, body and user-code generators built from the RL78G24 tau
 * templates, and masks the options the chosen channel cannot use. Both initializeCode and
 * initializeOptionSource call their super versions first, then add to or mask what those set up.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.SquareUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g24.ui.G24SquareCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip3.AbstractSquare;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

/**
 * The square implementation.
 */
public class G24Square extends AbstractSquare {

    @Override
    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g24";
    }

    @Override
    public String getId() {
        // Joins the unit and then the channel: Level0 "0" with Level1 "2" gives "TAU02", and
        // getName returns the same text.
        return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
    }

    @Override
    public String getName() {
        return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
    }

    @Override
    protected ICompositeSource initializeComposite() {
        return new G24SquareCompositeSource(this);
    }

    @Override
    protected void initializeCode(final AllocatableCodeSource codeSource) {
        // The code objects are added after the inherited ones, in head, body, user order, and each
        // is bound to its own template.
        super.initializeCode(codeSource);
        
        ICode code = new G24SquareConfigurationCHeadCode(this);
        code.setTempleate(SquareUtility.getBundle().getEntry("resource/template/RL78G24/tau.h"));
        codeSource.addCode(code);
        
        code = new G24SquareConfigurationCBodyCode(this);
        code.setTempleate(SquareUtility.getBundle().getEntry("resource/template/RL78G24/tau.c"));
        codeSource.addCode(code);
        
        code = new ConfigurationCUserCode(this);
        code.setTempleate(SquareUtility.getBundle().getEntry("resource/template/RL78G24/tau_user.c"));
        codeSource.addCode(code);
    }

    @Override
    protected void initializeOptionSource(final AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);
        
        final String channel = getChannel(ChannelLevel.Level1);
        // Only channels 1 and 3 keep ModeSetting and the CK2 and CK3 clock choices;
        // Support8BitCondition uses the same test.
        if (!channel.equals("1") && !channel.equals("3")) {
            optionSource.getOption("ModeSetting").setMasked(true);
            optionSource.getOption("OperationClock").getItem("CK2").setMasked(true);
            optionSource.getOption("OperationClock").getItem("CK3").setMasked(true);
        }
        // OutputDisable stays visible only for channel "2" on a device whose pin count is not 20,
        // so channel "2" on a 20-pin device is masked as well.
        if (!channel.equals("2") || SquareUtility.getPinCounts(getProject()).intValue() == 20) {
            optionSource.getOption("OutputDisable").setMasked(true);
        }
    }
}
