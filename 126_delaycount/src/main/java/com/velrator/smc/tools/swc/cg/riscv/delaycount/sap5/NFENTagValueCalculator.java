/*
 * Formats two to the power of the Level1 channel number as at least two uppercase hex digits. For
 * example, channel "3" gives "08" and channel "8" gives "100".
 */
package com.velrator.smc.tools.swc.cg.riscv.delaycount.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class NFENTagValueCalculator extends AbstractTagValueCalculator {
	public String getValue() {
		String value = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		double intervalTime = Math.pow(2, Double.parseDouble(value));
		return String.format(Locale.ENGLISH, "%02X", (int) intervalTime);
	}
}
