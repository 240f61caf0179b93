/*
 * Builds the stop trigger macro name for the master channel (ChannelLevel.Level1), prefixed with
 * the channel's bit mask as four uppercase hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Calculates the <<TTn#>> tag: the stop trigger macro of the master channel.
 */
public class TTTagValueCalculator extends AbstractTagValueCalculator {

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator#getValue()
	 */
	@Override
	public String getValue() { 
    	String channel =  this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
    	// Channel "6" gives 2^6 = 64, written "0040", so the result is
    	// "_0040_TAU_CH6_STOP_TRG_ON"; a non-numeric channel string makes parsing throw
    	// NumberFormatException.
    	double channeNo=Double.parseDouble(channel); 
    	return "_"+String.format(Locale.ENGLISH,"%04X", (int)Math.pow(2,channeNo))
		+ "_TAU_CH" + channel +"_STOP_TRG_ON"; 
	}

}
