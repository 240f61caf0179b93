/*
 * Specializes the RX66T generator for RX72M. On the RX72M 100-pin package it masks options and
 * drops pin bindings that the project's pin table has no function for, and on channel 6 it renames
 * pins. It also keeps only ExtNoise synchronisation bindings, routes the MTU clock to pclka and
 * emits code from the RX72M templates. initializeOptionSource computes the 100-pin flag that
 * initializePin later reads.
 */
package com.velrator.smc.swc.cg.rx.cmppwmmode.rx72m;

import com.velrator.smc.swc.cg.rx.cmppwmmode.rx72m.ui.RX72MCmppwmCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.CmppwmmodePlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx66t.RX66TCmppwm;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.AllocatableSynSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.SynBinding;

public class RX72MCmppwm extends RX66TCmppwm {
	
	
	@Override
	protected AbstractCompositeSource initializeComposite(){
		return new RX72MCmppwmCompositeSource(this);
	}
	
	@Override
	protected void maskSynClrSetting(Option option){
		// After the parent's masking, any option whose id contains ADSM or AdSrc is masked on
		// every channel; on channel 6 the DCout options and CmpDC are masked as well.
		super.maskSynClrSetting(option);		
		if(option.getId().contains("ADSM") || option.getId().contains("AdSrc")){
			option.setMasked(true);
		}
		if("6".equals(chanNo)&&(option.getId().contains("DCout")||"CmpDC".equals(option.getId()))){
			option.setMasked(true);
		}
	}
		
	/**
	 * Stays false until initializeOptionSource sets it, so initializePin takes the parent path if
	 * it runs before that.
	 */
	private boolean isRX72M100pin;

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		// True only when the platform group is exactly RX72M and pinCnt is 100; any other group or
		// pin count skips the masking below.
		isRX72M100pin = "RX72M".equals((Constants.getPlatform(getProject()).getGroup()))
				&&pinCnt==100;
		if(isRX72M100pin){
			maskNAPinSettings(optionSource);
		}
	}
	
	protected void maskNAPinSettings(AllocatableOptionSource optionSource){
		// Checks the pins of this channel and of the next one; with chanNo 3 the first prefix is
		// MTIOC3, so Pin3Atog is masked if MTIOC3A has no function entry.
		String pinPrefix = "MTIOC" + chanNo;
		
		maskNAPinOption(optionSource, pinPrefix + "A", "Pin3Atog");
		
		maskNAPinOption(optionSource, pinPrefix + "B", "EnU3B");
		maskNAPinOption(optionSource, pinPrefix + "B", "U3B");
		
		maskNAPinOption(optionSource, pinPrefix + "D", "EnU3D");
		maskNAPinOption(optionSource, pinPrefix + "D", "U3D");
		
		// chanNo must parse as an integer: 3 gives 3 + 1 = 4 and the prefix MTIOC4, while a
		// non-numeric value makes Integer.valueOf throw NumberFormatException.
		pinPrefix = "MTIOC" + String.valueOf(Integer.valueOf(chanNo) +1);
		
		maskNAPinOption(optionSource, pinPrefix + "A", "En4AP");
		maskNAPinOption(optionSource, pinPrefix + "A", "4AP");
		
		maskNAPinOption(optionSource, pinPrefix + "B", "EnW4B");
		maskNAPinOption(optionSource, pinPrefix + "B", "W4B");
		
		maskNAPinOption(optionSource, pinPrefix + "C", "En4CN");
		maskNAPinOption(optionSource, pinPrefix + "C", "4CN");
		
		maskNAPinOption(optionSource, pinPrefix + "D", "EnW4D");
		maskNAPinOption(optionSource, pinPrefix + "D", "W4D");
		
	}
	
	private void maskNAPinOption(AllocatableOptionSource optionSource,
			String pinName, String optionId) {
		// The option is masked only when the pin info has no function for the pin name; a pin that
		// has one leaves the option unchanged.
		if(null==Constants.getPinInfoEntry(getProject())
				.getFun(pinName)){
			Constants.maskOptions(optionSource, optionId);	
		}
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {
		// On the 100-pin RX72M the binding is renamed first and then added only if the pin table
		// knows its function id, bypassing the parent; other packages use the parent unchanged.
		if(isRX72M100pin){
			convertPinName(binding);
			if(null!=Constants.getPinInfoEntry(getProject())
					.getFun(binding.getFunctionId())){
				pinSource.addBinding(binding);
			}								
		}else{
			super.initializePin(pinSource, binding);
		}
	}

	protected void convertPinName(PinBinding binding) {
		// Every 4 in the name and function id becomes 7, so on channel 6 a binding named MTIOC4A
		// is rebound to MTIOC7A.
		if("6".equals(chanNo)){
			binding.setName(binding.getName().replace("4", "7"));
			binding.setFunctionId(binding.getFunctionId().replace("4", "7"));
		}
	}
	
	@Override
	protected void initializeSyn(AllocatableSynSource synSource,
			SynBinding synBinding) {
		// Bindings whose id lacks ExtNoise never reach the parent and are not added.
		if(synBinding.getId().contains("ExtNoise")){
			super.initializeSyn(synSource, synBinding);
		}
	}
	
	@Override
	protected void initializeInputBinding(
			AllocatableDependenceSource dependenceSource,
			RequirementBinding binding) {
		// The key is changed before the parent registers the binding, so MTU_PCLK resolves against
		// pclka.
		if(binding.getId().equals("MTU_PCLK")){
			binding.setDependenceKey("pclka");
		}
		super.initializeInputBinding(dependenceSource, binding);
	}
	
	@Override
	protected void generateCode(AllocatableCodeSource codeSource) {
		// Does not call the parent; the header, body and user templates come from the RX72M folder
		// and are added in that order.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(CmppwmmodePlugin.getEntry("resource/template/RX72M/mtu.h"));
		codeSource.addCode(code);
		
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(CmppwmmodePlugin.getEntry("resource/template/RX72M/mtu.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(CmppwmmodePlugin.getEntry("resource/template/RX72M/mtu_user.c"));
		codeSource.addCode(code);
	}
	
}
