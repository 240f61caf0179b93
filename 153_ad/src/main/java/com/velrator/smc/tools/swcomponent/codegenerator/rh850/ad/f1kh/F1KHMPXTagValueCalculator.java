/*
 * Formats the mpx value tag as hex with four leading and three trailing zeros, uppercased in the
 * English locale. For example, 0x1A becomes "00001A000". The digits are not padded, so the length
 * varies with the value, and both option and item ids are fixed whatever the tag.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.AbstractTxtTagCalculator;

import java.util.Locale;

public class F1KHMPXTagValueCalculator extends AbstractTxtTagCalculator {

	@Override
	protected String getTagValue(long value) {
		String temp = Long.toHexString(value);
		StringBuilder sb = new StringBuilder();
		sb.append("0000");
		sb.append(temp);
		sb.append("000");
		return sb.toString().toUpperCase(Locale.ENGLISH);
	}

	@Override
	protected String getOptionId(String tagId) {
		return "mpxValueSetting";
	}

	@Override
	protected String getItemId(String tagId) {
		return "mpxValueSettingValue";
	}

}
