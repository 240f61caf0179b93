/*
 * Maps an INTP channel, parsed as an integer from the tag's allocatable, to a fixed number through
 * a chain of ranges, and returns that number as a decimal string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class ChannelNumberCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		int channel = Integer.parseInt(getTag().getPeers().getAllocatalbe()
				.getChannel(ChannelLevel.Level1));
		
		int channelnum = 0;
		
		// Branches are tried in order, so each test needs only an upper bound: 0 to 5 map to 2 to
		// 7, 6 and 7 to 25 and 26, 8 to 19, 9 and 10 to 27 and 28, 11 to 35, 12 to 48 and 13 to 8.
		// Anything above 13 stays 0, and a non-numeric channel makes parseInt throw.
		if(channel <= 5){
			channelnum = 2 + channel;
		}else if(channel <= 7){
			channelnum = 19 + channel;
		}else if(channel == 8){
			channelnum = 19;
		}else if(channel <= 10){
			channelnum = 18 + channel;
		}else if(channel == 11){
			channelnum = 35;
		}else if(channel == 12){
			channelnum = 48;
		}else if(channel == 13){
			channelnum = 8;
		}
		
		return String.valueOf(channelnum);
	}

}
