/*
 * Builds the stop trigger macro name for the slave channel from its Level2 channel number,
 * prefixed with that channel's bit mask written as four hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Calculates the <<slaveTT>> tag: the stop trigger macro of the slave channel.
 */
public class SlaveTTTagValueCalculator extends AbstractTagValueCalculator {

    public String getValue() {       
    	String channel =  this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level2); 
    	// Channel "5" gives 2^5 = 32, written "0020", so the result is
    	// "_0020_TAU_CH5_STOP_TRG_ON".
    	double channeNo=Double.parseDouble(channel); 
    	return "_"+String.format(Locale.ENGLISH,"%04X", (int)Math.pow(2,channeNo))
		+ "_TAU_CH" + channel +"_STOP_TRG_ON";    	
    }
}
