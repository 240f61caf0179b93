/*
 * Maps a channel's level-1 number to a two-digit uppercase hex macro value. Channels 0, 2 and 3
 * give 16 times 2 to the n, so 0 gives "10", 2 gives "40" and 3 gives "80". Channel 1 returns "01"
 * directly, and channel 4 or higher leaves the value at 0, giving "00".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * The Class ELCMacroValueCalculator.
 */
public class ELCMacroValueCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        String channel = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
        int value = 0;
        if(Integer.parseInt(channel) < 4 ){
        	
        	// Channel 1 uses a fixed value
        	if(Integer.parseInt(channel) == 1){
        		return "01";
        	}
        	value = (int) (16 * Math.pow(2, Double.parseDouble(channel)));
        }
        
        return String.format(Locale.ENGLISH, "%02X", value);
    }
}
