/*
 * Maps a pin-disable tag id for TRD pin A, B, C or D to its C output-disable macro name, choosing
 * the channel 0 or channel 1 form from the Level0 channel; other ids yield null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Get output disable value.
 * 
 * 
 */
public class OutputDisTagCalculator extends AbstractTagValueCalculator {

	/** The tagID. */
	private String tagID;

	@Override
	public String getValue() {

		// get group number.
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);

		// The field is overwritten on every call.
		tagID = getTag().getId();

		// value of Ch0/ch1.
		if (tagID.equals("TRDIOAPinDisable")) {
			// Channel "0" uses prefixes 01 to 08, and any other channel takes the second form; for
			// example, TRDIODPinDisable on channel "1" returns _80_TRD_TRDIOD1_OUTPUT_DISABLE.
			if (channel.equals("0")) {
				return "_01_TRD_TRDIOA0_OUTPUT_DISABLE";
			} else {
				return "_10_TRD_TRDIOA1_OUTPUT_DISABLE";
			}
		} else if (tagID.equals("TRDIOBPinDisable")) {
			if (channel.equals("0")) {
				return "_02_TRD_TRDIOB0_OUTPUT_DISABLE";
			} else {
				return "_20_TRD_TRDIOB1_OUTPUT_DISABLE";
			}
		} else if (tagID.equals("TRDIOCPinDisable")) {
			if (channel.equals("0")) {
				return "_04_TRD_TRDIOC0_OUTPUT_DISABLE";
			} else {
				return "_40_TRD_TRDIOC1_OUTPUT_DISABLE";
			}
		} else if (tagID.equals("TRDIODPinDisable")) {
			if (channel.equals("0")) {
				return "_08_TRD_TRDIOD0_OUTPUT_DISABLE";
			} else {
				return "_80_TRD_TRDIOD1_OUTPUT_DISABLE";
			}
		}

		return null;
	}

}
