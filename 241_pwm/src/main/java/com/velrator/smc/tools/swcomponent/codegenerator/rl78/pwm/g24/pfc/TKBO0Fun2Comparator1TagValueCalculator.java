/*
 * Returns the tag value for option TKBO0Fun2Comparator1, selecting one of two names from the unit
 * number on the allocatable's level-0 channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.pfc;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TKBO0Fun2Comparator1TagValueCalculator extends AbstractTagValueCalculator{

	@Override
	public String getValue() {
		String unit = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
	    String value = "";
	    IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
	    IOption optInputSource  = source.getOption("TKBO0Fun2Comparator1");
	        // Presence of the option alone decides whether a name is returned; its value is not
	        // used. Without it the result is empty, and with it unit "0" yields the first name
	        // while all other units yield the second.
	        if(optInputSource!= null){
	        	if(unit.equals("0")){
					value = "_1000_KB3_FUNCTION2_COMP1_ENABLE";
				}else{
					value = "_0800_KB3_FUNCTION2_COMP1_ENABLE";
				}
	        }
	    return value;
	}
}
