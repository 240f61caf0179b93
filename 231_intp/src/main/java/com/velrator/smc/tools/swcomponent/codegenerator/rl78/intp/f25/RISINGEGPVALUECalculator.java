package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * The class using to calculate the value for a rising edge interrupt, the
 * value from 0x01 to 0x80 is created at function getValue() by channel no.
 * 
 */
public class RISINGEGPVALUECalculator extends AbstractTagValueCalculator {

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagValueCalculator#getValue()
	 */
	public String getValue() {
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		// Channel modulo 8 picks the bit. Channel 0 gives "_01_INTP0_EDGE_RISING_SEL", and channel
		// 13 gives "_20_INTP13_EDGE_RISING_SEL".
		return "_"
				+ String.format(Locale.ENGLISH, "%02X",(int)(Math.pow(2,Double.parseDouble(channel) % 8)))
				+ F25Constants.RISINGEGP.replace("#n", channel);
	}
}
