package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionPinTagNCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		Allocatable allocatableN = getTag().getPeers().getAllocatalbe();
		IAllocatableOptionSource masterOs = allocatableN
				.getAdapter(IAllocatableOptionSource.class);
		IOption ioption = masterOs.getOption("inputSource");
		String value = "";
		String channelN = allocatableN.getChannel(ChannelLevel.Level0);
		if( ioption != null )
		{
			//If inputSource is TAUD0INi  
			switch(ioption.getSelection().getId())
			{
				case "TAUD0I0sel2":
					value = channelN;
					break;
				case "TAUD0I1sel2":
					value = channelN;
					break;
				//If inputSource is TAUD1INi 
				case "TAUD1I0sel2":
					// Matching is by exact string, so "0" gives 1 and "2" gives 3, while "1" gives
					// 0, "3" gives 2 and any other value such as "5" gives 4. Only the TAUD1
					// branches parse the channel.
					if(("0".equals(channelN))||("2".equals(channelN))){
						value = String.valueOf(Integer.parseInt(channelN) + 1);
					}
					else{
						value = String.valueOf(Integer.parseInt(channelN) - 1);
					}

					break;
				case "TAUD1I1sel2":
					if(("0".equals(channelN))||("2".equals(channelN))){
						value = String.valueOf(Integer.parseInt(channelN) + 1);
					}
					else{
						value = String.valueOf(Integer.parseInt(channelN) - 1);
					}
					break;		
				}
		}
		return value;
	}
}
