package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class PortInputSelectionPortCalculator extends AbstractTagValueCalculator {

	
	
	@Override
	public String getValue() 
	{
		Allocatable allocatableM = getTag().getPeers().getAllocatalbe();
		String channelM = allocatableM.getChannel(ChannelLevel.Level1);
		int intchannelM = Integer.parseInt(channelM);
		IAllocatableOptionSource masterOs = allocatableM
				.getAdapter(IAllocatableOptionSource.class);
		IOption ioption = masterOs.getOption("inputSource");
		String value = "";
		if( ioption != null )
		{
			//If inputSource is TAUD0ch1 or TSG30ch1
			switch(ioption.getSelection().getId())
			{
				case "TAUD0ch1":
				{
					// For TAUD0ch1, channels 0 to 7 give 2c+1, so channel 3 gives 7. Channels from
					// 8 subtract 16 first, so channel 9 gives 3.
					if (intchannelM<8){
						value = String.valueOf(intchannelM*2 + 1);
						}
						else {
							value = String.valueOf(intchannelM*2 - 16 + 1);
						}
					break;
				}

				case "TSG30ch1":
				{
					// For TSG30ch1, channels 6 and above drop by 6 before adding 1, so channel 2
					// gives 3 and channel 7 gives 2.
					if (intchannelM<6){
							value = String.valueOf(intchannelM + 1);
						}
						else {
							value = String.valueOf(intchannelM - 6 + 1);
						}
					break;
				}

			}
		}
		return value;
	}
}
