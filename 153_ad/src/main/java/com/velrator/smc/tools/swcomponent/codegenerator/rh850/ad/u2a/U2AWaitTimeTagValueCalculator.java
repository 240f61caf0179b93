/*
 * Resolves the eight wait time tags, waitTime0 to waitTime7. Each maps to an option id of the same
 * name and an item id with a Value suffix, so waitTime3 maps to waitTime3Value. Values are
 * formatted as uppercase hex.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.AbstractADCTagCalculator;

import java.util.Locale;

public class U2AWaitTimeTagValueCalculator extends AbstractADCTagCalculator {

	@Override
	protected String getOptionId(String tagId) {
		switch(tagId){
		case "waitTime0":
			return "waitTime0";
		case "waitTime1":
			return "waitTime1";
		case "waitTime2":
			return "waitTime2";
		case "waitTime3":
			return "waitTime3";
		case "waitTime4":
			return "waitTime4";
		case "waitTime5":
			return "waitTime5";
		case "waitTime6":
			return "waitTime6";
		case "waitTime7":
			return "waitTime7";
		}
		// Any other tag id yields an empty option id, and a null tagId throws NullPointerException
		// in the switch.
		return "";
	}

	@Override
	protected String getItemId(String tagId) {
		switch(tagId){
		case "waitTime0":
			return "waitTime0Value";
		case "waitTime1":
			return "waitTime1Value";
		case "waitTime2":
			return "waitTime2Value";
		case "waitTime3":
			return "waitTime3Value";
		case "waitTime4":
			return "waitTime4Value";
		case "waitTime5":
			return "waitTime5Value";
		case "waitTime6":
			return "waitTime6Value";
		case "waitTime7":
			return "waitTime7Value";
		}
		return "";
	}

	@Override
	protected  String getTagValue(long value){
		// Width 4 is a minimum, so 300 gives 012C and 70000 gives 11170.
		return String.format(Locale.ENGLISH,"%04X", value);
	}
}
