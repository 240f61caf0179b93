/*
 * Picks the macro name that disables output on pin A, B, C or D. The tag id selects the pin and
 * the unit channel selects the variant: "0" maps to the 0 names and any other channel to the 1
 * names.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class OutputDisTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
		String tagID = getTag().getId();

		// Example: TRDIOCPinDisable on channel "0" yields the TRDIOC0 name. The channel must be
		// non-null because equals is called on it.
		switch (tagID) {
		case "TRDIOAPinDisable":
			if (channel.equals("0")) {
				return "_01_TRD_TRDIOA0_OUTPUT_DISABLE";
			} else {
				return "_10_TRD_TRDIOA1_OUTPUT_DISABLE";
			}
		case "TRDIOBPinDisable":
			if (channel.equals("0")) {
				return "_02_TRD_TRDIOB0_OUTPUT_DISABLE";
			} else {
				return "_20_TRD_TRDIOB1_OUTPUT_DISABLE";
			}
		case "TRDIOCPinDisable":
			if (channel.equals("0")) {
				return "_04_TRD_TRDIOC0_OUTPUT_DISABLE";
			} else {
				return "_40_TRD_TRDIOC1_OUTPUT_DISABLE";
			}
		case "TRDIODPinDisable":
			if (channel.equals("0")) {
				return "_08_TRD_TRDIOD0_OUTPUT_DISABLE";
			} else {
				return "_80_TRD_TRDIOD1_OUTPUT_DISABLE";
			}
		default:
			break;
		}
		// Tag ids outside the four pin-disable ids yield null.
		return null;
	}
}
