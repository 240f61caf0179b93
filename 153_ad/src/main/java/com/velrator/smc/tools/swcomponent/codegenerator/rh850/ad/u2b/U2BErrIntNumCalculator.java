/*
 * Maps the allocatable's level 0 channel to a fixed error interrupt number string, in which
 * channels 1 and 2 do not follow numeric order.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * calculate ADC error interrupt number. <br/>
 * ADC channel 0	461 <br/>
 * ADC channel 1	463 <br/>
 * ADC channel 2	462 <br/>
 * ADC channel 3	464 <br/>
 */
public class U2BErrIntNumCalculator extends AbstractTagValueCalculator
{

	public String getValue()
	{
		String channel = getTag().getAdapter(Allocatable.class).getChannel(ChannelLevel.Level0);

		// A null channel returns null, and so does any channel other than 0 to 3, which reaches
		// the default branch.
		if (null == channel)
		{
			return null;
		}

		String errIntNum = null;
		switch (channel)
		{
		case "0":
			errIntNum = "461";
			break;
		case "1":
			errIntNum = "463";
			break;
		case "2":
			errIntNum = "462";
			break;
		case "3":
			errIntNum = "464";
			break;
		default:
			break;
		}

		return errIntNum;
	}
}
