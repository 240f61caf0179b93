/*
 * Parses the Level1 channel as a number n, computes 2^n, shifts it left eight bits and prints at
 * least four uppercase hex digits. For example, "3" gives 8 << 8 = 0x800, which prints as "0800".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ChannelH8TagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		String temp = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		int num = (int)Math.pow(2, Double.parseDouble(temp));
		num = num<<8;
		return String.format(Locale.ENGLISH, "%04X", num);
	}

}
