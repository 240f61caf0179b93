/*
 * Builds the MPX channel tag value from the mpxChannelTxt item of the mpxChannelSetting option, as
 * six uppercase hex digits followed by two zeros.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.AbstractADCTagCalculator;

import java.util.Locale;

public class U2CMPXChannelCalculator extends AbstractADCTagCalculator {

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
		// Example: 0x5 gives "000005" plus "00", which is "00000500".
		String hex = String.format(Locale.ENGLISH, "%06X", value) + "00";
	  return hex;
	}
}
