/*
 * Makes a binding effective only when the allocatable's level-1 channel, divided by two, equals
 * the condition's parameter. Both are read as decimal or 0x hex; a negative, malformed or
 * overflowing text gives the MIN_VALUE default, which keeps the condition false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.soms.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.soms.SOMSUtility;

public class IRQBindingCondition extends AbstractComplexCondition {

	/**
	 * Integer.MIN_VALUE marks a parameter that did not parse.
	 */
	private int intAtomNum = Integer.MIN_VALUE;

	private static final int INT_NUM = 2;

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition#parseParameter(java.lang
	 * .String)
	 */
	@Override
	protected void parseParameter(String parameter) {
		super.parseParameter(parameter);
		this.intAtomNum = SOMSUtility.convertToInt(parameter, Integer.MIN_VALUE);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition#calculateEffective()
	 */
	protected boolean calculateEffective() {
		if (this.intAtomNum == Integer.MIN_VALUE) {
			return false;
		}
		String channel = getAllocatalbe().getChannel(ChannelLevel.Level1);
		int channelInt = SOMSUtility.convertToInt(channel, Integer.MIN_VALUE);
		if (channelInt == Integer.MIN_VALUE) {
			return false;
		}
		// Integer division pairs channels: channels 4 and 5 both give 2, so parameter 2 matches
		// either.
		if ((channelInt / INT_NUM) == this.intAtomNum) {
			return true;
		}
		return false;
	}

}
