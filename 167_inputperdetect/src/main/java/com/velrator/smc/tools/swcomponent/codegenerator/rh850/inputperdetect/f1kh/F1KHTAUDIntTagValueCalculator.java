/*
 * Maps a TAUD channel to its tag integer value using the Level1 channel alone; the unit is never
 * read.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class F1KHTAUDIntTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		String channelno = getTag().getPeers().getAllocatalbe().getChannel(
				ChannelLevel.Level1);
		
		int tagintchannel;
		// channel no = 0 2 4 6, int no = 8 9 10 11
		// channel no = 1 3 5 7, int no = 48 49 50 51 
		if (Integer.parseInt(channelno)%2 == 0) {
			// Integer division halves the channel, so odd channel 5 gives 48 + 2 = 50, and even
			// channel 8 continues the pattern with 12.
			tagintchannel = 8 + Integer.parseInt(channelno) / 2 ;
		} 
		else
		{
			tagintchannel = 48 + Integer.parseInt(channelno) / 2;
		}		
	
		return Integer.toString(tagintchannel);
	}
}
