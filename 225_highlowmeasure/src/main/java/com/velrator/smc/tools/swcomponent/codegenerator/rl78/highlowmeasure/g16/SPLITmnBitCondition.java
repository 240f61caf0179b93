/*
 * Condition that is effective only when the Level1 channel string equals "1" or "3".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class SPLITmnBitCondition extends AbstractComplexCondition {
	public SPLITmnBitCondition() {
	} // Constructor

	protected boolean calculateEffective() {
		  String channel = this.getAllocatalbe().getChannel(ChannelLevel.Level1);
	     // The check is a plain string comparison, so any other value, including "01", makes the
	     // condition not effective.
	     if(!(channel.equals("1")|| channel.equals("3")))
	     {
	    	 return false;
	     }
		return true;
	} // calculateEffective

} // SPLITmnBitCondition
