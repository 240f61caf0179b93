/*
 * Turns the allocatable's unit (Level0) and channel (Level1) into an interrupt number string. Unit
 * "0": channels below 4 give 20 + channel, others give 27 + channel. Any other unit: channels
 * below 3 give 41 + channel, channel 3 gives 30, others give 46 + channel. Examples: unit 0,
 * channel 5 gives 32; unit 1, channel 2 gives 43. The channel text must parse as an int.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class IntTagValueCalculator extends AbstractTagValueCalculator  {

	public  IntTagValueCalculator() {	
     	
     }
	@Override
	public String getValue() {
		String unitNO = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
		String channelno =  getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		int tagintchannel;
		// map unit/channel to the interrupt source number
		if("0".equals(unitNO)){
			if(Integer.parseInt(channelno)<4){
				tagintchannel = 20+Integer.parseInt(channelno);
			}else{
				tagintchannel = 27+Integer.parseInt(channelno);
			}
		}else{			
			if(Integer.parseInt(channelno)<3){
				tagintchannel = 41+Integer.parseInt(channelno);
			}else if(Integer.parseInt(channelno)==3){
				tagintchannel = 30;
			}else{
				tagintchannel = 46+Integer.parseInt(channelno);
			}
		}
		return Integer.toString(tagintchannel);
	}

}
