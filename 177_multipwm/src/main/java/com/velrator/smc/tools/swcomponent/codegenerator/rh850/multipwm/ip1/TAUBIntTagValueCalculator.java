/*
 * Builds a tag value as a decimal string from the TAUB unit, read as the parent allocatable's
 * Level0 channel, and this allocatable's Level1 channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TAUBIntTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		// interrupt base number depends on the TAUB unit, plus the channel
		int tagintchannel;
		// Units other than 0 and 1 keep this base, 142 in decimal, with no channel added.
		tagintchannel = 0x8e;
		if ("0".equals((getTag().getPeers()
				.getAllocatalbe().getParent()
				.getAdapter(IAllocatableOptionSource.class)).getAllocatable()
				.getChannel(ChannelLevel.Level0))) {
			// Unit 0 adds the channel to 142, so channel 3 yields 145.
			tagintchannel += Integer
					.parseInt(getTag().getPeers().getAllocatalbe()
							.getChannel(ChannelLevel.Level1));
		} else if ("1".equals((getTag().getPeers()
				.getAllocatalbe().getParent()
				.getAdapter(IAllocatableOptionSource.class)).getAllocatable()
				.getChannel(ChannelLevel.Level0))) {
			// Unit 1 replaces the base with 0x100, so channel 3 yields 259.
			tagintchannel = 0x100 + Integer.parseInt(getTag().getPeers()
					.getAllocatalbe().getChannel(ChannelLevel.Level1));
		}
		return Integer.toString(tagintchannel);
	}
}
