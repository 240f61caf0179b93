/*
 * Returns the C macro name for initial high output on TRD pin A, B, C or D. The tag id picks the
 * pin, and whether the Level0 channel is "0" picks the form; the hex prefix moves up four bits for
 * the other channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Get initial high output value.
 * 
 * 
 */
public class InitialHighTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {

		// get group number.
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);

		String tagID = getTag().getId();

		// value of Ch0/ch1.
		if (tagID.equals("AInitialHigh")) {
			// Channel "0" uses low-nibble prefixes 01/02/04/08, and any other channel uses
			// 10/20/40/80; for example, CInitialHigh on channel "1" returns
			// _40_TRD_TRDIOC1_INITIAL_OUTPUT_H.
			if (channel.equals("0")) {
				return "_01_TRD_TRDIOA0_INITIAL_OUTPUT_H";
			} else {
				return "_10_TRD_TRDIOA1_INITIAL_OUTPUT_H";
			}
		} else if (tagID.equals("BInitialHigh")) {
			if (channel.equals("0")) {
				return "_02_TRD_TRDIOB0_INITIAL_OUTPUT_H";
			} else {
				return "_20_TRD_TRDIOB1_INITIAL_OUTPUT_H";
			}
		} else if (tagID.equals("CInitialHigh")) {
			if (channel.equals("0")) {
				return "_04_TRD_TRDIOC0_INITIAL_OUTPUT_H";
			} else {
				return "_40_TRD_TRDIOC1_INITIAL_OUTPUT_H";
			}
		} else if (tagID.equals("DInitialHigh")) {
			if (channel.equals("0")) {
				return "_08_TRD_TRDIOD0_INITIAL_OUTPUT_H";
			} else {
				return "_80_TRD_TRDIOD1_INITIAL_OUTPUT_H";
			}
		}
		// Tag ids not handled above yield null.
		return null;
	}
}
