/*
 * Maps the Level0 unit and Level1 channel to one integer by adding a fixed offset for each unit,
 * returned as a string. Units other than 0, 1 and 2 leave the result at 0. For example, unit 1
 * with channel 3 gives 160.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class IntChannelTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		int intChannel = 0;
		int unit = Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0));
		int channel = Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1));
		
		if(unit == 0){
			// For unit 0, an even channel up to 6 gives 10 + channel/2 (channel 4 gives 12). An
			// even channel above 6 gives 19 + channel/2 (channel 8 gives 23). An odd channel gives
			// 149 + (channel-1)/2 (channel 3 gives 150).
			if(channel % 2 == 0){
			if(channel <= 6)
				intChannel = 10 + channel / 2;
			else
				intChannel = 19 + channel / 2;
			}
			else{
				intChannel = 149 + (channel -1)/2;
			}
		}
		else if (unit == 1){
			intChannel = 157 + channel;
		}
		else if (unit == 2){
			intChannel = 378 + channel;
		}
	
		return String.valueOf(intChannel);
	}

}
