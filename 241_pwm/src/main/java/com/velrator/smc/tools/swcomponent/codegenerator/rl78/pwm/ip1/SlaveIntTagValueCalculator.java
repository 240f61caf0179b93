/*
 * Gives a PWM slave's interrupt number tag from its unit (Level0) and slave channel (Level2),
 * using the same table as IntTagValueCalculator.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class SlaveIntTagValueCalculator  extends AbstractTagValueCalculator{
	public String getValue(){
        String unitNO = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
       	String channelno = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level2);
       	
		// interrupt number derived from unit and slave channel
		int tagintchannel;
		// For unit "0", channel 1 gives 21 and channel 6 gives 33. For other units, channel 2
		// gives 43, channel 3 gives 30 and channel 4 gives 50.
		if("0".equals(unitNO)){
			if(Integer.parseInt(channelno)<4){
				tagintchannel=20+Integer.parseInt(channelno);
			}else{
				tagintchannel=27+Integer.parseInt(channelno);
			}
		}else{
			if(Integer.parseInt(channelno)<3){
				tagintchannel=41+Integer.parseInt(channelno);
			}else if(Integer.parseInt(channelno)==3){
				tagintchannel=30;
			}else{
				tagintchannel=46+Integer.parseInt(channelno);
			}
		}
		return Integer.toString(tagintchannel);
	}
}
