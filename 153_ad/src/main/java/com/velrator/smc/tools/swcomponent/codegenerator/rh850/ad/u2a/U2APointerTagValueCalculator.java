/*
 * Turns group start and end pointer values, for groups 0 to 4, into tag text. The tag id selects
 * both the option, which has the same name, and the item, which is the name plus "Value".
 * getTagValue then picks the hex layout from the current tag's id suffix.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.AbstractADCTagCalculator;

import java.util.Locale;

public class U2APointerTagValueCalculator extends AbstractADCTagCalculator {
	@Override
	protected String getOptionId(String tagId) {
		// Each known pointer tag maps to the option of the same name, and unknown tags give an
		// empty string.
		switch (tagId) {
		case "grp0StartPointer":
			return "grp0StartPointer";
		case "grp0EndPointer":
			return "grp0EndPointer";
		case "grp1StartPointer":
			return "grp1StartPointer";
		case "grp1EndPointer":
			return "grp1EndPointer";
		case "grp2StartPointer":
			return "grp2StartPointer";
		case "grp2EndPointer":
			return "grp2EndPointer";
		case "grp3StartPointer":
			return "grp3StartPointer";
		case "grp3EndPointer":
			return "grp3EndPointer";
		case "grp4StartPointer":
			return "grp4StartPointer";
		case "grp4EndPointer":
			return "grp4EndPointer";
		default:
			return "";
		}
	}

	@Override
	protected String getItemId(String tagId) {
		// The item id is the tag id plus "Value", for example grp2EndPointer maps to
		// grp2EndPointerValue. Unknown tags give an empty string.
		switch (tagId) {
		case "grp0StartPointer":
			return "grp0StartPointerValue";
		case "grp0EndPointer":
			return "grp0EndPointerValue";
		case "grp1StartPointer":
			return "grp1StartPointerValue";
		case "grp1EndPointer":
			return "grp1EndPointerValue";
		case "grp2StartPointer":
			return "grp2StartPointerValue";
		case "grp2EndPointer":
			return "grp2EndPointerValue";
		case "grp3StartPointer":
			return "grp3StartPointerValue";
		case "grp3EndPointer":
			return "grp3EndPointerValue";
		case "grp4StartPointer":
			return "grp4StartPointerValue";
		case "grp4EndPointer":
			return "grp4EndPointerValue";
		default:
			return "";
		}
	}

	@Override
	protected String getTagValue(long value) {
		String thiTagId = this.getTag().getId();
		// A start pointer uses four hex digits, so 5 becomes "0005".
		if (thiTagId.endsWith("StartPointer")) {
			return String.format(Locale.ENGLISH, "%04X", value);
		} else if (thiTagId.endsWith("EndPointer")) {
			// An end pointer uses two hex digits followed by "00", so 5 becomes "0500".
			return String.format(Locale.ENGLISH, "%02X", value) + "00";
		}

		// A tag id with neither suffix produces null.
		return null;
	}
}
