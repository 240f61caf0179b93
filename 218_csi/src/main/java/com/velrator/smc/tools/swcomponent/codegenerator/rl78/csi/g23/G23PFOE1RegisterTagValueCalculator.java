/*
 * Picks the default PFOE1 register value for a tag from two things: whether the tag ID names the
 * SCKmn or the SOmn output, and whether the Level2 channel is "00" or "01".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Calculate the default register tag value of PFOE1
 */
public class G23PFOE1RegisterTagValueCalculator extends
		AbstractTagValueCalculator {

	@Override
	public String getValue() {
		String channel = getTag().getPeers().getAllocatalbe().getChannel(
				ChannelLevel.Level2);
		String tagID = this.getTag().getId();
		// This placeholder is returned unchanged when the ID contains neither substring or the
		// channel is neither "00" nor "01".
		String value = "xxx";
		if (tagID.contains("SCKmn")) {
			if (G23CSIModeConstants.CHANNEL_0.equals(channel)) {
				value = "0xFBU";
			} else if ("01".equals(channel)) {
				value = "0xF7U";
			}
		}
		// This is a separate if, not an else. An ID containing both "SCKmn" and "SOmn" ends with
		// the SOmn value.
		if (tagID.contains("SOmn")) {
			if (G23CSIModeConstants.CHANNEL_0.equals(channel)) {
				value = "0xFEU";
			} else if ("01".equals(channel)) {
				value = "0xFDU";
			}
		}
		return value;
	}
}
