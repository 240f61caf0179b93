/*
 * Describes one RL78/G23 timer-array channel used as a square-wave output for the code generator.
 * It names the unit TAU plus its Level0 and Level1 channel numbers, supplies the settings panel,
 * registers the header, body and user templates, and masks options by channel and unit. Each
 * initialize method calls its superclass first, so the G23 additions extend the inherited code
 * list and option set. Unlike G22Square, it leaves OutputDisable unmasked.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.SquareUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g23.ui.G23SquareCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip1.AbstractSquare;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class G23Square extends AbstractSquare {

    @Override
    protected String getBindingId() {
        // Binding id is the same text as this package's name.
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g23";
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
        return new G23SquareCompositeSource(this);
    }

    @Override
    protected void initializeCode(final AllocatableCodeSource codeSource) {
        // Runs first so the inherited code entries come before the three G23 templates, added in
        // header, body, user order.
        super.initializeCode(codeSource);
        // .h
        ICode code = new G23SquareConfigurationCHeadCode(this);
        code.setTempleate(SquareUtility.getBundle().getEntry("resource/template/RL78G23/tau.h"));
        codeSource.addCode(code);

        // .c
        code = new G23SquareConfigurationCBodyCode(this);
        code.setTempleate(SquareUtility.getBundle().getEntry("resource/template/RL78G23/tau.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(SquareUtility.getBundle().getEntry("resource/template/RL78G23/tau_user.c"));
        codeSource.addCode(code);
    }

    @Override
    protected void initializeOptionSource(final AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);
        // Both levels are read up front: Level1 decides mode and clock masking, Level0 decides
        // pin-option masking.
        final String channel0 = getChannel(ChannelLevel.Level0);
        final String channel1 = getChannel(ChannelLevel.Level1);
        // Mode setting and CK2/CK3 are only available on channels 1 and 3
        if (!(channel1.equals("1") || channel1.equals("3"))) {
            IOption option = optionSource.getOption("ModeSetting");
            option.setMasked(true);

            option = optionSource.getOption("OperationClock");
            option.getItem("CK2").setMasked(true);
            option.getItem("CK3").setMasked(true);
        }
        // Unit "1" hides unuseTOmnPin for every channel; the comparison is on the constant, so a
        // null Level0 just skips it.
        if ("1".equals(channel0)) {
            IOption option = optionSource.getOption("unuseTOmnPin");
            option.setMasked(true);
        }
    }
}
