/*
 * Builds the start trigger macro name for the slave channel from its Level2 channel number,
 * prefixed with that channel's bit mask written as four hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Calculates the <<slaveTS>> tag: the start trigger macro of the slave channel.
 */
public class SlaveTSTagValueCalculator extends AbstractTagValueCalculator {

    public String getValue() {       
    	String channel =  this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level2); 
    	// Channel "3" gives 2^3 = 8, written "0008", so the result is
    	// "_0008_TAU_CH3_START_TRG_ON".
    	double channeNo=Double.parseDouble(channel); 
    	return "_"+String.format(Locale.ENGLISH,"%04X", (int)Math.pow(2,channeNo))
		+ "_TAU_CH" + channel +"_START_TRG_ON";

    }
}
