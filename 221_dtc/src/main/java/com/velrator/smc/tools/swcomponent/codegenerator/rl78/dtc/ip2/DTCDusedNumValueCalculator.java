/*
 * Returns the Level2 channel number of the tag's allocatable as text when that channel is in use,
 * and null otherwise. For channel 0 only the parent's slavechannel0 option counts. For channel n
 * above 0, either chain(n-1) or slavechannel n that is enabled with "Enable" active is enough. For
 * example, channel 2 checks "chain1" and "slavechannel2".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class DTCDusedNumValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		int channel = 0;
		IAllocatableOptionSource sourceparent = getTag()
				.getPeers().getAllocatalbe().getParent().getAdapter(
						IAllocatableOptionSource.class);
		// The Level2 channel must be a decimal string, or Integer.parseInt throws
		// NumberFormatException.
		channel = Integer.parseInt(getTag().getPeers().getAllocatalbe()
				.getChannel(ChannelLevel.Level2));
		// Channel 0 has no previous channel, so there is no chain option to check.
		if (channel == 0) {
			if (sourceparent.getOption("slavechannel" + channel)
					.getEnabled()
					&& sourceparent.getOption("slavechannel" + channel)
							.isActive("Enable")) {
				return String.format(Locale.ENGLISH, "%d", channel);
			} 
			else
				return null; 
		}
		else{
			if ((sourceparent.getOption("chain" + (channel-1)).getEnabled() 
					&& sourceparent.getOption("chain" + (channel-1)).isActive("Enable"))
					|| (sourceparent.getOption("slavechannel" + channel)
					.getEnabled()
					&& sourceparent.getOption("slavechannel" + channel)
					.isActive("Enable"))) {
						return String.format(Locale.ENGLISH, "%d", channel);
					} 
					else
						return null;	
		}

	}
}
