/*
 * Configures an IIC master allocatable by turning the two channel levels into a unit number and a
 * unit-local channel. Those numbers name the peripheral, fill the register tags, and fill the "#m"
 * placeholders in interrupt and syn keys. Each initialize method edits its binding or source and
 * then delegates to the base class. The exception is initializeTagSource, which calls super first
 * so the tags it rewrites already hold their template text. Code comes from three bundle
 * templates, and the baud rate and problem checks use G24 classes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.PeripheralBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.IICmasterUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g24.ui.G24IICCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.AbstractIICmaster;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.AllocatableSynSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.SynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class G24IICmaster extends AbstractIICmaster
{

    protected String getBindingId()
    {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g24";
    }

    protected AbstractCompositeSource initializeComposite()
    {
        return new G24IICCompositeSource(this);
    }

    protected void initializeOptionSource(AllocatableOptionSource optionSource)
    {
        super.initializeOptionSource(optionSource);
        // Runs after super, so this calculator is the one left on the transferRate input item.
        optionSource.getOption("transferRate").getItem("input").setValueCalculator(new G24IICBaudrateValueCalculator());
    }

    protected void initializePeripheral(AllocatablePeripheralSource peripheralSource, PeripheralBinding binding)
    {
        // An odd level 0 (1 or 3) moves the channel up by 2, and the unit is level 0 divided by 2.
        // For example, level 0 "3" with level 1 "1" gives channel 3, unit 1 and "SAU13", while
        // level 0 "0" with level 1 "1" gives "SAU01".
        int chId = Integer.parseInt(getChannel(ChannelLevel.Level1));
        if ("1".equals(getChannel(ChannelLevel.Level0)) || "3".equals(getChannel(ChannelLevel.Level0)))
        {
            chId = 2 + chId;
        }
        int unitId = Integer.parseInt(getChannel(ChannelLevel.Level0)) / 2;
        binding.setPeripheralId("SAU" + unitId + String.valueOf(chId));
        // The id is set before delegating, so the base class gets a binding that is already named.
        super.initializePeripheral(peripheralSource, binding);
    }

    protected void initializeTagSource(AllocatableTagSource tagSource)
    {
        // Same unit rule as initializePeripheral: level 0 values 0 and 1 give unit 0, and values 2
        // and 3 give unit 1.
        String sauUnit = String.valueOf(Integer.parseInt(getChannel(ChannelLevel.Level0)) / 2);
        super.initializeTagSource(tagSource);
        String sauChannel = null;
        // Levels 0 and 2 keep the level-1 channel and every other level 0 adds 2, which matches
        // initializePeripheral for levels 0 to 3.
        if ("0".equals(getChannel(ChannelLevel.Level0)) || "2".equals(getChannel(ChannelLevel.Level0)))
        {
            sauChannel = getChannel(ChannelLevel.Level1);
        }
        else
        {
            sauChannel = String.valueOf(2 + Integer.parseInt(getChannel(ChannelLevel.Level1)));
        }
        tagSource.getTag("sauChannel").setValue(sauChannel);
        tagSource.getTag("sauUnit").setValue(sauUnit);
        TagBinding transferEnable = tagSource.getTag("transferEnable");
        // "#k" becomes the channel number and "xxx" becomes a four-digit upper-case hex bit mask
        // of 2 to the power of the channel. For example, channel 3 gives "0008".
        transferEnable.setValue(transferEnable.getValue().replace("#k", sauChannel));
        // Locale.ENGLISH fixes how the hex digits are formatted regardless of the default locale.
        transferEnable.setValue(transferEnable.getValue().replace(
                "xxx",
                String.format(Locale.ENGLISH, "%04X", (int)Math.pow(2, Integer.parseInt(sauChannel)))));

        TagBinding transferDisable = tagSource.getTag("transferDisable");
        transferDisable.setValue(transferDisable.getValue().replace("#k", sauChannel));
        transferDisable.setValue(transferDisable.getValue().replace(
                "xxx",
                String.format(Locale.ENGLISH, "%04X", (int)Math.pow(2, Integer.parseInt(sauChannel)))));

        TagBinding outputEnable = tagSource.getTag("outputEnable");
        outputEnable.setValue(outputEnable.getValue().replace("#k", sauChannel));
        outputEnable.setValue(outputEnable.getValue().replace(
                "xxx",
                String.format(Locale.ENGLISH, "%04X", (int)Math.pow(2, Integer.parseInt(sauChannel)))));

        TagBinding dataOutput = tagSource.getTag("dataOutput1");
        dataOutput.setValue(dataOutput.getValue().replace("#k", sauChannel));
        dataOutput.setValue(dataOutput.getValue().replace(
                "xxx",
                String.format(Locale.ENGLISH, "%04X", (int)Math.pow(2, Integer.parseInt(sauChannel)))));

        TagBinding clockOutput = tagSource.getTag("clockOutput1");
        clockOutput.setValue(clockOutput.getValue().replace("#k", sauChannel));
        // Unlike the other tags, this mask is shifted left 8 bits, so channel 3 gives 0x0800,
        // written "0800".
        clockOutput.setValue(clockOutput.getValue().replace(
                "xxx",
                String.format(Locale.ENGLISH, "%04X", (((int)Math.pow(2, Integer.parseInt(sauChannel)) << 8)))));
    }

    protected void initializeCode(AllocatableCodeSource codeSource)
    {
        super.initializeCode(codeSource);

        // Each code object gets its template from the plug-in bundle before being added. The
        // header and body use G24 generators, and the user file uses the shared
        // ConfigurationCUserCode.
        ICode head = new G24IICConfigCHeadCode(this);
        head.setTempleate(IICmasterUtility.getBundle().getEntry("resource/template/RL78G24/iic.h"));
        codeSource.addCode(head);

        ICode body = new G24IICConfigCBodyCode(this);
        body.setTempleate(IICmasterUtility.getBundle().getEntry("resource/template/RL78G24/iic.c"));
        codeSource.addCode(body);

        ICode userHead = new ConfigurationCUserCode(this);
        userHead.setTempleate(IICmasterUtility.getBundle().getEntry("resource/template/RL78G24/iic_user.c"));
        codeSource.addCode(userHead);

    }

    protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding)
    {
        int unitId = Integer.parseInt(getChannel(ChannelLevel.Level0)) / 2;
        // "#m" in the interrupt function id becomes the unit number, so level 0 "2" or "3" puts
        // "1" there.
        binding.setFunctionId(binding.getFunctionId().replace("#m", String.valueOf(unitId)));
        super.initializeInt(interruptSource, binding);
    }

    protected void initializeSyn(AllocatableSynSource synSource, SynBinding synBinding)
    {
        int unitId = Integer.parseInt(getChannel(ChannelLevel.Level0)) / 2;
        // The syn key gets the same "#m" unit substitution as the interrupt binding.
        synBinding.setKey(synBinding.getKey().replace("#m", String.valueOf(unitId)));
        super.initializeSyn(synSource, synBinding);
    }

    @Override
    protected AbstractAllocatableProblemChecker initializeProblemChecker()
    {
        // Problem checking for this allocatable is handled by the G24-specific checker.
        return new G24IICAllocatableProblemChecker(this);
    }
}
