/*
 * Maps limit tag IDs such as upLimit3Txt or lowLimit3Txt to the option and item IDs the base
 * calculator reads, then formats the calculated value as eight hex digits for the tag. getOptionId
 * and getItemId stay in step: each tag ID for indices 0 to 6 names an option ending in V and an
 * item ending in Value with the same index. getTagValue picks its layout from the prefix of the
 * tag's own ID.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3.AbstractADCTagCalculator;

import java.util.Locale;

public class C1MLimitTagValueCalculator extends AbstractADCTagCalculator {

	@Override
	protected String getOptionId(String strCalculatorID) {
		
		String optId = "";
		// A tag ID outside these fourteen cases returns an empty string, not null.
		switch(strCalculatorID)
		{
			case "upLimit0Txt":
				optId = "upperLimit0V";
				break;
			case "upLimit1Txt":
				optId = "upperLimit1V";
				break;
			case "upLimit2Txt":
				optId = "upperLimit2V";
				break;
			case "upLimit3Txt":
				optId = "upperLimit3V";
				break;
			case "upLimit4Txt":
				optId = "upperLimit4V";
				break;
			case "upLimit5Txt":
				optId = "upperLimit5V";
				break;
			case "upLimit6Txt":
				optId = "upperLimit6V";
				break;
			case "lowLimit0Txt":
				optId = "lowerLimit0V";
				break;
			case "lowLimit1Txt":
				optId = "lowerLimit1V";
				break;
			case "lowLimit2Txt":
				optId = "lowerLimit2V";
				break;
			case "lowLimit3Txt":
				optId = "lowerLimit3V";
				break;
			case "lowLimit4Txt":
				optId = "lowerLimit4V";
				break;
			case "lowLimit5Txt":
				optId = "lowerLimit5V";
				break;
			case "lowLimit6Txt":
				optId = "lowerLimit6V";
				break;
		}
		return optId ;
	}

	@Override
	protected String getItemId(String strCalculatorID) {
		
		String itemId = "";
		// Uses the same fourteen keys as getOptionId, so lowLimit4Txt gives lowerLimit4Value under
		// option lowerLimit4V.
		switch(strCalculatorID)
		{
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
		}
		return itemId ;
	}

	@Override
	protected String getTagValue(long calculatedValue) {
		
		String tagId = getTag().getId() ;
		String strResult = null ;
		// Upper limits put the value in the top four hex digits: 0x1A2 becomes "01A2" plus "0000",
		// giving "01A20000".
		if (tagId.startsWith("upLimit"))
		{
			strResult = String.format(Locale.ENGLISH, "%04X", calculatedValue) + "0000" ;
		}
		else if (tagId.startsWith("lowLimit"))
		{
			// Lower limits are the value zero-padded to eight hex digits, so 0x1A2 becomes
			// "000001A2"; a tag ID with neither prefix returns null.
			strResult = String.format(Locale.ENGLISH, "%08X", calculatedValue) ;
		}
		
		return strResult;
	}
	
}
