/*
 * Sets up the RL78 G23 IIC master by overriding its base class's setup hooks. These hooks supply
 * the G23 settings panel, a baud-rate calculator, the SAU peripheral id, register tag values,
 * three generated source templates, and interrupt and syn keys. Half of the level-0 channel number
 * gives the SAU unit. Level-0 values 1 and 3 shift the level-1 channel up by 2. For example, level
 * 0 = 3 and level 1 = 1 give unit 1 and channel 3.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g23;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g23.ui.G23IICCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.AbstractIICmaster;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.AllocatableSynSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.SynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class G23IICmaster extends AbstractIICmaster {
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new G23IICCompositeSource(this);
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // The base options are set up first, then adjusted. The transfer rate's input item gets
        // the G23 baud-rate calculator.
        super.initializeOptionSource(optionSource);
        String c1 = getChannel(ChannelLevel.Level0);
        optionSource.getOption("transferRate").getItem("input").setValueCalculator(new G23IICBaudrateValueCalculator());
        // Only level-0 channel "0" leaves the SCL0nOutput option unmasked. Every other level-0
        // value masks it.
        if(!"0".equals(c1)){
            optionSource.getOption("SCL0nOutput").setMasked(true);
        }
    }


    /**
     * Bind peripheral
     */
    @Override
    protected void initializePeripheral(AllocatablePeripheralSource peripheralSource, PeripheralBinding binding) {
        // The peripheral id is "SAU" plus the unit plus the channel digit. For example, level 0 =
        // 3 and level 1 = 1 give unit 3 / 2 = 1 and channel 1 + 2 = 3, so the id is SAU13.
        // parseInt throws if a channel level is not numeric.
        int iCTn = Integer.parseInt(getChannel(ChannelLevel.Level1));
        if("1".equals(getChannel(ChannelLevel.Level0)) 
        	|| "3".equals(getChannel(ChannelLevel.Level0))){
        	iCTn+=2;
        }
        int iCAUn = Integer.parseInt(getChannel(ChannelLevel.Level0))/ 2;
        binding.setPeripheralId(  "SAU"+iCAUn + String.valueOf(iCTn) );  
        // The G23 id is stored on the binding before the base implementation runs.
        super.initializePeripheral(peripheralSource, binding);
    }


    /**
     * Bind tag
     */
    @Override
    protected void initializeTagSource(AllocatableTagSource tagSource) {
    	// Integer division maps level-0 values 0 and 1 to unit 0, and 2 and 3 to unit 1.
    	String c0 = String.valueOf(Integer.parseInt(getChannel(ChannelLevel.Level0))/2);

        // The base tags are set up first, because the replacements below read each tag's current
        // value and rewrite it.
        super.initializeTagSource(tagSource);
        
        // Level-0 values "0" and "2" keep the level-1 channel. Any other level-0 value adds 2,
        // matching the channel used for the peripheral id when level 0 is 1 or 3.
        String sChannel =  "0".equals(getChannel(ChannelLevel.Level0)) || "2".equals(getChannel(ChannelLevel.Level0)) ?  getChannel(ChannelLevel.Level1) :  String.valueOf(2+Integer.parseInt(getChannel(ChannelLevel.Level1)));
        
        tagSource.getTag("sauChannel").setValue(sChannel);
        tagSource.getTag("sauUnit").setValue(c0);
        
        TagBinding tag  = tagSource.getTag("transferEnable");
        // "#k" becomes the channel number, and "xxx" becomes the channel's bit as four hex digits.
        // For example, channel 3 gives 2^3 = 8, written as "0008".
        tag.setValue(tag.getValue().replace("#k", sChannel ));
        tag.setValue(tag.getValue().replace("xxx",String.format(Locale.ENGLISH, "%04X", (int)Math.pow(2, Integer.parseInt(sChannel)))));
        
        tag  = tagSource.getTag("transferDisable");
        tag.setValue(tag.getValue().replace("#k", sChannel ));
        tag.setValue(tag.getValue().replace("xxx",String.format(Locale.ENGLISH, "%04X", (int)Math.pow(2, Integer.parseInt(sChannel)))));

        tag  = tagSource.getTag("outputEnable");
        tag.setValue(tag.getValue().replace("#k", sChannel ));
        tag.setValue(tag.getValue().replace("xxx",String.format(Locale.ENGLISH, "%04X", (int)Math.pow(2, Integer.parseInt(sChannel)))));
        
        tag  = tagSource.getTag("dataOutput1");
        tag.setValue(tag.getValue().replace("#k", sChannel ));   
        tag.setValue(tag.getValue().replace("xxx",String.format(Locale.ENGLISH, "%04X", (int)Math.pow(2, Integer.parseInt(sChannel)) )));
        
        tag  = tagSource.getTag("clockOutput1");
        tag.setValue(tag.getValue().replace("#k", sChannel ));  
        // The cast applies before the shift, so the clock-output bit moves into the upper byte.
        // For example, channel 3 gives 8 << 8 = 0x800, written as "0800".
        tag.setValue(tag.getValue().replace("xxx",String.format(Locale.ENGLISH, "%04X", (int)Math.pow(2, Integer.parseInt(sChannel)) << 8)));              
        
    }


    /**
     * Bind code
     */
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // Adds the G23 header, source and user-code templates after the base codes. Each template
        // is loaded from this plug-in's bundle.
        super.initializeCode(codeSource);
        
        //conifg header file iic.h
        ICode code = new G23IICConfigCHeadCode(this);
        code.setTempleate(IICmasterUtility.getBundle().getEntry(
                "resource/template/RL78G23/iic.h"));
        codeSource.addCode(code);
        
        //conifg c file iic.c
        code = new G23IICConfigCBodyCode(this);
        code.setTempleate(IICmasterUtility.getBundle().getEntry(
                "resource/template/RL78G23/iic.c"));
        codeSource.addCode(code);
        
        //user code file iic_user.c
        code = new ConfigurationCUserCode(this);
        code.setTempleate(IICmasterUtility.getBundle().getEntry(
                "resource/template/RL78G23/iic_user.c"));
        codeSource.addCode(code);
    }

    @Override
    protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {
        // "#m" in the interrupt function id becomes the SAU unit. For example, level 0 = 2 gives
        // 1.
        int iCAUn = Integer.parseInt(getChannel(ChannelLevel.Level0))/ 2;
        binding.setFunctionId(binding.getFunctionId().replace("#m", String.valueOf(iCAUn)));
        super.initializeInt(interruptSource, binding);
    }

    @Override
    protected void initializeSyn(AllocatableSynSource synSource, SynBinding synBinding) {
        int iCAUn = Integer.parseInt(getChannel(ChannelLevel.Level0))/ 2;
        // Replaces "#m" in the syn key with the same unit number used for the interrupt function
        // id.
        synBinding.setKey(synBinding.getKey().replace("#m", String.valueOf(iCAUn)));
        super.initializeSyn(synSource, synBinding);
    }

    /**
     * Binding id of tag, peripheral, configuation setting, default peripheral
     * 
     * @return binding id
     */
    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g23";
    }

    @Override
    protected String getSettingId() {
        // Settings are looked up under a different id from the binding id returned by
        // getBindingId.
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1a";
    }

    @Override
    protected AbstractAllocatableProblemChecker initializeProblemChecker() {
        return new G23IICAllocatableProblemChecker(this);
    }
}
