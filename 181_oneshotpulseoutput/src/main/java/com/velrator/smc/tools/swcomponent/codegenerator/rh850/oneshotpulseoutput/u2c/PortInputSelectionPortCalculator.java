/*
 * Tag value calculator that turns the allocatable's Level1 channel into an input-selection port
 * number for the source chosen in the "taudinputsel" option. It returns an empty string when that
 * option is missing or its item matches neither case.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class PortInputSelectionPortCalculator extends AbstractTagValueCalculator
{

	@Override
	public String getValue()
	{
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		String channelm = allocatable.getChannel(ChannelLevel.Level1);
		int intchannelm = Integer.parseInt(channelm);
		IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
		IOption option = source.getOption("taudinputsel");
		String value = "";
		if(option!=null)
		{
			switch(option.getSelection().getId())
			{
			// Channels 0 to 7 map to 2*ch+1 and channels from 8 map to 2*ch-15, e.g. 3 gives 7 and
			// 10 gives 5.
			case "TAUD0ch1":
				if(intchannelm<8)
				{
					value = String.valueOf((intchannelm*2+1));
				}
				else
				{
					value = String.valueOf((intchannelm*2-16+1));
				}
				break;
			// Channels below 6 map to ch+1 and the rest to ch-5, e.g. 4 gives 5 and 7 gives 2.
			case "TSG30ch1":
				if(intchannelm<6)
				{
					value = String.valueOf((intchannelm+1));
				}
				else
				{
					value = String.valueOf((intchannelm-6+1));
				}
				break;				
			}
		}		
		return value;
	}

}
