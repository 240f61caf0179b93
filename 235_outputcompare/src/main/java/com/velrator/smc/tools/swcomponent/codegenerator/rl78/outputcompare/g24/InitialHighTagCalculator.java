/*
 * Picks the macro name for the initial-high output level of pin A, B, C or D. The tag id selects
 * the pin and the unit channel selects the variant: channel "0" gives the 0 variant and any other
 * channel gives the 1 variant.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class InitialHighTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
		String tagID = getTag().getId();

		// Example: tag AInitialHigh on channel "1" yields the TRDIOA1 name. The channel string
		// must not be null, since equals is called on it.
		switch (tagID) {
		case "AInitialHigh":
			if(channel.equals("0")){
				return "_01_TRD_TRDIOA0_INITIAL_OUTPUT_H";
			} else {
				return "_10_TRD_TRDIOA1_INITIAL_OUTPUT_H";
			}
		case "BInitialHigh":
			if (channel.equals("0")) {
				return "_02_TRD_TRDIOB0_INITIAL_OUTPUT_H";
			} else {
				return "_20_TRD_TRDIOB1_INITIAL_OUTPUT_H";
			}
		case "CInitialHigh":
			if (channel.equals("0")) {
				return "_04_TRD_TRDIOC0_INITIAL_OUTPUT_H";
			} else {
				return "_40_TRD_TRDIOC1_INITIAL_OUTPUT_H";
			}
		case "DInitialHigh":
			if (channel.equals("0")) {
				return "_08_TRD_TRDIOD0_INITIAL_OUTPUT_H";
			} else {
				return "_80_TRD_TRDIOD1_INITIAL_OUTPUT_H";
			}	
		default:
			break;
		}
		// Tag ids other than the four listed yield null.
		return null;
	}

}
