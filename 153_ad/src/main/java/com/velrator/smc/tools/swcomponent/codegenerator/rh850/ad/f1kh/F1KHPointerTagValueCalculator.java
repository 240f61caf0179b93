/*
 * Maps the six group start and end pointer tags to their option and item ids, and formats a
 * pointer as "000000" followed by its hex digits padded to at least EFFECTIVE_LENGTH. An unknown
 * tag maps to an empty id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.AbstractTxtTagCalculator;

import java.util.Locale;

public class F1KHPointerTagValueCalculator extends AbstractTxtTagCalculator {
	private static final int EFFECTIVE_LENGTH = 2;

	@Override
	protected String getOptionId(String tagId) {
		switch (tagId) {
		case "grp1StartPointerTxt":
			return "grp1StartPointer";
		case "grp2StartPointerTxt":
			return "grp2StartPointer";
		case "grp3StartPointerTxt":
			return "grp3StartPointer";
		case "grp1EndPointerTxt":
			return "grp1EndPointer";
		case "grp2EndPointerTxt":
			return "grp2EndPointer";
		case "grp3EndPointerTxt":
			return "grp3EndPointer";
		}
		return "";
	}

	@Override
	protected String getItemId(String tagId) {
		switch (tagId) {
		case "grp1StartPointerTxt":
			return "grp1StartPointerValue";
		case "grp2StartPointerTxt":
			return "grp2StartPointerValue";
		case "grp3StartPointerTxt":
			return "grp3StartPointerValue";
		case "grp1EndPointerTxt":
			return "grp1EndPointerValue";
		case "grp2EndPointerTxt":
			return "grp2EndPointerValue";
		case "grp3EndPointerTxt":
			return "grp3EndPointerValue";
		}
		return "";
	}

	@Override
	protected String getTagValue(long value) {
		String temp = Long.toHexString(value);
		StringBuilder sb = new StringBuilder("000000");
		for (int i = 0; i < (EFFECTIVE_LENGTH - temp.length()); i++) {
			sb.append("0");
		}
		sb.append(temp);
		return sb.toString().toUpperCase(Locale.ENGLISH);
	}
}
