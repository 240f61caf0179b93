/*
 * Computes an interrupt tag value from the channel number alone, ignoring the unit. An even
 * channel gives 8 plus half the channel, and an odd channel gives 48 plus half the channel rounded
 * down.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswjudg.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class F1KHTAUDIntTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		String channelno = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);

		int tagintchannel;
		// For example, channel 6 gives 8 + 3 = 11, and channel 7 gives 48 + 3 = 51 because of
		// integer division.
		if(Integer.parseInt(channelno)%2 == 0){
			tagintchannel = 8 + ((Integer.parseInt(channelno))/2);
		}else{
			tagintchannel = 48 + ((Integer.parseInt(channelno))/2);
		}
		return Integer.toString(tagintchannel);
	}
}
