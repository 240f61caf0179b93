/*
 * Returns the channel (Level1) as text, or its pair partner, depending on the taudinputsel
 * selection. Both I0 selections return the own channel. Both I1 selections return the partner:
 * channel 6 gives "7" and channel 7 gives "6".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionPinTagMCalculator extends AbstractTagValueCalculator
{

	@Override
	public String getValue()
	{
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();

		String channelm = allocatable.getChannel(ChannelLevel.Level1);
		// The channel is parsed before the option is checked, so a non-numeric channel throws even
		// when the option is absent.
		int intchannelm = Integer.parseInt(channelm);


		IAllocatableOptionSource oss = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		IOption option = oss.getOption("taudinputsel");
		String value = ""; //$NON-NLS-1$

		if (null != option)
		{

				// There is no default branch, so an unmatched selection id leaves the empty
				// string.
				switch (option.getSelection().getId())
				{
				case "TAUD0I0sel":
					value = channelm;
					break;
				case "TAUD0I1sel":
					// For an odd channel, such as 3, this gives 2.
					if(intchannelm % 2 != 0){
						value = String.valueOf((intchannelm - 1));
					}else{
						value = String.valueOf((intchannelm + 1));
					}
					break;
				case "TAUD1I0sel":
					value = channelm;
					break;
				case "TAUD1I1sel":
					if(intchannelm % 2 != 0){
						value = String.valueOf((intchannelm - 1));
					}else{
						value = String.valueOf((intchannelm + 1));
					}
					break;
				}
		}
		return value;
	}
}
