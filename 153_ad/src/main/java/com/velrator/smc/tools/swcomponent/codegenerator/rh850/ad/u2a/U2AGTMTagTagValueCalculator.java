/*
 * Reads GTMTagTxt of option GTMTagSetting whatever the tag id, and writes the value as at least
 * four uppercase hex digits followed by "0000"; 26 becomes "001A0000".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.AbstractADCTagCalculator;

import java.util.Locale;

/**
 * 省スペース化のGTMTagオプション計算クラス
 */
public class U2AGTMTagTagValueCalculator extends AbstractADCTagCalculator {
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
		return String.format(Locale.ENGLISH,"%04X", value) + "0000";
	}
}
