/*
 * Returns the Level1 channel number minus eight as the tag value, so channel 12 gives "4".
 * Channels below 8 give negative strings, such as "-3" for channel 5. A non-numeric channel throws
 * NumberFormatException.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class ChMinusTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		 Allocatable allocatable =  this.getTag().getPeers().getAllocatalbe();
		 String channelm = allocatable.getChannel(ChannelLevel.Level1);
		 int intchannelm = Integer.parseInt(channelm);
		 String value= String.valueOf(intchannelm-8);
		 return value;
	}

}
