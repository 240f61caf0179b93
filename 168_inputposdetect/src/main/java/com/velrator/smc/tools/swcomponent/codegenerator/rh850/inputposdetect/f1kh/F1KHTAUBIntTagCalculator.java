/*
 * Computes a tag value from the owning allocatable's unit and channel: unit "0" adds the channel
 * to 142 and unit "1" adds it to 256, e.g. unit "1" with channel "3" gives "259".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
* {@link F1KHTAUBIntTagCalculator}: defines the Interrupt Tag Calculation
* 
* @ingroup -
* @ingroup HAL-Software-Components-tags-F1KH
*
 */

public class F1KHTAUBIntTagCalculator extends AbstractTagValueCalculator
{
	/*
	 * (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator#getValue()
	 */
	public String getValue() {
		 String unit = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
		 String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		// Any other unit keeps 142 with no channel added.
		int tagintchannel = 142;		
		if("0".equals(unit)) {
			/* value is 8Eh/142D */ 
			tagintchannel = 142 + Integer.parseInt(channel);
				} 
		else if("1".equals(unit)) {			 		
			/* value is 100h/256D */ 
			tagintchannel = 256 + Integer.parseInt(channel);
			}
		return Integer.toString(tagintchannel);
	}

}
