package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * The class using to calculate the falling edge value for a interrupt, the value from 0x01 to
 * 0x80 is created by channel no.
 * 
 */
public class FALLINGEGPVALUECalculator extends AbstractTagValueCalculator {

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagValueCalculator#getValue()
	 */
	public String getValue() {
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		// Channel modulo 8 picks one bit of a byte, printed as two hex digits. Channel 3 gives
		// "_08_INTP3_EDGE_FALLING_SEL", and channel 10 wraps to bit 2, giving
		// "_04_INTP10_EDGE_FALLING_SEL".
		return "_"
				+ String.format(Locale.ENGLISH, "%02X",(int)(Math.pow(2,Double.parseDouble(channel) % 8)))
				+ F25Constants.FALLINGEGP.replace("#n", channel);
	}
}
