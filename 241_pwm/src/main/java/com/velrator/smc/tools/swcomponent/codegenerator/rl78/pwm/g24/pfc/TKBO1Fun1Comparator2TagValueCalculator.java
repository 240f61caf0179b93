/*
 * Returns the tag value for option TKBO1Fun1Comparator2, choosing between two names by the unit
 * number read from the allocatable's level-0 channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.pfc;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TKBO1Fun1Comparator2TagValueCalculator extends AbstractTagValueCalculator{

	@Override
	public String getValue() {
		String unit = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
	    String value = "";
	    IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
	    IOption optInputSource  = source.getOption("TKBO1Fun1Comparator2");
	        // The option is tested only for presence and its value is ignored. When it is missing
	        // the result is empty; when it is present, unit "0" takes the first name and every
	        // other unit the second.
	        if(optInputSource!= null){
	        	if(unit.equals("0")){
					value = "_0040_KB3_FUNCTION1_COMP2_ENABLE";
				}else{
					value = "_0020_KB3_FUNCTION1_COMP2_ENABLE";
				}
	        }
		return value;
	}
}
