/*
 * Gives the macro name for option "TKBO0Fun2Comparator1": an empty string if the allocatable lacks
 * that option, otherwise one of two names picked by its Level0 channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.simstartstopbytrigger;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TKBO0Fun2Comparator1TagValueCalculator extends
		AbstractTagValueCalculator {
	public String getValue() {
		String unit = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
    	String value = "";
    	IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
    	IOption optInputSource = source.getOption("TKBO0Fun2Comparator1");
    	// Only the option's presence is checked; its selected value is not read.
    	if(optInputSource!=null) {
    		// Channel "0" picks the _1000 name, and any other channel, e.g. "1", picks the _0800
    		// name.
    		if(unit.equals("0")) {
    			value = "_1000_KB3_FUNCTION2_COMP1_ENABLE";
    		}
    		else {
    			value = "_0800_KB3_FUNCTION2_COMP1_ENABLE";
    		}
    	}
		return value;
	}
}
