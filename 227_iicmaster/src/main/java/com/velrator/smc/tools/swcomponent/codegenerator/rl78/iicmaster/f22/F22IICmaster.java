/*
 * Configures one RL78/F22 serial-array-unit channel as an IIC master for the code generator by
 * overriding the initialization hooks of its base class. Most hooks read the unit number from the
 * Level0 channel and the channel number from Level1. They rewrite placeholders before handing the
 * binding to the superclass: "#m" becomes the unit, "#k" the channel, and "xxx" a four-digit hex
 * bit mask for the channel. Code setup adds header, body and user templates from the RL78F22
 * resource folder, and separate factories supply the UI composite source and the problem checker.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f22;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f22.ui.F22IICCompositeSource;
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
 * F22 component manager class
 */
public class F22IICmaster extends AbstractIICmaster {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        // Supplies the F22 composite source, which builds an F22IICComposite for this component's
        // settings page.
        return new F22IICCompositeSource(this);
    }
    
    /**
     * Item IDs that initializeOptionSource masks in the Prescaler option; the array is static and
     * mutable, so a change to it affects every F22 component.
     */
    protected static String[] maskClockSourceitem = new String[] { "FCLK12", "FCLK13", "FCLK14", "FCLK15" };
    
    /**
     * Masks each listed item the option contains. IDs the option does not define are skipped
     * instead of failing, so the list may name items that only some option sets have.
     */
    protected void maskitem(Option option, String[] maskList) {
        for (String itemId : maskList) {
            Item item = option.getItem(itemId);
            if (item != null) {
                item.setMasked(true);
            }
        }
    }
   

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // 0. init val
        int sauUnit = Integer.parseInt(getChannel(ChannelLevel.Level0));
        
        // 1. Operation
        Option optOperationClock = optionSource.getOption("Operation");
        // The unit number is parsed and printed again before substitution, so a Level0 channel of
        // "01" puts "1" into the CK0 and CK1 display names.
        optOperationClock.getItem("CK0").setName(optOperationClock.getItem("CK0").getName().replace("#m", String.valueOf(sauUnit)));
        optOperationClock.getItem("CK1").setName(optOperationClock.getItem("CK1").getName().replace("#m", String.valueOf(sauUnit)));
        
        // 2. Prescaler
        Option optClockSource = optionSource.getOption("Prescaler");
        // The Prescaler option may be absent from the option source; masking only runs when it
        // exists.
        if (optClockSource != null) {
            maskitem(optClockSource, maskClockSourceitem);
        }
        
    }
   
    @Override
    protected void initializePeripheral(AllocatablePeripheralSource peripheralSource,
            PeripheralBinding binding) {
        /*
         * Get Value
         */
        String sauChannel = getChannel(ChannelLevel.Level1);
        String sauUnit = getChannel(ChannelLevel.Level0);

        // Built from the raw channel strings without parsing, so unit "0" and channel "1" give
        // "SAU01". It is set before the super call so the base class works with the final id.
        binding.setPeripheralId("SAU" + sauUnit + sauChannel);

        super.initializePeripheral(peripheralSource, binding);
    }

    /**
     * Tag Source Init
     */
    @Override
    protected void initializeTagSource(
            AllocatableTagSource tagSource) {
        TagBinding tag;
        // Parsing and formatting again strips leading zeros, so the tag values and substituted
        // text use plain decimals such as "2" rather than "02".
        String unit = String.valueOf(Integer.parseInt(getChannel(ChannelLevel.Level0)));
        String chan = String.valueOf(Integer.parseInt(getChannel(ChannelLevel.Level1)));

        tagSource.getTag("sauChannel").setValue(chan);
        tagSource.getTag("sauUnit").setValue(unit);        
        
        tag = tagSource.getTag("transferEnable");
        tag.setValue(tag.getValue().replace("#k", chan));
        // The channel bit mask is 2 to the power of the channel, printed as four upper-case hex
        // digits: channel 2 gives 4, written "0004". The ENGLISH locale keeps the digits
        // locale-independent.
        tag.setValue(tag.getValue().replace("xxx", String.format(Locale.ENGLISH, "%04X", (int)Math.pow(2, Integer.parseInt(chan)))));
        
        tag = tagSource.getTag("transferDisable");
        tag.setValue(tag.getValue().replace("#k", chan));
        tag.setValue(tag.getValue().replace("xxx", String.format(Locale.ENGLISH, "%04X", (int)Math.pow(2, Integer.parseInt(chan)))));  
        
        tag = tagSource.getTag("outputEnable");
        tag.setValue(tag.getValue().replace("#k", chan));
        tag.setValue(tag.getValue().replace("xxx", String.format(Locale.ENGLISH, "%04X", (int)Math.pow(2, Integer.parseInt(chan)))));
        
        tag = tagSource.getTag("dataOutput1");
        tag.setValue(tag.getValue().replace("#k", chan));
        tag.setValue(tag.getValue().replace("xxx", String.format(Locale.ENGLISH, "%04X", (int)Math.pow(2, Integer.parseInt(chan)))));
        
        tag = tagSource.getTag("clockOutput1");
        tag.setValue(tag.getValue().replace("#k", chan));
        // Unlike the other tags, this mask is shifted left by 8 after the int cast, so channel 2
        // gives 4 << 8 = 1024, written "0400".
        tag.setValue(tag.getValue().replace("xxx", String.format(Locale.ENGLISH, "%04X", (int)Math.pow(2, Integer.parseInt(chan)) << 8)));     
        
    }

    /**
     * Code Init
     */
    @Override
    protected void initializeCode(
            AllocatableCodeSource codeSource) {
        // Base class code is registered first, then the F22 header, body and user templates are
        // appended in that order.
        super.initializeCode(codeSource);

        // The head and body code classes are F22-specific, while the user file uses the generic
        // ConfigurationCUserCode.
        ICode code = new F22IICConfigCHeadCode(this);
        code.setTempleate(IICmasterUtility.getBundle().getEntry("resource/template/RL78F22/iic.h"));
        codeSource.addCode(code);

        // iic.c
        code = new F22IICConfigCBodyCode(this);
        code.setTempleate(IICmasterUtility.getBundle().getEntry("resource/template/RL78F22/iic.c"));
        codeSource.addCode(code);

        // iic_user.c
        code = new ConfigurationCUserCode(this);
        code.setTempleate(IICmasterUtility.getBundle().getEntry("resource/template/RL78F22/iic_user.c"));
        codeSource.addCode(code);
    }

    @Override
    protected void initializeInt(
            AllocatableInterruptSource interruptSource, InterruptBinding binding) {
        // 0. init val
        int sauUnit = Integer.parseInt(getChannel(ChannelLevel.Level0));
        // The unit placeholder is resolved before delegating, so the superclass registers the
        // concrete function id, for example "#m" becoming "0" for unit 0.
        binding.setFunctionId(binding.getFunctionId().replace("#m", String.valueOf(sauUnit)));
        super.initializeInt(interruptSource, binding);
    }

    @Override
    protected void initializeSyn(AllocatableSynSource synSource,
            SynBinding synBinding) {
        int sauUnit = Integer.parseInt(getChannel(ChannelLevel.Level0));
        // The same unit substitution as for interrupts, applied to the sync key before the
        // superclass registers the binding.
        synBinding.setKey(synBinding.getKey().replace("#m", String.valueOf(sauUnit)));
        super.initializeSyn(synSource, synBinding);
    }

    protected String getBindingId() {
        // Returns this package's name as the binding identifier.
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f22";
    }

    @Override
    protected AbstractAllocatableProblemChecker initializeProblemChecker() {
        // Creates the F22 problem checker bound to this component.
        return new F22IICAllocatableProblemChecker(this);
    }

}
