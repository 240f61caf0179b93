/*
 * Turns the allocatable's level 0 channel into an external interrupt number string, and returns
 * null when the channel is null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * calculate ADC external interrupt number. <br/>
 * channels 1 and 2 are swapped before adding the base number
 */
public class U2BExternalNumCalculator extends AbstractTagValueCalculator
{
	public static final int INTADC0ERR_INT_NUM = 437;

	public String getValue()
	{
		String channel = getTag().getAdapter(Allocatable.class).getChannel(ChannelLevel.Level0);

		if (null == channel)
		{
			return null;
		}

		if (channel.equals("1"))
		{
			channel = "2";
		}
		else if (channel.equals("2"))
		{
			channel = "1";
		}

		// Example: channel 1 becomes 2, giving 2 + 437 = 439. Channel 0 gives 437 and channel 3
		// gives 440.
		String errIntNum = String.valueOf(Integer.parseInt(channel) + INTADC0ERR_INT_NUM);

		return errIntNum;
	}
}
