/*
 * Builds the output enable macro name for the slave channel from its Level2 channel number,
 * prefixed with that channel's bit mask written as four hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Calculates the <<TOEn#>> tag: the output enable macro of the slave channel.
 */
public class TOETagValueCalculator extends AbstractTagValueCalculator {

    public String getValue() {       
    	String channel =  this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level2); 
    	// Channel "2" gives 2^2 = 4, written "0004", so the result is
    	// "_0004_TAU_CH2_OUTPUT_ENABLE".
    	double channeNo=Double.parseDouble(channel); 
    	return "_"+String.format(Locale.ENGLISH,"%04X", (int)Math.pow(2,channeNo))
		+ "_TAU_CH" + channel +"_OUTPUT_ENABLE"; 
    	
    }
}
