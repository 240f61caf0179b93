/*
 * Formats the multiplexer channel tag from the mpxChannelSetting option's mpxChannelTxt item, the
 * same option and item for every tag id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.AbstractADCTagCalculator;

import java.util.Locale;

public class U2AMPXChannelCalculator extends AbstractADCTagCalculator {
	@Override
	protected String getOptionId(String tagId) {
		return "mpxChannelSetting";
	}

	@Override
	protected String getItemId(String tagId) {
		return "mpxChannelTxt";
	}

	@Override
	protected String getTagValue(long value) {
		// Six upper-case hex digits are followed by "00", so 0x12 becomes "00001200".
		return String.format(Locale.ENGLISH, "%06X", value) + "00";
	}
}
