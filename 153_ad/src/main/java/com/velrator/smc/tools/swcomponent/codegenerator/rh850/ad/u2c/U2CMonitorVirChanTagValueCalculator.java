/*
 * Builds the conversion monitor channel tag value from the conversionMonitorChannelTxt item of the
 * conversionMonitorChannel option, as at least two uppercase hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.AbstractADCTagCalculator;

import java.util.Locale;

public class U2CMonitorVirChanTagValueCalculator extends AbstractADCTagCalculator{
	
	@Override
	protected String getOptionId(String tagId) {
		return "conversionMonitorChannel";
	}

	@Override
	protected String getItemId(String tagId) {
		return "conversionMonitorChannelTxt";
	}

	@Override
	protected String getTagValue(long value) {
		// Example: 10 gives "0A", and values above 0xFF give more than two digits.
		return String.format(Locale.ENGLISH, "%02X", value);
	}
}
