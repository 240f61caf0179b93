/*
 * Tag value holding a bit mask for the level-1 channel: 2 raised to the channel number as four
 * upper-case hex digits after an underscore, so channel 3 yields "_0008".
 */
package com.velrator.smc.tools.swc.cg.riscv.pwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class DefineValueTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		String channelNum = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		return "_" + String.format(Locale.ENGLISH, "%04X", (int) Math.pow(2, Double.parseDouble(channelNum)));
	}
}
