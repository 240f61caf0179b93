/*
 * Turns the level-1 channel n into an underscore followed by 2^n in at least four uppercase hex
 * digits; channel 3 gives _0008 and channel 12 gives _1000.
 */
package com.velrator.smc.tools.swc.cg.riscv.pulse.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class DefineValueTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		return "_" + String.format(Locale.ENGLISH, "%04X", (int) Math.pow(2, Double.parseDouble(channel)));
	}

}
