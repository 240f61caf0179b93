/*
 * Configures an IIC master component for the RL78L23 target by overriding the setup hooks of the
 * base IIC master. Channel Level0 gives the SAU unit as Level0/2, and for Level0 values 1 and 3 it
 * moves the Level1 channel up by 2. That unit and channel then feed the peripheral id, the
 * placeholder text in several tags, the interrupt function id and the syn key. Each hook rewrites
 * its binding around the base call. initializeCode adds the L23 header, body and user templates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.l23;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.AbstractIICmaster;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.l23.ui.L23IICCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.AllocatableSynSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.SynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class L23IICmaster extends AbstractIICmaster {

	@Override
	protected AbstractCompositeSource initializeComposite() {

	    return new L23IICCompositeSource(this);
	}	

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);

		String chan_lv0 = getChannel(ChannelLevel.Level0);
		optionSource.getOption("transferRate").getItem("input").setValueCalculator(new L23IICBaudrateValueCalculator());
        // SCL0nOutput stays available only when Level0 is "0"; any other value, including a null
        // channel, masks the option.
        if(!"0".equals(chan_lv0)) {
            optionSource.getOption("SCL0nOutput").setMasked(true);
        }
	}

	@Override
	protected void initializePeripheral(AllocatablePeripheralSource peripheralSource, PeripheralBinding binding) {
		// get channel value
		int sauChannel = Integer.parseInt(getChannel(ChannelLevel.Level1));
        // Level0 "1" and "3" use the upper two channels of their SAU. For example, Level0 "3" and
        // Level1 "1" give unit 3/2 = 1 and channel 1+2 = 3, so the id is "SAU13". Level0 "0" and
        // Level1 "0" give "SAU00".
        if ( "1".equals(getChannel(ChannelLevel.Level0)) || "3".equals(getChannel(ChannelLevel.Level0)) ) {
            sauChannel += 2;            
        }
		int sauUnit = Integer.parseInt(getChannel(ChannelLevel.Level0)) / 2;
		
		// Modify PeriperalId by channel value
		binding.setPeripheralId("SAU" + sauUnit + String.valueOf(sauChannel));
		
		// The SAU-specific id is set before the base call, so the base setup receives the
		// rewritten binding.
		super.initializePeripheral(peripheralSource, binding);
	}
	
	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		// get channel value
		String sauChannel;
		String sauUnit =  String.valueOf(Integer.parseInt(getChannel(ChannelLevel.Level0))/2);
		// The tags below are rewritten from their current values, so the base setup has to fill
		// them before they are read.
		super.initializeTagSource(tagSource);
		
		// Modify tag value by channel value
		if ( "0".equals(getChannel(ChannelLevel.Level0)) || "2".equals(getChannel(ChannelLevel.Level0)) ){
    		sauChannel = getChannel(ChannelLevel.Level1);
        }else{
        	sauChannel = String.valueOf(2 + Integer.parseInt(getChannel(ChannelLevel.Level1)));
        }
		tagSource.getTag("sauChannel").setValue(sauChannel);
		tagSource.getTag("sauUnit").setValue(sauUnit);
		
		//For SS register
		TagBinding tag = tagSource.getTag("transferEnable");
		// "#k" becomes the channel number and "xxx" becomes the 4-digit hex mask 2^channel, so
		// channel 3 gives "0008". getValue is read again after each replace, so both substitutions
		// stay in the tag.
		tag.setValue(tag.getValue().replace("#k", sauChannel));
		tag.setValue(tag.getValue().replace("xxx", String.format(Locale.ENGLISH, "%04X", (int)Math.pow(2, Integer.parseInt(sauChannel)))));
		
		//For ST register
		tag = tagSource.getTag("transferDisable");
		tag.setValue(tag.getValue().replace("#k", sauChannel));
		tag.setValue(tag.getValue().replace("xxx", String.format(Locale.ENGLISH, "%04X", (int)Math.pow(2, Integer.parseInt(sauChannel)))));
		
		//For SOE register
		tag = tagSource.getTag("outputEnable");
		tag.setValue(tag.getValue().replace("#k", sauChannel));
		tag.setValue(tag.getValue().replace("xxx", String.format(Locale.ENGLISH, "%04X", (int)Math.pow(2, Integer.parseInt(sauChannel)))));
		
		//For SO register
		tag = tagSource.getTag("dataOutput1");
		tag.setValue(tag.getValue().replace("#k", sauChannel));
		tag.setValue(tag.getValue().replace("xxx", String.format(Locale.ENGLISH, "%04X", (int)Math.pow(2, Integer.parseInt(sauChannel)))));

		//For SO register
		tag = tagSource.getTag("clockOutput1");
		tag.setValue(tag.getValue().replace("#k", sauChannel));
		// The clock mask is the channel bit shifted 8 places higher, so channel 3 gives 0x0008<<8,
		// written as "0800".
		tag.setValue(tag.getValue().replace("xxx", String.format(Locale.ENGLISH, "%04X", (int)Math.pow(2, Integer.parseInt(sauChannel))<<8)));	
		
	}
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The base code sources are added first, then the L23 header, body and user templates, in
		// that order.
		super.initializeCode(codeSource);
		
		ICode code = new L23IICConfigCHeadCode(this);
		code.setTempleate(IICmasterUtility.getBundle().getEntry("resource/template/RL78L23/iic.h"));
		codeSource.addCode(code);
		
		code = new L23IICConfigCBodyCode(this);
		code.setTempleate(IICmasterUtility.getBundle().getEntry("resource/template/RL78L23/iic.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(IICmasterUtility.getBundle().getEntry("resource/template/RL78L23/iic_user.c"));
		codeSource.addCode(code);	
		
	}
	
	@Override
	protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {
		// get channel value
		int sauUnit = Integer.parseInt(getChannel(ChannelLevel.Level0)) / 2;
		// "#m" in the function id becomes the SAU unit before the base call uses the id; for
		// example, Level0 "2" puts "1" there.
		binding.setFunctionId(binding.getFunctionId().replace("#m", String.valueOf(sauUnit)));
		
		super.initializeInt(interruptSource,binding);
		
	}
	
	@Override
	protected void initializeSyn(AllocatableSynSource synSource, SynBinding synBinding) {
		int sauUnit = Integer.parseInt(getChannel(ChannelLevel.Level0)) / 2;
		// The syn key gets the same "#m" to SAU unit substitution before it is passed to the base
		// call.
		synBinding.setKey(synBinding.getKey().replace("#m", String.valueOf(sauUnit)));
		
		
	super.initializeSyn(synSource, synBinding);
	}	
	

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1a";
	}

	
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.l23";
	}	
	
	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		return new L23IICAllocatableProblemChecker(this);
	}	
	
}
