/*
 * Computes a tag value by adding the channel to a base chosen by unit: 80 for "0", 168 for "1",
 * 277 for "2" and 281 for "3". For example, unit "2" with channel "1" gives "278".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
* {@link F1KHTAUJIntTagCalculator}: defines the Interrupt Tag Calculation 
* 
* @ingroup -
* @ingroup HAL-Software-Components-tags-F1KH
*
 */

public class F1KHTAUJIntTagCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		String unit = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
	
		// A unit outside "0" to "3" returns 80 with no channel added.
		int tagintchannel = 80;
				
		if("0".equals(unit)) {
				tagintchannel = 80 + Integer.parseInt(channel);
			} 
		else if("1".equals(unit)) {				
				// 168D / A8h
				tagintchannel = 168 + Integer.parseInt(channel);
			
			} 
		else if("2".equals(unit)) {				
			// 277D / 115h
			tagintchannel = 277 + Integer.parseInt(channel);
				
			}else if("3".equals(unit)) {				
			// 281D / 119h
			tagintchannel = 281 + Integer.parseInt(channel);
			}
		
		return Integer.toString(tagintchannel);
	}
	
}
