/*
 * Builds the start trigger macro name for the master channel, read from ChannelLevel.Level1 rather
 * than the Level2 slave level, prefixed with the channel's bit mask in four hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Calculates the <<TSn#>> tag: the start trigger macro of the master channel.
 */
public class TSTagValueCalculator extends AbstractTagValueCalculator {

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator#getValue()
	 */
	@Override
	public String getValue() {   
    	String channel =  this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1); 
    	// Channel "0" gives 2^0 = 1, written "0001", so the result is
    	// "_0001_TAU_CH0_START_TRG_ON"; a non-numeric channel string makes parsing throw
    	// NumberFormatException.
    	double channeNo=Double.parseDouble(channel); 
    	return "_"+String.format(Locale.ENGLISH,"%04X", (int)Math.pow(2,channeNo))
		+ "_TAU_CH" + channel +"_START_TRG_ON"; 
	}

}
