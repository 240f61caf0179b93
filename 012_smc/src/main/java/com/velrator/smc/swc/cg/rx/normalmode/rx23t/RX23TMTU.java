/*
 * Adapts the inherited RX24T MTU normal-mode generator to the 52- and 48-pin packages and supplies
 * its own panel through RX23TNMCompositeSource. Option masking runs in two overridden hooks:
 * maskPackageDiffereces hides options and items by pin count and channel, and maskOpt hides the
 * AdSrc1/ADSM1 settings and some AdSrc0 trigger items. initializeSyn skips the syn bindings of
 * those same two settings. initializePin leaves out the IOC pin on channel 3 of both smaller
 * packages.
 */
package com.velrator.smc.swc.cg.rx.normalmode.rx23t;

import com.velrator.smc.swc.cg.rx.normalmode.rx23t.ui.RX23TNMCompositeSource;
import com.velrator.smc.swc.cg.rx.normalmode.rx24t.RX24TMTU;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.AllocatableSynSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.SynBinding;

/**
 *
 * The normal mode of MTU module
 *
 */
public class RX23TMTU extends RX24TMTU{

	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new RX23TNMCompositeSource(this);
	}

	/**
	 * Acts only for 52 or 48 pins; any other count leaves the option untouched. The masks add up,
	 * so 48 pins gets every 52-pin mask plus more. For example, on 48 pins, channel 1 loses
	 * Tgrb/IOB/NoiseB and Tgra/IOA/NoiseA through maskNApin, and the NoiseClock and ExtNoiseClk
	 * options as a whole.
	 */
	@Override
	protected void maskPackageDiffereces(Option option) {

		//52pin and 48pin
		if(Constants.getPinCount(getProject()) == 52 || Constants.getPinCount(getProject()) == 48){
			if (option.getId().equals("ExtNoiseB")) {
				option.setMasked(true);
			}
			// chanNo is an inherited string field, so channels are compared as text such as "3".
			if("3".equals(chanNo)){
				maskNApin(option, "Tgrc", "IOC", "NoiseC");
			}

			if(Constants.getPinCount(getProject()) == 48){
				if (option.getId().equals("ExtNoiseA")) {
					option.setMasked(true);
				}
				if("0".equals(chanNo)){
					if(option.getId().equals("CntClk")){
						option.getItem("Pin1A").setMasked(true);
					}
				}
			}

			if("1".equals(chanNo)){
				maskNApin(option, "Tgrb", "IOB", "NoiseB");
				if(Constants.getPinCount(getProject()) == 48){
					maskNApin(option, "Tgra", "IOA", "NoiseA");
					if (option.getId().equals("NoiseClock")
							|| option.getId().equals("ExtNoiseClk")) {
						option.setMasked(true);
					}
				}
			}

			// Applies on every channel: ExtB is masked on both packages, ExtA only on 48 pins.
			if(option.getId().equals("CntClk")){
				option.getItem("ExtB").setMasked(true);
				if(Constants.getPinCount(getProject()) == 48){
					option.getItem("ExtA").setMasked(true);
				}
			}

		}



	}

	@Override
	protected void maskOpt(Option option) {

		// Calls the inherited maskComOpt rather than super.maskOpt, then adds the masks below.
		super.maskComOpt(option);
		// Both settings are hidden whole, matching initializeSyn, which drops their syn bindings.
		if (option.getId().equals("AdSrc1") || option.getId().equals("ADSM1")) {
			option.setMasked(true);
		}
		// Only these eleven AdSrc0 items are hidden; the rest of AdSrc0 stays selectable.
		if (option.getId().equals("AdSrc0")) {
			option.getItem("TRGA6N").setMasked(true);
			option.getItem("TRGA7N").setMasked(true);
			option.getItem("TRG7AN").setMasked(true);
			option.getItem("TRG7BN").setMasked(true);
			option.getItem("TRG7ABN").setMasked(true);
			option.getItem("TRGA9N").setMasked(true);
			option.getItem("TRG9N").setMasked(true);
			option.getItem("TRG9AEN").setMasked(true);
			option.getItem("TRG0AEN").setMasked(true);
			option.getItem("TRGA09N").setMasked(true);
			option.getItem("TRG09N").setMasked(true);
		}

	}

	@Override
	protected void initializeSyn(AllocatableSynSource synSource,
			SynBinding synBinding) {
		// Every binding id other than these two goes on to the parent unchanged.
		if(!"synAdSrc1".equals(synBinding.getId()) && !"synADSM1".equals(synBinding.getId()))
			super.initializeSyn(synSource, synBinding);
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {

		// The channel is read here from Level0 rather than taken from the chanNo field.
		String chanNo = getChannel(ChannelLevel.Level0);
		int pinCount = Constants.getPinCount(getProject());
		// True only for channel 3 on 52 or 48 pins; with 52 pins and channel "3", the IOC binding
		// is never added.
		boolean noIOC = (pinCount == 52  || pinCount == 48) && "3".equals(chanNo);
		// Runs on every binding, including an IOC binding that is then dropped.
		Constants.updateMTIOCABinding(chanNo, binding);
		if("IOC".equals(binding.getId()) && noIOC){
			//do nothing
		}else{
			pinSource.addBinding(binding);
		}
	}
}
