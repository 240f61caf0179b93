/*
 * Condition that is effective only when the Level1 channel string is exactly "2", "4" or "6".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class MASTERmnBitCondition extends AbstractComplexCondition {
	public MASTERmnBitCondition() {
	} // Constructor

	protected boolean calculateEffective() {
		  String channel = this.getAllocatalbe().getChannel(ChannelLevel.Level1);
	     // The check compares strings, so a value like "02" is treated as not effective.
	     if(!(channel.equals("2")|| channel.equals("4")|| channel.equals("6")))
	     {
	    	 return false;
	     }
		return true;
	} // calculateEffective

} // MASTERmnBitCondition
