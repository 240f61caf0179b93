package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionPinTagMCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		Allocatable allocatableM = getTag().getPeers().getAllocatalbe();
		String channelM = allocatableM.getChannel(ChannelLevel.Level1);
		int intchannelM = Integer.parseInt(channelM);
		IAllocatableOptionSource masterOs = allocatableM
				.getAdapter(IAllocatableOptionSource.class);
		IOption ioption = masterOs.getOption("inputSource");
		String value = "";
		if( ioption != null )
		{
			//If inputSource is TAUD0INi  
			switch(ioption.getSelection().getId())
			{
				case "TAUD0I0sel2":
					value = channelM;
					break;
				case "TAUD0I1sel2":
					// Partner pairs are 0/1, 2/3 and so on, so channel 4 gives 5 and channel 5
					// gives 4.
					if (intchannelM%2==0){
						value = String.valueOf(intchannelM+1);	
					}
					else{
						value = String.valueOf(intchannelM-1);
					}					
					break;
				//If inputSource is TAUD1INi 
				case "TAUD1I0sel2":
					value = channelM;
					break;
				case "TAUD1I1sel2":
					if (intchannelM%2==0){
						value = String.valueOf(intchannelM+1);
					}
					else{
						value = String.valueOf(intchannelM-1);
					}					
					break;		
				}
		}
		return value;
	}

}
