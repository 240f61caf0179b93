/*
 * Adapts the inherited MTU allocatable to the RX26T. It supplies an RX26T settings composite and
 * turns off the inherited package-difference masking. It masks settings that belong to absent
 * pins, filters pin bindings and points code generation at the RX26T templates. Option masking
 * runs checkLostPin first and then branches on pinCount, so the 32-pin rules in
 * maskNonexistOption32pin replace, rather than add to, the inherited maskNonexistOption.
 */
package com.velrator.smc.swc.cg.rx.normalmode.rx26t;

import com.velrator.smc.swc.cg.rx.normalmode.rx26t.ui.RX26TNMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.NMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx66t.RX66TMTU;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX26TMTU extends RX66TMTU {
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX26TNMCompositeSource(this);
	}

	/**
	 * Deliberately empty, so no option is changed by the inherited per-package step for this
	 * device.
	 */
	@Override
	protected void maskPackageDiffereces(Option option) {
		return;
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		checkLostPin();
		// Any pin count other than exactly 32 uses the inherited masking; only 32 takes the local
		// variant.
		if (pinCount != 32)
			maskNonexistOption(optionSource);
		else
			maskNonexistOption32pin(optionSource);
	}
	
	protected void maskNonexistOption32pin(AllocatableOptionSource optionSource) {
		//MTCLKnpin
		if (noMTCLKApin) {
			Constants.maskItems(optionSource,"CntClk","ExtA");
			Constants.maskOptions(optionSource,"ExtNoiseA");
		}
		if (noMTCLKBpin) {
			Constants.maskItems(optionSource,"CntClk","ExtB");
			Constants.maskOptions(optionSource,"ExtNoiseB");
		}
		if (noMTCLKCpin) {
			Constants.maskItems(optionSource,"CntClk","ExtC");
			Constants.maskOptions(optionSource,"ExtNoiseC");
		}
		if (noMTCLKDpin) {
			Constants.maskItems(optionSource,"CntClk","ExtD");
			Constants.maskOptions(optionSource,"ExtNoiseD");
		}
		// Pin1A and the shared external-clock noise option go only when all four MTCLK pins are
		// absent; with just MTCLKA missing, only ExtA and ExtNoiseA are masked.
		if (noMTCLKApin && noMTCLKBpin && noMTCLKCpin && noMTCLKDpin) {
			Constants.maskItems(optionSource,"CntClk","Pin1A");
			Constants.maskOptions(optionSource,"ExtNoiseClk");
		}
		//MTIOCnApin
		if (noMTIOCnApin) {
			// Channel 1 keeps its Tgra Input item even without the MTIOCnA pin; every other
			// channel loses it.
			if (!"1".equals(chanNo))
				Constants.maskItems(optionSource,"Tgra","Input");
			Constants.maskItems(optionSource,"IOA",maskPinItems);
			Constants.maskOptions(optionSource,"NoiseA");

		}
		//MTIOCnBpin
		if (noMTIOCnBpin) {
			// Channels 1 and 9 keep Tgrb Input when the B pin is absent.
			if ((!"1".equals(chanNo)) && (!"9".equals(chanNo)))
				Constants.maskItems(optionSource,"Tgrb","Input");
			Constants.maskItems(optionSource,"IOB",maskPinItems);
			Constants.maskOptions(optionSource,"NoiseB");
		}		
		//MTIOCnCpin
		if (noMTIOCnCpin) {
			// Only channel 9 keeps Tgrc Input when the C pin is absent.
			if (!"9".equals(chanNo))
				Constants.maskItems(optionSource,"Tgrc","Input");
			Constants.maskItems(optionSource,"IOC",maskPinItems);
			Constants.maskOptions(optionSource,"NoiseC");
		}
		//MTIOCnDpin
		if (noMTIOCnDpin) {
			// The empty branch lets channels 0 and 9 keep Tgrd Input, while the IOD items and
			// NoiseD are still masked for them.
			if (("0".equals(chanNo)) || ("9".equals(chanNo))){
			}
			else {
				Constants.maskItems(optionSource,"Tgrd","Input");
			}
			Constants.maskItems(optionSource,"IOD",maskPinItems);
			Constants.maskOptions(optionSource,"NoiseD");
		}		
		//MTIOCnpin
		if (("0".equals(chanNo)) || ("9".equals(chanNo))){
			if (noMTIOCnApin && noMTIOCnBpin)
				Constants.maskOptions(optionSource,"NoiseClock");
		}
		else {
			if (noMTIOCnApin && noMTIOCnBpin && noMTIOCnCpin && noMTIOCnDpin) 
				Constants.maskOptions(optionSource,"NoiseClock");
		}
	}
	
	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		// Bindings that cutNoExistPinBinding reports true for are dropped; the rest are first
		// rewritten for this channel by updateMTIOCABinding and only then registered.
		if (cutNoExistPinBinding(binding))
			;//none
		else {
			Constants.updateMTIOCABinding(this.chanNo,binding);
			pinSource.addBinding(binding);
		}
	}
	
	@Override
	protected void generateCode(AllocatableCodeSource codeSource) {
		// Header, body and user code units are added in that order, each tied to its RX26T
		// template.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(NMPlugin.getEntry("resource/template/RX26T/mtu.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(NMPlugin.getEntry("resource/template/RX26T/mtu.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(NMPlugin.getEntry("resource/template/RX26T/mtu_user.c"));
		codeSource.addCode(code);
	}
}
