/*
 * Sets up MTU PWM settings for this device on top of RX66TMTU, with its own template folder and UI
 * source. The IOA, IOB and IOC masking hooks have empty bodies here. initializeOptionSource calls
 * checkLostPin and then masks options that do not exist. A 32-pin package uses the per-pin flag
 * checks in maskNonexistOption32pin; every other pin count uses maskNonexistOption.
 */
package com.velrator.smc.swc.cg.rx.pwmmode.rx26t;

import com.velrator.smc.swc.cg.rx.pwmmode.rx26t.ui.RX26TPWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx66t.RX66TMTU;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX26TMTU extends RX66TMTU {

	public RX26TMTU() {
		super();
		// super() runs first, so this folder is the one kept.
		this.templateFolder = "resource/template/RX26T/";
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX26TPWMCompositeSource(this);
	}

	/**
	 * Empty overrides, so this class does no IOA, IOB or IOC item masking through these hooks.
	 */
	@Override
	protected void maskIOApin(Option option) {
		//do nothing
	}
	@Override
	protected void maskIOBpin(Option option) {
		// do nothing
	}
	@Override
	protected void maskIOCpin(Option option) {
		// do nothing
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		checkLostPin();
		// Only exactly "32" takes the 32-pin path; any other value, null included, goes to
		// maskNonexistOption.
		if(!"32".equals(pinCount))
			maskNonexistOption(optionSource);
		else
			maskNonexistOption32pin(optionSource);
	}
	protected void maskNonexistOption32pin(AllocatableOptionSource optionSource){

		// Each missing external clock pin masks its Ext item in CntClk and its noise-filter
		// option.
		if(this.noMTCLKApin){
			Constants.maskItems(optionSource,"CntClk","ExtA");
			Constants.maskOptions(optionSource, "ExtNoiseA");
		}
		if(this.noMTCLKBpin){
			Constants.maskItems(optionSource,"CntClk","ExtB");
			Constants.maskOptions(optionSource, "ExtNoiseB");

		}
		if(this.noMTCLKCpin){
			Constants.maskItems(optionSource,"CntClk","ExtC");
			Constants.maskOptions(optionSource, "ExtNoiseC");

		}
		if(this.noMTCLKDpin){
			Constants.maskItems(optionSource,"CntClk","ExtD");
			Constants.maskOptions(optionSource, "ExtNoiseD");

		}
		// Pin1A and ExtNoiseClk go only when all four clock pins are missing; with A and B missing
		// but C present, ExtA and ExtB are masked and Pin1A stays.
		if(this.noMTCLKApin && this.noMTCLKBpin && this.noMTCLKCpin && this.noMTCLKDpin){
			Constants.maskItems(optionSource,"CntClk","Pin1A");
			Constants.maskOptions(optionSource, "ExtNoiseClk");
		}
		if(this.noMTIOCnApin)
		{
			maskMTIOCitems(optionSource,"IOA");
			// In PWM1 mode a missing A pin also masks IOBtgrb, and a missing C pin masks IODtgrd;
			// missing B or D pins mask only their own items.
			if(this.isPwm1)
				Constants.maskOptions(optionSource,"IOBtgrb");
		}

		if(this.noMTIOCnBpin)
			maskMTIOCitems(optionSource,"IOB");

		if(this.noMTIOCnCpin)
		{
			maskMTIOCitems(optionSource,"IOC");
			if(this.isPwm1)
				Constants.maskOptions(optionSource,"IODtgrd");
		}

		if(this.noMTIOCnDpin)
			maskMTIOCitems(optionSource,"IOD");
	}

}
