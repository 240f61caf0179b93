/*
 * Computes a tag value from the channel alone, halved with integer division: even channels count
 * from 8 and odd channels from 48, e.g. channel 4 gives "10" and channel 5 gives "50".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * {@link F1KHTAUDIntTagCalculator}: defines the Interrupt Tag Calculation 
 * 
 * @ingroup -
 * @ingroup HAL-Software-Components-tags-F1KH
 *
 */

public class F1KHTAUDIntTagCalculator extends AbstractTagValueCalculator {
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator#getValue()
	 */
	public String getValue() {
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		int tagintchannel=0;
		// if even
		 if (Integer.parseInt(channel) % 2 == 0) {
				
				tagintchannel = 8 + (Integer.parseInt(channel))/2;
				
		// if odd
			} 
		else {
				// Integer division drops the remainder, so channels 4 and 5 share the offset 2.
				tagintchannel = 48 + (Integer.parseInt(channel))/2;
				
			}

		return Integer.toString(tagintchannel);
	}
}
