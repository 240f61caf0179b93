/*
 * Gives the base ADC tag calculator fixed option and item ids for every tag, and formats the value
 * as four hex digits followed by four zeros.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.AbstractADCTagCalculator;

import java.util.Locale;

public class U2BGTMTagTagValueCalculator extends AbstractADCTagCalculator
{

	@Override
	protected String getOptionId(String tagId)
	{
		return "DEFSetting";
	}

	@Override
	protected String getItemId(String tagId)
	{
		return "GTMTagTxt";
	}

	@Override
	protected String getTagValue(long value)
	{
		// Example: 0x1A gives 001A0000.
		return String.format(Locale.ENGLISH, "%04X", value) + "0000";
	}

}
