/*
 * Builds the hex channel mask, 2 raised to the Level1 channel number, for a template tag.
 */
package com.velrator.smc.tools.swc.cg.riscv.counter.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * <p>
 * Value: channel mask (Hex)<br><br>
 *
 */
public class NFENTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		// %02X sets only a minimum width. Channel 5 gives 32, which is "20", and channel 8 gives
		// 256, which is "100".
		return String.format(Locale.ENGLISH, "%02X", (int) Math.pow(2, Double.parseDouble(channel)));
	}
}
