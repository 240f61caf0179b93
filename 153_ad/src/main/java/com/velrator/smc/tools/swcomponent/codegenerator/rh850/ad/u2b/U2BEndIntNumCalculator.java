package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * calculate ADC end interrupt number. SGn side, "S" means scan group number
 * <br/>
 * ADC channel 0			Type 1 <br/>
 * ADC channel 1			Type 2 <br/>
 * ADC channel 2			Type 1 <br/>
 * ADC channel 3			Type 2 <br/>
 * scan endint	type1	5*(n/2) + S + 441 <br/>
 * scan endint	type2	5*((n-1)/2) + S + 451 <br/>
 */
public class U2BEndIntNumCalculator extends AbstractTagValueCalculator
{

	public String getValue()
	{
		String adcChannel = getTag().getAdapter(Allocatable.class).getChannel(ChannelLevel.Level0);
		String scanGrpChannel = getTag().getAdapter(Allocatable.class).getChannel(ChannelLevel.Level1);

		int endIntNum = 0;

		// Example: channel 2, scan group 1 gives 5*1+441+1 = 447. Channel 3, group 0 gives
		// 5*1+451+0 = 456.
		switch (adcChannel)
		{
		case "0":
			// channel 0,2 : type 1
			endIntNum = 5 * (Integer.parseInt(adcChannel) / 2) + 441 + Integer.parseInt(scanGrpChannel);
			break;
		case "2":
			// channel 0,2 : type 1
			endIntNum = 5 * (Integer.parseInt(adcChannel) / 2) + 441 + Integer.parseInt(scanGrpChannel);
			break;
		case "1":
			// channel 1,3 : type 2
			endIntNum = 5 * ((Integer.parseInt(adcChannel) - 1) / 2) + 451 + Integer.parseInt(scanGrpChannel);
			break;
		case "3":
			// channel 1,3 : type 2
			endIntNum = 5 * ((Integer.parseInt(adcChannel) - 1) / 2) + 451 + Integer.parseInt(scanGrpChannel);
			break;
		default:
			break;
		}

		// Zero marks an unmatched channel. Every matched channel gives at least 441 when the group
		// is non-negative.
		if (endIntNum == 0)
		{
			return null;
		}
		return Integer.toString(endIntNum);
	}
}
