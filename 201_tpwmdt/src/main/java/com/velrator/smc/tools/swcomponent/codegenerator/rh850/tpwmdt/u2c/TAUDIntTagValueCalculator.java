/*
 * Computes the interrupt channel number for a TAUD tag from its unit (Level0) and channel
 * (Level1), both parsed as integers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TAUDIntTagValueCalculator extends AbstractTagValueCalculator{
	public String getValue() {
		int intChannel=0;
		int unit=Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0));
		int channel=Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1));

		// Unit 0: even channel 4 gives 10+2=12 and channel 8 gives 19+4=23, while odd channel 3
		// gives 149+1=150. Unit 1 channel 5 gives 162. Units other than 0, 1 and 2 give 0.
		if (unit==0){
			if (channel%2==0)
			{
				if (channel<=6)
				{
					 intChannel = 10+channel/2;
				}
				else
				{
					 intChannel = 19+channel/2;
				}
			}
			else
			{
				 intChannel=149+(channel-1)/2;
			}
		}
		else if (unit==1){
			 intChannel=157+channel;
		}
		else if (unit==2){
			 intChannel=378+channel;
		}

		return String.valueOf(intChannel);
	}

}
