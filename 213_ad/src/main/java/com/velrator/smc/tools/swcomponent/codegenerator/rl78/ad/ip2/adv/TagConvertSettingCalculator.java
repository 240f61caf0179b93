/*
 * Turns conversion-time and sampling options into register macro names. The tag id picks which
 * setting is produced, and unknown ids yield null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.adv;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TagConvertSettingCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class) ;
		IItem conversionTime = optionSource.getOption("conversionTime").getSelection();
		// The cast needs the item's value-calculator adapter to be a ConversionTimeCalculator; any
		// other type throws ClassCastException.
		ConversionTimeCalculator cTC = (ConversionTimeCalculator) conversionTime.getAdapter(IItemValueCalculator.class);

		String tagID = getTag().getId();

		if(tagID.equals("ADM1_ADLSP")){
			// Values up to and including 4000 select the low-speed macro.
			return (cTC.getFLCKValue() <= 4000) ? "_08_AD_FCLK_BETWEEN_1_4" : "_00_AD_FCLK_BETWEEN_4_48";
		}

		if(tagID.equals("ADSPMOD")){
			// Returned unchanged when the "samplingClock" option is disabled.
			String ret = "unvalue";
			if(optionSource.getOption("samplingClock").getEnabled()){
				if(optionSource.getOption("samplingClock").isActive("item20fAD")){
					ret = "_01_AD_ADV_SAMPLING_MODE_20";
				}else{
					ret = "_00_AD_ADV_SAMPLING_MODE_27";
				}
			}
			return ret;
		}
		if(tagID.equals("fclkDivider")){
			return getfCLKDividerTag(conversionTime.getInput());
		}


		return null;
	}
	/**
	 * Maps the divider text chosen by the user to its macro. Any text other than "1", "2", "4",
	 * "8" or "16" falls to the 32 divider. A null input throws from the switch.
	 */
	protected String getfCLKDividerTag(String input){
		switch(input){
		case "1":return "_28_AD_CONVERSION_CLOCK_1";
		case "2":return "_20_AD_CONVERSION_CLOCK_2";
		case "4":return "_18_AD_CONVERSION_CLOCK_4";
		case "8":return "_10_AD_CONVERSION_CLOCK_8";
		case "16":return "_08_AD_CONVERSION_CLOCK_16";
		default:return "_00_AD_CONVERSION_CLOCK_32";
		}
	}
}
