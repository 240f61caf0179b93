/*
 * Turns the level-1 channel number into its one-hot bit mask, printed as at least four upper-case
 * hex digits. For example, channel 3 gives 2^3 = 8, printed as "0008"; a non-numeric channel makes
 * parseDouble throw NumberFormatException.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ChannelTagValueCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		// 通道n对应的位（2^n），以4位十六进制输出
		return String.format(Locale.ENGLISH, "%04X", (int) Math.pow(2, Double.parseDouble(channel)));
	}
}
