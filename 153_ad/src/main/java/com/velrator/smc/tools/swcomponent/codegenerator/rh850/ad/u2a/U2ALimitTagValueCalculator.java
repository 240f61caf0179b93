/*
 * Maps each limit tag to its option and item, and formats the value read from them. Tags
 * upLimit0Txt to upLimit7Txt map to upperLimitN and upperLimitNValue. Tags lowLimit0Txt to
 * lowLimit7Txt map to lowerLimitN and lowerLimitNValue.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.AbstractADCTagCalculator;

import java.util.Locale;

/**
 * 省スペース化のLimitTagオプション計算クラス 
 */
public class U2ALimitTagValueCalculator extends AbstractADCTagCalculator {
	@Override
	protected String getOptionId(String tagId) {
		switch(tagId) {
		case "upLimit0Txt": return "upperLimit0";
		case "upLimit1Txt": return "upperLimit1";
		case "upLimit2Txt": return "upperLimit2";
		case "upLimit3Txt": return "upperLimit3";
		case "upLimit4Txt": return "upperLimit4";
		case "upLimit5Txt": return "upperLimit5";
		case "upLimit6Txt": return "upperLimit6";
		case "upLimit7Txt": return "upperLimit7";
		case "lowLimit0Txt": return "lowerLimit0";
		case "lowLimit1Txt": return "lowerLimit1";
		case "lowLimit2Txt": return "lowerLimit2";
		case "lowLimit3Txt": return "lowerLimit3";
		case "lowLimit4Txt": return "lowerLimit4";
		case "lowLimit5Txt": return "lowerLimit5";
		case "lowLimit6Txt": return "lowerLimit6";
		case "lowLimit7Txt": return "lowerLimit7";
		// Unknown tag ids map to an empty id rather than null.
		default: return "";
		}
	}

	@Override
	protected String getItemId(String tagId) {
		// Takes the same tag ids as getOptionId, each mapped to that option's Value item.
		switch(tagId) {
		case "upLimit0Txt": return "upperLimit0Value";
		case "upLimit1Txt": return "upperLimit1Value";
		case "upLimit2Txt": return "upperLimit2Value";
		case "upLimit3Txt": return "upperLimit3Value";
		case "upLimit4Txt": return "upperLimit4Value";
		case "upLimit5Txt": return "upperLimit5Value";
		case "upLimit6Txt": return "upperLimit6Value";
		case "upLimit7Txt": return "upperLimit7Value";
		case "lowLimit0Txt": return "lowerLimit0Value";
		case "lowLimit1Txt": return "lowerLimit1Value";
		case "lowLimit2Txt": return "lowerLimit2Value";
		case "lowLimit3Txt": return "lowerLimit3Value";
		case "lowLimit4Txt": return "lowerLimit4Value";
		case "lowLimit5Txt": return "lowerLimit5Value";
		case "lowLimit6Txt": return "lowerLimit6Value";
		case "lowLimit7Txt": return "lowerLimit7Value";
		default: return "";
		}
	}

	@Override
	protected String getTagValue(long value) {
		String tagId = this.getTag().getId();
		// Upper limits take at least four hex digits followed by "0000", and lower limits take
		// eight hex digits. For example, 291 gives "01230000" as an upper limit and "00000123" as
		// a lower one.
		if(tagId.startsWith("upLimit")) {
			return String.format(Locale.ENGLISH,"%04X", value) + "0000";
		} else if(tagId.startsWith("lowLimit")) {
			return String.format(Locale.ENGLISH,"%08X", value);
		}
		// A tag id with neither prefix gives null.
		return null;
	}
}
