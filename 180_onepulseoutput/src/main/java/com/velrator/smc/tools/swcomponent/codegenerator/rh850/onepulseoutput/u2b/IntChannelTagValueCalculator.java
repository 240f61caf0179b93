package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 *  Interrupt channel number for the allocated timer channel.
 *
 */
public class IntChannelTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		Allocatable allocatableM = getTag().getPeers().getAllocatalbe();
		IAllocatableOptionSource osM = allocatableM.getAdapter(IAllocatableOptionSource.class);
		IOption macOption = osM.getOption("interruptNumber");
		String value;
		int intChannel = 0;
		int intTaudNum = Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0));
		int intChnelNum = Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1));

		if (intTaudNum == 0) {
			//if the channel number is even
			if (intChnelNum%2==0){	
				//if channel number is in [0,6]
				if(intChnelNum<=6){
						// Even channels 0 to 6 map to 10 to 13, so channel 4 gives 10+2 = 12. Even
						// channels from 8 use base 19, so channel 8 gives 23.
						intChannel=10+intChnelNum/2;
				}
				else{
					intChannel=19+intChnelNum/2;
				}
			}
			//if the channel number is odd
			else{
				// Odd channel 5 gives 320 + (5-1)/2 = 322.
				intChannel = 320 + ((intChnelNum -1)/2);					
			}
		
		} else if(intTaudNum == 1) {
			intChannel = 328+intChnelNum;
		} else if (intTaudNum == 2) {
			intChannel = 344+intChnelNum;
		} 
		//for unit 3 it depends on the selected interrupt number
		else if (intTaudNum == 3) {
			switch(macOption.getSelection().getId()){
				case "num1":
					intChannel = 379 + intChnelNum;
					break;
				case "num2":
					intChannel = 505 + intChnelNum;					
					break;
				case "num3":		
						// Channels 12 and above switch to base 805, so 11 gives 804 while 12 gives
						// 817.
						if(intChnelNum<12){
							intChannel = 793 + intChnelNum;
						}
						else{
						 intChannel = 805 + intChnelNum;
						}				
					break;
			}
		}

		value = String.valueOf(intChannel);
		return value;
	}

	
}
