/*
 * Builds the I1SEL tag value "_DTM_CH<n>_SIGNAL_OUT<n-1>" from the tag's allocatable's Level2
 * number, e.g. channel "2" gives "_DTM_CH2_SIGNAL_OUT1".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class U2AI1SELTagCalculator extends AbstractTagValueCalculator{
	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator#getValue()
	 */
	@Override
	public String getValue()  {
		//get the select value of the I1SEL
		String channelno = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level2);
		String dtmno = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		int channelupno = Integer.parseInt(channelno) - 1;
		String tagvalue = "_DTM_CH#n_SIGNAL_OUT#y".replace("#n", channelno)
				.replace("#y", String.valueOf(channelupno));	
		// Level1 "5" with channel "0" replaces the computed suffix with 3, giving
		// "_DTM_CH0_SIGNAL_OUT3".
		if("5".equals(dtmno)&&"0".equals(channelno))
			tagvalue = "_DTM_CH#n_SIGNAL_OUT#y".replace("#n", channelno)
				.replace("#y", "3");	

		return tagvalue;
	}
}
