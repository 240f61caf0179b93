/*
 * Configures a TSSM allocatable for the RH850 U2A, adjusting options, pins, generated code and one
 * interrupt by unit (Level0), channel (Level1) and the platform's group and pin count.
 * initializeOptionSource and initializePinSource apply the same table to U2A6 devices with 156 or
 * 176 pins. The first masks cictrlSetting items and fixes the selection, and the second gives the
 * matching TIM input pin bindings a FalseCondition. Both replace the "[n1-1]" placeholder with the
 * previous channel, wrapping 0 to 7. initializeCode registers header, body and user code from
 * three U2A templates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tssm.u2a;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.FalseCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tssm.TssmUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tssm.ip1.AbstractTssm;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tssm.u2a.ui.U2ATssmCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class U2ATssm extends AbstractTssm {

	@Override
	protected AbstractCompositeSource initializeComposite() {

		// Passes this allocatable to the U2A composite source, which builds a U2ATssmComposite.
		return new U2ATssmCompositeSource(this);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {

		// Base options are set up first, so the options and items looked up below already exist
		// when they are read.
		super.initializeOptionSource(optionSource);

		Item itemDtmOut = optionSource.getOption("auxInSource").getItem(
				"dtmOut");
		Item itemDtmOutN = optionSource.getOption("auxInSource").getItem(
				"dtmOutN");

		// Level1 is the channel and Level0 the unit, and both must be decimal strings or parseInt
		// throws NumberFormatException.
		int channel = Integer.parseInt(getChannel(ChannelLevel.Level1));
		int unit = Integer.parseInt(getChannel(ChannelLevel.Level0));

	    IPlatform platform = PlatformUtility.getPlatform(this.getProject());
	    
		int pinCount = platform.getPinCount();
		String pingroup = platform.getGroup();
		
		Item cictrlSettingitem0 = optionSource.getOption("cictrlSetting")
				.getItem("timInx");
		Item cictrlSettingitem1 = optionSource.getOption("cictrlSetting")
				.getItem("timInx-1");
		Option channelinputOption = optionSource.getOption("cictrlSetting");
		
		Item lutIn0InputSourceitem = optionSource.getOption("lutIn0InputSource")
				.getItem("cictrl");
		
		Item triggerSourceitem = optionSource.getOption("triggerSource")
				.getItem("timIn");
		
		
		
		
		// Only U2A6 groups with 156 or 176 pins change cictrlSetting, and other devices keep the
		// base settings. Masking timInx moves selection and default to timInx-1, and masking
		// timInx-1 moves them to timInx. For unit 3 channels 1–3, the whole option and the cictrl
		// LUT input and timIn trigger items are masked.
		if(pingroup.contains("U2A6")){
			// 156 pins adds unit 2 channels 0, 1, 3 and 4 to the unit 3 rows it shares with 176
			// pins.
			if (pinCount == 156 ) 
			{
			    if (unit == 2 && (channel == 0 || channel == 3)){
					cictrlSettingitem0.setMasked(true);
					channelinputOption.setSelection("timInx-1");
					channelinputOption.setDefaultSelection("timInx-1");
					}
				else if (unit == 2 && (channel == 1 || channel == 4)){
					cictrlSettingitem1.setMasked(true);
					channelinputOption.setSelection("timInx");
					channelinputOption.setDefaultSelection("timInx");
					}
				else if (unit == 3 && channel == 0){
					cictrlSettingitem0.setMasked(true);
					channelinputOption.setSelection("timInx-1");
					channelinputOption.setDefaultSelection("timInx-1");
					}
				else if (unit == 3 && channel == 4){
					cictrlSettingitem1.setMasked(true);
					channelinputOption.setSelection("timInx");
					channelinputOption.setDefaultSelection("timInx");
					}
				else if(unit == 3 && (channel == 1 || channel == 2 || channel == 3)){
					channelinputOption.setMasked(true);
					lutIn0InputSourceitem.setMasked(true);
					triggerSourceitem.setMasked(true);
					}
				
			}
			else if (pinCount == 176)
			{
				// 176 pins repeats only the unit 3 rows of the 156-pin table.
				if (unit == 3 && channel == 0)
				{
					cictrlSettingitem0.setMasked(true);
					channelinputOption.setSelection("timInx-1");
					channelinputOption.setDefaultSelection("timInx-1");
				}
				else if (unit == 3 && channel == 4)
				{
					cictrlSettingitem1.setMasked(true);
					channelinputOption.setSelection("timInx");
					channelinputOption.setDefaultSelection("timInx");
				}
				else if (unit == 3 && (channel == 1 || channel == 2 || channel == 3))
				{
					channelinputOption.setMasked(true);
					lutIn0InputSourceitem.setMasked(true);
					triggerSourceitem.setMasked(true);
				}
			}
		}
		// Channels 0–3 name DTM4_OUT0–3 and 4–7 name DTM5_OUT0–3, while the _N name comes from
		// channel+1 modulo 8. For example, channel 3 gives DTM4_OUT3 with DTM5_OUT0_N, and channel
		// 7 gives DTM5_OUT3 with DTM4_OUT0_N. Channels outside 0–7 keep their names.
		if (channel == 0) {
			itemDtmOut.setName("DTM4_OUT0");
			itemDtmOutN.setName("DTM4_OUT1_N");
		} else if (1 == channel) {
			itemDtmOut.setName("DTM4_OUT1");
			itemDtmOutN.setName("DTM4_OUT2_N");
		} else if (2 == channel) {
			itemDtmOut.setName("DTM4_OUT2");
			itemDtmOutN.setName("DTM4_OUT3_N");
		} else if (3 == channel) {
			itemDtmOut.setName("DTM4_OUT3");
			itemDtmOutN.setName("DTM5_OUT0_N");
		} else if (4 == channel) {
			itemDtmOut.setName("DTM5_OUT0");
			itemDtmOutN.setName("DTM5_OUT1_N");
		} else if (5 == channel) {
			itemDtmOut.setName("DTM5_OUT1");
			itemDtmOutN.setName("DTM5_OUT2_N");
		} else if (6 == channel) {
			itemDtmOut.setName("DTM5_OUT2");
			itemDtmOutN.setName("DTM5_OUT3_N");
		} else if (7 == channel) {
			itemDtmOut.setName("DTM5_OUT3");
			itemDtmOutN.setName("DTM4_OUT0_N");
		}

		// When cictrlSetting exists, the timInx-1 item receives the previous channel number in
		// place of its placeholder.
		Item item = itemDtmOut;
		if (optionSource.getOption("cictrlSetting") != null) {
			item = optionSource.getOption("cictrlSetting").getItem(
					"timInx-1");
		}

		// This decrement must follow the DTM naming, which needs the original channel. Channel 0
		// wraps to 7, and channel 5 becomes 4.
		if (channel != 0) {
			channel--;
		} else {
			channel = 7;
		}

		if (item != null) {
			item.setName(item.getName().replace("[n1-1]",
					Integer.toString(channel)));
		}

		// Compares the raw Level0 string, so Inputselect is masked for every unit other than "0".
		if (!"0".equals(getChannel(ChannelLevel.Level0))) {
			Option opt = optionSource.getOption("Inputselect");
			opt.setMasked(true);

		}
	}

	/**
	 * Returns this class's package name as the binding id.
	 */
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tssm.u2a";
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Base code is added first, then header, body and user code in that order, each with its
		// template entry from the TSSM bundle.
		super.initializeCode(codeSource);

		ICode code = null;

		// add_code_header
		code = new TSSMConfigCHeadCode(this);
		code.setTempleate(TssmUtility.getBundle().getEntry(
				"resource/template/RH850U2A/tssm.h"));
		codeSource.addCode(code);

		// add_code_body
		code = new TSSMConfigCBodyCode(this);
		code.setTempleate(TssmUtility.getBundle().getEntry(
				"resource/template/RH850U2A/tssm.c"));
		codeSource.addCode(code);

		// add_code_user
		code = new ConfigurationCUserCode(this);
		code.setTempleate(TssmUtility.getBundle().getEntry(
				"resource/template/RH850U2A/tssm_user.c"));
		codeSource.addCode(code);
	}

	protected void initializePinSource(AllocatablePinSource pinSource) {

		// Uses the same device table as initializeOptionSource. Where timInx is masked there,
		// PinTIMInput gets a FalseCondition here, and where timInx-1 is masked, PinTIMNextInput
		// does. Unit 3 channels 1–3 get both.
		PinBinding nextInputPinBinding = pinSource
				.getBinding("PinTIMNextInput");
		PinBinding inputPinBinding = pinSource
				.getBinding("PinTIMInput");
		int channel = Integer.parseInt(getChannel(ChannelLevel.Level1));
		int unit = Integer.parseInt(getChannel(ChannelLevel.Level0));
	    
		IPlatform platform = PlatformUtility.getPlatform(this.getProject());
		int pinCount = platform.getPinCount();
		String pingroup = platform.getGroup();
		
		
		if(pingroup.contains("U2A6")){
			if (pinCount == 156 ) 
			{
			    if (unit == 2 && (channel == 0 || channel == 3)) {
					inputPinBinding.setCondition(new FalseCondition());
			    }
			    else if (unit == 2 && (channel == 1 || channel == 4)) {
					nextInputPinBinding.setCondition(new FalseCondition());
			    }
			    else if (unit == 3 && channel == 0) {
					inputPinBinding.setCondition(new FalseCondition());
			    }
			    else if (unit == 3 && channel == 4) {
					nextInputPinBinding.setCondition(new FalseCondition());
			    }
			    else if (unit == 3 && (channel == 1 || channel == 2 || channel == 3) ) {
					inputPinBinding.setCondition(new FalseCondition());
					nextInputPinBinding.setCondition(new FalseCondition());
			    }
			}
			else if (pinCount == 176)
			{
				if (unit == 3 && channel == 0) {
					inputPinBinding.setCondition(new FalseCondition());
				}
				else if (unit == 3 && channel == 4) {
					nextInputPinBinding.setCondition(new FalseCondition());
				}
				else if (unit == 3 && (channel == 1 || channel == 2 || channel == 3) ) {
					inputPinBinding.setCondition(new FalseCondition());
					nextInputPinBinding.setCondition(new FalseCondition());
				}
			}
			
		}
		
		if (nextInputPinBinding != null) {
			// The channel is read again because nothing here has decremented it. It wraps 0 to 7,
			// and the result replaces "[n1-1]" in both the name and the function id; channel 4
			// gives 3.
			int nextChannel = Integer.parseInt(getChannel(ChannelLevel.Level1));
			if (nextChannel != 0) {
				nextChannel--;
			} else {
				nextChannel = 7;
			}

			nextInputPinBinding.setName(nextInputPinBinding.getName().replace(
					"[n1-1]", Integer.toString(nextChannel)));
			nextInputPinBinding.setFunctionId(nextInputPinBinding
					.getFunctionId().replace("[n1-1]",
							Integer.toString(nextChannel)));
		}
	}

	@Override
	protected void initializeInt(AllocatableInterruptSource intSource,
			InterruptBinding binding) {
		// Only INTGTMA0ERR gets the gtm_error_interrupt handler, which is set before the base
		// initialization that runs for every binding.
		if ("INTGTMA0ERR".equals(binding.getId())) {
			binding.setInterruptHanlder(new GTMErrorInterruptHandler(
					"gtm_error_interrupt"));
		}
		super.initializeInt(intSource, binding);
	}

	
	
}
