/*
 * Builds a GTM tag value from the GTMTagTxt item of the GTMTagSetting option, as four uppercase
 * hex digits followed by four zeros.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.AbstractADCTagCalculator;

import java.util.Locale;

public class U2CGTMTagTagValueCalculator extends AbstractADCTagCalculator {

	@Override
	protected String getOptionId(String tagId) {
		return "GTMTagSetting";
	}

	@Override
	protected String getItemId(String tagId) {
		return "GTMTagTxt";
	}

	@Override
	protected String getTagValue(long value) {
		// Example: 0x12 gives "0012" plus "0000", which is "00120000".
		String hex = String.format(Locale.ENGLISH, "%04X", value) + "0000";
		return hex;
	}
}
