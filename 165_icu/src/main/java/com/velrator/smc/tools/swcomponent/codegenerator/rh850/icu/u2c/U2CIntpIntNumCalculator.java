/*
 * Turns the tag allocatable's level-1 channel into an interrupt number by adding a base that
 * depends on which range the parsed channel falls in, and returns that number as a string. Any
 * exception during lookup or parsing is logged through ICUPlugin, and null is returned instead of
 * a number.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ICUPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class U2CIntpIntNumCalculator extends AbstractTagValueCalculator {
	/**
	 * The bases are matched to channels 0-5, 6-15, 16, 17, 20-27 and 28-35 in order; the last base
	 * belongs to the final else branch.
	 */
	private static final int INT_NUM_BASIC_FOR_0005 = 218; // 218 ~ 223
	private static final int INT_NUM_BASIC_FOR_0615 = 578;
	private static final int INT_NUM_BASIC_FOR_16 = 208;
	private static final int INT_NUM_BASIC_FOR_17 = 393;
	private static final int INT_NUM_BASIC_FOR_2027 = 205;
	private static final int INT_NUM_BASIC_FOR_2835 = 383;
	private static final int INT_NUM_BASIC_FOR_3639 = 556;
	@Override
	public String getValue() {
		try {
			Allocatable allocatable = getTag().getAdapter(Allocatable.class);
			String channel = allocatable.getChannel(ChannelLevel.Level1); //AL1 / IRQ number
			int intNumber = 0;

			// Channel 3 gives 218+3 = 221, channel 10 gives 578+10 = 588 and channel 16 gives
			// 208+16 = 224.
			if ((0 <= Integer.parseInt(channel)) && (Integer.parseInt(channel) <= 5)){
				intNumber = INT_NUM_BASIC_FOR_0005 + Integer.parseInt(channel);
			}else if((6 <= Integer.parseInt(channel)) && (Integer.parseInt(channel) <= 15)){
				intNumber = INT_NUM_BASIC_FOR_0615 + Integer.parseInt(channel);
			}else if(16 == Integer.parseInt(channel)){
				intNumber = INT_NUM_BASIC_FOR_16 + Integer.parseInt(channel);
			}else if(17 == Integer.parseInt(channel)){
				intNumber = INT_NUM_BASIC_FOR_17 + Integer.parseInt(channel);
			}else if((20 <= Integer.parseInt(channel)) && (Integer.parseInt(channel) <=27)){
				intNumber = INT_NUM_BASIC_FOR_2027 + Integer.parseInt(channel);
			}else if((28 <= Integer.parseInt(channel)) && (Integer.parseInt(channel) <=35)){
				intNumber = INT_NUM_BASIC_FOR_2835 + Integer.parseInt(channel);
			}else{
				intNumber = INT_NUM_BASIC_FOR_3639 + Integer.parseInt(channel);
			}

			return Integer.toString(intNumber);
		} catch (Exception e) {
			ICUPlugin.logException(e);
			return null;
		}
	}
}
