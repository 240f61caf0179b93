/*
 * Configures an IIC master allocation for the G16 device. It maps the two channel levels onto a
 * serial array unit number (Level0 / 2) and a channel number (Level1, plus 2 for odd units). It
 * writes these into the peripheral id, several tags, the interrupt function id and the syn key. It
 * then registers three code templates. Each override edits the binding before calling the
 * superclass, except the tag and code steps, which call the superclass first and then edit or add
 * to its result.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.PeripheralBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.IICmasterUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g16.ui.G16IICCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.AbstractIICmaster;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.AllocatableSynSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.SynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class G16IICmaster extends AbstractIICmaster
{
    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new G16IICCompositeSource(this);
    }

    @Override
    protected void initializePeripheral(AllocatablePeripheralSource peripheralSource, PeripheralBinding peripheralBinding)
    {
        // Integer.parseInt throws NumberFormatException if a channel level is not a decimal
        // number.
        int channel1 = Integer.parseInt(this.getChannel(ChannelLevel.Level1));

        // For Level0 of 1 or 3, the channel is offset by 2. For example, Level0 3 and Level1 1
        // give channel 3 and unit 1, so the id is "SAU13"; Level0 0 and Level1 0 give "SAU00".
        if (("1".equals(this.getChannel(ChannelLevel.Level0))) || ("3".equals(this.getChannel(ChannelLevel.Level0))))
        {
            channel1 = channel1 + 2;
        }
        int channel0 = Integer.parseInt(this.getChannel(ChannelLevel.Level0)) / 2;
        peripheralBinding.setPeripheralId("SAU" + String.valueOf(channel0) + String.valueOf(channel1));

        // The id is set before delegating, so the superclass receives a binding that already
        // carries the composed id.
        super.initializePeripheral(peripheralSource, peripheralBinding);
    }

    @Override
    protected void initializeTagSource(AllocatableTagSource tagSource)
    {
        // Uses the same unit rule as initializePeripheral, so tags and peripheral id agree.
        String sauUnit = String.valueOf(Integer.parseInt(this.getChannel(ChannelLevel.Level0)) / 2);
        // Runs the superclass first, so the tags read below already hold its values. The
        // String.replace calls leave a value unchanged where "#k" or "xxx" is absent.
        super.initializeTagSource(tagSource);

        String sauChannel = null;
        // For Level0 values 0 to 3 this matches initializePeripheral. For other Level0 values this
        // branch still adds 2, while initializePeripheral adds 2 only for 1 or 3.
        if ("0".equals(this.getChannel(ChannelLevel.Level0)) || "2".equals(this.getChannel(ChannelLevel.Level0)))
        {
            sauChannel = this.getChannel(ChannelLevel.Level1);
        }
        else
        {
            sauChannel = String.valueOf(2 + Integer.parseInt(this.getChannel(ChannelLevel.Level1)));
        }

        tagSource.getTag("sauChannel").setValue(sauChannel);
        tagSource.getTag("sauUnit").setValue(sauUnit);

        TagBinding tempTag = tagSource.getTag("transferEnable");
        // "#k" becomes the channel number, and "xxx" becomes the bit 2^channel as four hex digits.
        // For example, channel 3 gives "0008".
        tempTag.setValue(tempTag.getValue().replace("#k", sauChannel));
        tempTag.setValue(tempTag.getValue().replace("xxx", String.format(Locale.ENGLISH, "%04X", (int) Math.pow(2, Integer.parseInt(sauChannel)))));

        tempTag = tagSource.getTag("transferDisable");
        tempTag.setValue(tempTag.getValue().replace("#k", sauChannel));
        tempTag.setValue(tempTag.getValue().replace("xxx", String.format(Locale.ENGLISH, "%04X", (int) Math.pow(2, Integer.parseInt(sauChannel)))));

        tempTag = tagSource.getTag("outputEnable");
        tempTag.setValue(tempTag.getValue().replace("#k", sauChannel));
        tempTag.setValue(tempTag.getValue().replace("xxx", String.format(Locale.ENGLISH, "%04X", (int) Math.pow(2, Integer.parseInt(sauChannel)))));

        tempTag = tagSource.getTag("dataOutput1");
        tempTag.setValue(tempTag.getValue().replace("#k", sauChannel));
        tempTag.setValue(tempTag.getValue().replace("xxx", String.format(Locale.ENGLISH, "%04X", (int) Math.pow(2, Integer.parseInt(sauChannel)))));

        tempTag = tagSource.getTag("clockOutput1");
        tempTag.setValue(tempTag.getValue().replace("#k", sauChannel));
        // The cast binds before the shift, so the channel bit moves into the upper byte. Channel 3
        // gives 8 << 8 = 0x800, printed "0800".
        tempTag.setValue(tempTag.getValue().replace("xxx", String.format(Locale.ENGLISH, "%04X", (int) Math.pow(2, Integer.parseInt(sauChannel)) << 8)));
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource)
    {
        // Adds the header, body and user templates, in that order, after whatever codes the
        // superclass registers.
        super.initializeCode(codeSource);

        ICode code = new G16IICConfigCHeadCode(this);
        code.setTempleate(IICmasterUtility.getBundle().getEntry("resource/template/RL78G16/iic.h"));
        codeSource.addCode(code);

        code = new G16IICConfigCBodyCode(this);
        code.setTempleate(IICmasterUtility.getBundle().getEntry("resource/template/RL78G16/iic.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(IICmasterUtility.getBundle().getEntry("resource/template/RL78G16/iic_user.c"));
        codeSource.addCode(code);
    }

    @Override
    protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding interruptBinding)
    {
        int channel0 = Integer.parseInt(this.getChannel(ChannelLevel.Level0)) / 2;
        // "#m" in the function id becomes the unit number, so Level0 2 or 3 yields unit 1.
        interruptBinding.setFunctionId(interruptBinding.getFunctionId().replace("#m", String.valueOf(channel0)));
        
        super.initializeInt(interruptSource, interruptBinding);
    }
    
    @Override
    protected void initializeSyn(AllocatableSynSource synSource, SynBinding synBinding)
    {
        int channel0 = Integer.parseInt(this.getChannel(ChannelLevel.Level0)) / 2;
        // Applies the same unit substitution to the syn key before the superclass uses the
        // binding.
        synBinding.setKey(synBinding.getKey().replace("#m", String.valueOf(channel0)));
        super.initializeSyn(synSource, synBinding);
    }

    @Override
    protected String getSettingId()
    {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.g16";
    }

    protected String getBindingId()
    {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g16";
    }
}
