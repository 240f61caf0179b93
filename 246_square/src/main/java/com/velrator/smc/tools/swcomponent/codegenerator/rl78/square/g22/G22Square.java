/*
 * Describes one RL78/G22 timer-array channel used as a square-wave output for the code generator.
 * It names the unit TAU plus its Level0 and Level1 channel numbers, supplies the settings panel,
 * registers the header, body and user templates, and masks options the channel cannot use. Each
 * initialize method calls its superclass first, so the G22 additions extend the inherited code
 * list and option set instead of replacing them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.SquareUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g22.ui.G22SquareCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip3.AbstractSquare;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class G22Square extends AbstractSquare {

    @Override
    protected String getBindingId() {
        // Binding id is the same text as this package's name.
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g22";
    }

    @Override
    public String getId() {
        // Unit 0, channel 3 gives "TAU03"; getName builds the same text, so id and name always
        // match.
        return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
    }

    @Override
    public String getName() {
        return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
    }

    @Override
    protected ICompositeSource initializeComposite() {
        return new G22SquareCompositeSource(this);
    }

    @Override
    protected void initializeCode(final AllocatableCodeSource codeSource) {
        // Runs first so the inherited code entries come before the three G22 templates, which are
        // added in header, body, user order.
        super.initializeCode(codeSource);
        // .h
        ICode code = new G22SquareConfigurationCHeadCode(this);
        code.setTempleate(SquareUtility.getBundle().getEntry("resource/template/RL78G22/tau.h"));
        codeSource.addCode(code);

        // .c
        code = new G22SquareConfigurationCBodyCode(this);
        code.setTempleate(SquareUtility.getBundle().getEntry("resource/template/RL78G22/tau.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(SquareUtility.getBundle().getEntry("resource/template/RL78G22/tau_user.c"));
        codeSource.addCode(code);
    }

    @Override
    protected void initializeOptionSource(final AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);
        IOption option = optionSource.getOption("OutputDisable");
        // OutputDisable is hidden for every G22 channel, before any channel check.
        option.setMasked(true);
        final String channel = getChannel(ChannelLevel.Level1);
        // Mode setting and CK2/CK3 are only available on channels 1 and 3
        if (!(channel.equals("1") || channel.equals("3"))) {
            option = optionSource.getOption("ModeSetting");
            option.setMasked(true);

            option = optionSource.getOption("OperationClock");
            option.getItem("CK2").setMasked(true);
            option.getItem("CK3").setMasked(true);
        }
    }
}
