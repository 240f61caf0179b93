/*
 * Formats the conversion-monitor channel tag from the conversionMonitorChannel option's text item,
 * the same for every tag id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.AbstractADCTagCalculator;

import java.util.Locale;

public class U2AMonitorVirChanTagValueCalculator extends AbstractADCTagCalculator {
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
		// The value is written as at least two upper-case hex digits, so 10 becomes "0A".
		return String.format(Locale.ENGLISH, "%02X", value);
	}
}
