/*
 * Gives the base ADC tag calculator fixed mpx option and item ids for every tag, and formats the
 * value as six hex digits followed by 00.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.AbstractADCTagCalculator;

import java.util.Locale;

public class U2BMPXChannelCalculator extends AbstractADCTagCalculator
{

	@Override
	protected String getOptionId(String tagId)
	{
		return "mpxChannelSetting";
	}

	@Override
	protected String getItemId(String tagId)
	{
		return "mpxChannelTxt";
	}

	@Override
	protected String getTagValue(long value)
	{
		// Example: 5 gives 00000500.
		return String.format(Locale.ENGLISH, "%06X", value) + "00";
	}

}
