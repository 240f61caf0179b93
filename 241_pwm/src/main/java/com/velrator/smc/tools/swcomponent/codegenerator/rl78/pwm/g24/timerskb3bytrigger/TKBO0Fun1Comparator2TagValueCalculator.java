/*
 * Computes a tag value for the TKBO0 function-1 comparator-2 setting. It uses the unit from the
 * allocatable's level-0 channel and the presence of option TKBO0Fun1Comparator2 in the
 * allocatable's option source. It returns an empty string when that option is missing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.timerskb3bytrigger;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TKBO0Fun1Comparator2TagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		//get allocatable’s channel number ,"0","1","2"...
		String unit = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0); 

		String value = "";
		//get option data
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optInputSource = source.getOption("TKBO0Fun1Comparator2");
		if(optInputSource != null) {
			// Unit "0" gets the first string; every other unit, "1" and "2" included, gets the
			// second.
			if(unit.equals("0")) {
				value = "_0040_KB3_FUNCTION1_COMP2_ENABLE";
			}

			else
			{
				value =  "_0020_KB3_FUNCTION1_COMP2_ENABLE";
			}
			return value;
		}
		return value;
	}
}
