/*
 * Computes the DNF module number tag from the unit at Level0: units "1" and "2" give 6 plus the
 * unit, that is 7 or 8, and any other unit gives 11.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ADCAPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class U2CDNFModuleNumCalculator extends AbstractTagValueCalculator
{
	private static final int DNF_MODULE_NUM_BASIC = 6;
	public String getValue()
	{
		try
		{
			int intNumber = 11;
			String channel = getTag().getAdapter(Allocatable.class).getChannel(ChannelLevel.Level0);
			
			if (channel.equals("1") || channel.equals("2"))
			{
				intNumber = DNF_MODULE_NUM_BASIC + Integer.parseInt(channel);
			}
			
			return Integer.toString(intNumber);
		}
		catch(Exception e)
		{
			// Any exception while reading the channel is logged and yields null instead of a
			// number.
			ADCAPlugin.logException(e);
			return null;
		}
	}
}
