/*
 * Builds a tag value from the parent's level-0 channel and this allocatable's level-1 channel. A
 * level-0 value of "0", "1", "2" or "3" selects a base of 80, 168, 277 or 281, and the level-1
 * channel number is added to it, while any other level-0 value leaves the default 142. For
 * example, level 0 "1" and level 1 "3" give "171".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TAUJIntTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		int tagintchannel=142;
		// The literal comes first, so a null level-0 channel yields false rather than an exception
		// and falls through to the default.
		if ("0".equals((getTag().getPeers()
				.getAllocatalbe().getParent()
				.getAdapter(IAllocatableOptionSource.class)).getAllocatable()
				.getChannel(ChannelLevel.Level0))) {

			// Integer.parseInt throws NumberFormatException if the level-1 channel is not a
			// decimal integer.
			tagintchannel = 80 + Integer.parseInt(getTag().getPeers()
					.getAllocatalbe().getChannel(ChannelLevel.Level1));
		} else if ("1".equals((getTag().getPeers()
				.getAllocatalbe().getParent()
				.getAdapter(IAllocatableOptionSource.class)).getAllocatable()
				.getChannel(ChannelLevel.Level0))) {
			tagintchannel = 168 + Integer.parseInt(getTag().getPeers()
					.getAllocatalbe().getChannel(ChannelLevel.Level1));
		} else if ("2".equals((getTag().getPeers()
				.getAllocatalbe().getParent()
				.getAdapter(IAllocatableOptionSource.class)).getAllocatable()
				.getChannel(ChannelLevel.Level0))) {
			tagintchannel = 277 + Integer.parseInt(getTag().getPeers()
					.getAllocatalbe().getChannel(ChannelLevel.Level1));
		}else if ("3".equals((getTag().getPeers()
				.getAllocatalbe().getParent()
				.getAdapter(IAllocatableOptionSource.class)).getAllocatable()
				.getChannel(ChannelLevel.Level0))) {
			tagintchannel = 281 + Integer.parseInt(getTag().getPeers()
					.getAllocatalbe().getChannel(ChannelLevel.Level1));
		}
		
		return Integer.toString(tagintchannel);

	}
}
