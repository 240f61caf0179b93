/*
 * Turns a limit tag into a hex string. getOptionId and getItemId map each upLimitNTxt or
 * lowLimitNTxt tag id, with N from 0 to 7, to the upperLimitN or lowerLimitN option and its
 * matching Value item. getTagValue then formats the number according to whether the tag is an
 * upper or a lower limit.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.AbstractADCTagCalculator;

import java.util.Locale;

public class U2CLimitTagValueCalculator extends AbstractADCTagCalculator {

	@Override
	protected String getOptionId(String tagId) {
		String optId = "";
		// A tag id outside the sixteen listed cases leaves optId as the empty string.
		switch(tagId){
		case "upLimit0Txt":
			optId = "upperLimit0";
			break;
		case "upLimit1Txt":
			optId = "upperLimit1";
			break;
		case "upLimit2Txt":
			optId = "upperLimit2";
			break;
		case "upLimit3Txt":
			optId = "upperLimit3";
			break;
		case "upLimit4Txt":
			optId = "upperLimit4";
			break;
		case "upLimit5Txt":
			optId = "upperLimit5";
			break;
		case "upLimit6Txt":
			optId = "upperLimit6";
			break;
		case "upLimit7Txt":
			optId = "upperLimit7";
			break;

		case "lowLimit0Txt":
			optId = "lowerLimit0";
			break;
		case "lowLimit1Txt":
			optId = "lowerLimit1";
			break;
		case "lowLimit2Txt":
			optId = "lowerLimit2";
			break;
		case "lowLimit3Txt":
			optId = "lowerLimit3";
			break;
		case "lowLimit4Txt":
			optId = "lowerLimit4";
			break;
		case "lowLimit5Txt":
			optId = "lowerLimit5";
			break;
		case "lowLimit6Txt":
			optId = "lowerLimit6";
			break;
		case "lowLimit7Txt":
			optId = "lowerLimit7";
			break;
		}
		
		return optId;
	}

	@Override
	protected String getItemId(String tagId) {
		String itemId = "";
		// Uses the same sixteen tag ids as getOptionId; an unmatched id returns the empty string.
		switch(tagId){
		case "upLimit0Txt":
			itemId = "upperLimit0Value";
			break;
		case "upLimit1Txt":
			itemId = "upperLimit1Value";
			break;
		case "upLimit2Txt":
			itemId = "upperLimit2Value";
			break;
		case "upLimit3Txt":
			itemId = "upperLimit3Value";
			break;
		case "upLimit4Txt":
			itemId = "upperLimit4Value";
			break;
		case "upLimit5Txt":
			itemId = "upperLimit5Value";
			break;
		case "upLimit6Txt":
			itemId = "upperLimit6Value";
			break;
		case "upLimit7Txt":
			itemId = "upperLimit7Value";
			break;

		case "lowLimit0Txt":
			itemId = "lowerLimit0Value";
			break;
		case "lowLimit1Txt":
			itemId = "lowerLimit1Value";
			break;
		case "lowLimit2Txt":
			itemId = "lowerLimit2Value";
			break;
		case "lowLimit3Txt":
			itemId = "lowerLimit3Value";
			break;
		case "lowLimit4Txt":
			itemId = "lowerLimit4Value";
			break;
		case "lowLimit5Txt":
			itemId = "lowerLimit5Value";
			break;
		case "lowLimit6Txt":
			itemId = "lowerLimit6Value";
			break;
		case "lowLimit7Txt":
			itemId = "lowerLimit7Value";
			break;
		}
		return itemId;
	}

	@Override
	protected String getTagValue(long value) {
		
		// The format is chosen from this calculator's own tag id, not from the value passed in.
		String optId = this.getTag().getId();
		String hex = "";
		if(optId.startsWith("upLimit")){
			// Upper limits fill the high half: 0x3FF gives "03FF0000".
			hex = String.format(Locale.ENGLISH, "%04X", value) + "0000";
		}else if(optId.startsWith("lowLimit")){
			// Lower limits fill all eight digits: 0x3FF gives "000003FF".
			hex = String.format(Locale.ENGLISH, "%08X", value);
		}else{
			// A tag id with neither prefix yields null.
			return null;
		}	
		return hex;
	}

}
