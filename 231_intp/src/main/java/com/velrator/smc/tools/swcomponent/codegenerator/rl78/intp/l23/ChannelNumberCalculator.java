/*
 * Converts the Level1 channel of the tag's allocatable into a number string for the generated
 * code.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class ChannelNumberCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		int channel = Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1));
		int channelnum=0;	
		// Channels up to 5 add 2, so channel 3 gives 5. Channels 6 and 7 add 29, so channel 6
		// gives 35. Any other value leaves 0.
		if(channel<=5){
			channelnum=2+channel;
		}else if(channel<=7){
			channelnum=21+8+channel;
		}	
		return String.valueOf(channelnum);
	}

}
