/*
 * Configures one IIC master channel on a serial array unit by overriding the setup hooks of
 * AbstractIICmaster. Each hook reads the unit number from the level-0 channel and, where needed,
 * the channel number from level 1, and writes them into option item names, the peripheral id, tag
 * values, the interrupt function id or the syn key; the peripheral, interrupt and syn hooks do
 * this before handing over to the parent. It also masks prescaler items FCLK12 to FCLK15, adds the
 * header, body and user code templates, and supplies the composite source and problem checker
 * built on this instance.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f23f24;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f23f24.ui.F23F24IICCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.AbstractIICmaster;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.AllocatableSynSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.SynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

/**
 * class for the main.
 * 
 */
public class F23F24IICmaster
    extends AbstractIICmaster
{
    /**
     * @return AbstractCompositeSource:
     * 
     *      {@inheritDoc}
     */
    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        // The composite source is given this instance so it can read this channel's settings.
        return new F23F24IICCompositeSource(this);
    }
    
    /**
     * Prescaler items that are masked.
     */
    protected static String[] maskClockSourceitem = {"FCLK12", "FCLK13", "FCLK14", "FCLK15"};
    
    /**
     * Masks the items of the option whose ids are in the list.
     * 
     * @param option
     * @param maskList
     */
    protected void maskitem(Option option, String[] maskList)
    {
        // Ids missing from the option are skipped, so the same mask list can be applied to any
        // option.
        for (String itemId : maskList)
        {
            Item item = option.getItem(itemId);
            if (item != null)
            {
                item.setMasked(true);
            }
        }
    }
    
    /**
     * @param optionSource
     * 
     *      {@inheritDoc}
     */
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource)
    {
        // The level-0 channel must parse as an integer; a non-numeric value throws
        // NumberFormatException here and in the other hooks.
        int sauUnit = Integer.parseInt(getChannel(ChannelLevel.Level0));
        
        // put the unit number into the operation clock item names
        Option optOperationClock = optionSource.getOption("Operation");
        // The "#m" placeholder in the CK0 and CK1 names becomes the unit, so on unit 1 "#m" turns
        // into "1"; unlike Prescaler below, these items are used without a null check.
        optOperationClock.getItem("CK0").setName(optOperationClock.getItem("CK0").getName().replace("#m", String.valueOf(sauUnit)));
        optOperationClock.getItem("CK1").setName(optOperationClock.getItem("CK1").getName().replace("#m", String.valueOf(sauUnit)));
        
        // mask unsupported prescaler items
        Option optClockSource = optionSource.getOption("Prescaler");
        // The Prescaler option may be absent, in which case nothing is masked.
        if (optClockSource != null)
        {
            maskitem(optClockSource, maskClockSourceitem);
        }
    }
    
    /**
     * @param peripheralSource
     * @param binding
     * 
     *      {@inheritDoc}
     */
    @Override
    protected void initializePeripheral(AllocatablePeripheralSource peripheralSource,
                                        PeripheralBinding binding)
    {
        
        // Unit and channel are joined with no separator, so unit 0 channel 1 gives "SAU01"; the id
        // is set before the parent call so the parent sees it.
        int sauChannel = Integer.parseInt(getChannel(ChannelLevel.Level1));
        int sauUnit = Integer.parseInt(getChannel(ChannelLevel.Level0));
        binding.setPeripheralId("SAU" + sauUnit + String.valueOf(sauChannel));
        super.initializePeripheral(peripheralSource, binding);
    }
    
    /**
     * @param tagSource
     * 
     *      {@inheritDoc}
     */
    @Override
    protected void initializeTagSource(AllocatableTagSource tagSource)
    {
        // Parsing and printing again normalises the numbers, so a channel string "01" is stored as
        // "1" in both the tags and the placeholders.
        String unit = String.valueOf(Integer.parseInt(getChannel(ChannelLevel.Level0)));
        String chan = String.valueOf(Integer.parseInt(getChannel(ChannelLevel.Level1)));
        tagSource.getTag("sauChannel").setValue(chan);
        tagSource.getTag("sauUnit").setValue(unit);
        // Each tag below has "#k" replaced by the channel and "xxx" by 2 to the power of the
        // channel as four uppercase hex digits, the channel's bit; channel 2 gives "0004".
        TagBinding tag = tagSource.getTag("transferEnable");
        tag.setValue(tag.getValue().replace("#k", chan));
        tag
            .setValue(tag.getValue()
                .replace("xxx",
                         String.format(Locale.ENGLISH,
                                       "%04X",
                                       (int)Math.pow(2.0, Integer.parseInt(chan)))));
        
        tag = tagSource.getTag("transferDisable");
        tag.setValue(tag.getValue().replace("#k", chan));
        tag
            .setValue(tag.getValue()
                .replace("xxx",
                         String.format(Locale.ENGLISH,
                                       "%04X",
                                       (int)Math.pow(2.0, Integer.parseInt(chan)))));
        
        tag = tagSource.getTag("outputEnable");
        tag.setValue(tag.getValue().replace("#k", chan));
        tag
            .setValue(tag.getValue()
                .replace("xxx",
                         String.format(Locale.ENGLISH,
                                       "%04X",
                                       (int)Math.pow(2.0, Integer.parseInt(chan)))));
        
        tag = tagSource.getTag("dataOutput1");
        tag.setValue(tag.getValue().replace("#k", chan));
        tag
            .setValue(tag.getValue()
                .replace("xxx",
                         String.format(Locale.ENGLISH,
                                       "%04X",
                                       (int)Math.pow(2.0, Integer.parseInt(chan)))));
        
        // This mask is shifted left by 8 bits, so channel 2 gives 0x0400, written "0400".
        tag = tagSource.getTag("clockOutput1");
        tag.setValue(tag.getValue().replace("#k", chan));
        tag
            .setValue(tag.getValue()
                .replace("xxx",
                         String.format(Locale.ENGLISH,
                                       "%04X",
                                       ((int)Math.pow(2.0, Integer.parseInt(chan))) << 8)));
    }
    
    /**
     * @param codeSource
     * 
     *      {@inheritDoc}
     */
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource)
    {
        // The parent's codes are registered first, then the header, body and user codes in that
        // order.
        super.initializeCode(codeSource);
        
        // The template paths are resolved through the bundle returned by
        // IICmasterUtility.getBundle.
        ICode code = new F23F24IICConfigCHeadCode(this);
        code.setTempleate(IICmasterUtility.getBundle()
            .getEntry("resource/template/RL78F23F24/iic.h"));
        codeSource.addCode(code);
        
        code = new F23F24IICConfigCBodyCode(this);
        code.setTempleate(IICmasterUtility.getBundle()
            .getEntry("resource/template/RL78F23F24/iic.c"));
        codeSource.addCode(code);
        
        // The user code file uses the shared ConfigurationCUserCode class with no subclass of its
        // own.
        code = new ConfigurationCUserCode(this);
        code.setTempleate(IICmasterUtility.getBundle()
            .getEntry("resource/template/RL78F23F24/iic_user.c"));
        codeSource.addCode(code);
    }
    
    /**
     * @param interruptSource
     * @param binding
     * 
     *      {@inheritDoc}
     */
    @Override
    protected void initializeInt(AllocatableInterruptSource interruptSource,
                                 InterruptBinding binding)
    {
        
        // The "#m" in the function id becomes the unit before the parent handles the binding, so
        // on unit 0 "#m" turns into "0".
        int sauUnit = Integer.parseInt(getChannel(ChannelLevel.Level0));
        binding.setFunctionId(binding.getFunctionId().replace("#m", String.valueOf(sauUnit)));
        super.initializeInt(interruptSource, binding);
    }
    
    /**
     * @param synSource
     * @param synBinding
     * 
     *      {@inheritDoc}
     */
    @Override
    protected void initializeSyn(AllocatableSynSource synSource, SynBinding synBinding)
    {
        // The syn key gets the same unit substitution before the parent registers it.
        int sauUnit = Integer.parseInt(getChannel(ChannelLevel.Level0));
        synBinding.setKey(synBinding.getKey().replace("#m", String.valueOf(sauUnit)));
        super.initializeSyn(synSource, synBinding);
    }
    
    /**
     * @return String
     *      {@inheritDoc}
     */
    protected String getBindingId()
    {
        // The binding id is this package's name.
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f23f24";
    }
    
    /**
     * @return AbstractAllocatableProblemChecker
     *      
     *      {@inheritDoc}
     */
    @Override
    protected AbstractAllocatableProblemChecker initializeProblemChecker()
    {	
        // The problem checker is built on this instance.
        return new F23F24IICAllocatableProblemChecker(this);
    }
}
