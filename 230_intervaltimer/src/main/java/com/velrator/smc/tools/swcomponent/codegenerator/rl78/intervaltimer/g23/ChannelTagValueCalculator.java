/*
 * Parses the Level1 channel as a number n and returns 2^n as at least four uppercase hex digits.
 * For example, "5" gives 32, which prints as "0020"; a non-numeric channel throws
 * NumberFormatException.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ChannelTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		String temp = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		int num = (int)Math.pow(2, Double.parseDouble(temp));
		return String.format(Locale.ENGLISH, "%04X", num);
	}

}
