package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * The implementation of {@link ITagValueCalculator} for NFEN Tag of Frequency Divider of G15 Group.
 * 
 */
public class NFENTagValueCalculator extends AbstractTagValueCalculator {

	/**
	 * @see ITagValueCalculator#getValue()
	 */
	public String getValue() {
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);		
		// The channel number selects one bit as two hex digits, so channel "3" gives "08" and
		// channel "7" gives "80". A non-numeric channel throws.
		return String.format(Locale.ENGLISH, "%02X", (int)Math.pow(2, Double.parseDouble(channel)));
	}
}
