/*
 * Formats upper and lower limit values as fixed-width uppercase hex tag text and maps limit tag
 * ids to their option and item ids. getTagValue left-pads the hex form to three digits. It then
 * shifts the value by appending zeros for upper tags, or by adding zeros on both sides for lower
 * tags. getOptionId and getItemId cover upper and lower limits 0 to 7, turning "upLimitNTxt" into
 * "upperLimitN" and "upperLimitNValue", with lower tags handled the same way.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.AbstractTxtTagCalculator;

import java.util.Locale;

/**
 * Upper/Lower Limit Tag Value Calculator <br/>
 * The limit value is written as hex with an effective length of 3 digits
 * 
 */

public class F1KHLimitTagValueCalculator extends AbstractTxtTagCalculator{
	
	private static final int EFFECTIVE_LENGTH = 3;

	/**
	 * Effective length: 3
	 */
	@Override
	protected String getTagValue(long value) {
		String hexValue = Long.toHexString(value);
		StringBuilder tagValue = new StringBuilder();
		// Pads only when the hex form is shorter than three digits; a value above 0xFFF is kept
		// whole, with no padding and no cut.
		for (int index = 0; index < EFFECTIVE_LENGTH - hexValue.length(); index++) {
			tagValue.append("0");
		}
		
		tagValue.append(hexValue);
		// Lower tag ids start with "low" and contain no "up", so they take the else branch; 255
		// becomes "0FF00000" for an upper tag and "00000FF0" for a lower tag.
		if (getTag().getId().contains("up")) {
			tagValue.append("00000");
		} else {
			tagValue.insert(0, "0000");
			tagValue.append("0");
		}
		return tagValue.toString().toUpperCase(Locale.ENGLISH);
	}
	
	protected String getOptionId(String tagId) {
		// Ids outside the sixteen listed tags fall to the default case.
		switch (tagId) {
		case "upLimit0Txt":
			return "upperLimit0";
		case "upLimit1Txt":
			return "upperLimit1";
		case "upLimit2Txt":
			return "upperLimit2";
		case "upLimit3Txt":
			return "upperLimit3";
		case "upLimit4Txt":
			return "upperLimit4";
		case "upLimit5Txt":
			return "upperLimit5";
		case "upLimit6Txt":
			return "upperLimit6";
		case "upLimit7Txt":
			return "upperLimit7";
		case "lowLimit0Txt":
			return "lowerLimit0";
		case "lowLimit1Txt":
				return "lowerLimit1";
		case "lowLimit2Txt":
				return "lowerLimit2";
		case "lowLimit3Txt":
				return "lowerLimit3";
		case "lowLimit4Txt":
				return "lowerLimit4";
		case "lowLimit5Txt":
				return "lowerLimit5";
		case "lowLimit6Txt":
				return "lowerLimit6";
		case "lowLimit7Txt":
				return "lowerLimit7";
		default:
			return "";
		}
	}

	protected String getItemId(String tagId) { 
		// Uses the same tag ids as getOptionId, returning each option id with "Value" appended.
		switch (tagId) {
		case "upLimit0Txt":
			return "upperLimit0Value";
		case "upLimit1Txt":
			return "upperLimit1Value";
		case "upLimit2Txt":
			return "upperLimit2Value";
		case "upLimit3Txt":
			return "upperLimit3Value";
		case "upLimit4Txt":
			return "upperLimit4Value";
		case "upLimit5Txt":
			return "upperLimit5Value";
		case "upLimit6Txt":
			return "upperLimit6Value";
		case "upLimit7Txt":
			return "upperLimit7Value";
		case "lowLimit0Txt":
			return "lowerLimit0Value";
		case "lowLimit1Txt":
				return "lowerLimit1Value";
		case "lowLimit2Txt":
				return "lowerLimit2Value";
		case "lowLimit3Txt":
				return "lowerLimit3Value";
		case "lowLimit4Txt":
				return "lowerLimit4Value";
		case "lowLimit5Txt":
				return "lowerLimit5Value";
		case "lowLimit6Txt":
				return "lowerLimit6Value";
		case "lowLimit7Txt":
				return "lowerLimit7Value";
		default:
			return "";
		}	
	}

}
