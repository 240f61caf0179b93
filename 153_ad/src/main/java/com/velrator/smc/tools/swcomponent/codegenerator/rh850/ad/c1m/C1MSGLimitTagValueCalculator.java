/*
 * Formats limits the same way as C1MLimitTagValueCalculator, but for tag IDs ending in _SG at
 * indices 0 to 2, which map to options ending in S. Item IDs drop that suffix, so upLimit1Txt_SG
 * reads item upperLimit1Value under option upperLimit1S.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3.AbstractADCTagCalculator;

import java.util.Locale;

public class C1MSGLimitTagValueCalculator extends AbstractADCTagCalculator {

	@Override
	protected String getOptionId(String strCalculatorID) {
		
		String optId = "";
		switch(strCalculatorID)
		{
			case "upLimit0Txt_SG":
				optId = "upperLimit0S";
				break;
			case "upLimit1Txt_SG":
				optId = "upperLimit1S";
				break;
			case "upLimit2Txt_SG":
				optId = "upperLimit2S";
				break;
			case "lowLimit0Txt_SG":
				optId = "lowerLimit0S";
				break;
			case "lowLimit1Txt_SG":
				optId = "lowerLimit1S";
				break;
			case "lowLimit2Txt_SG":
				optId = "lowerLimit2S";
				break;
	
		}
		return optId ;
	}

	@Override
	protected String getItemId(String strCalculatorID) {
		
		String itemId = "";
		switch(strCalculatorID)
		{
			case "upLimit0Txt_SG":
				itemId = "upperLimit0Value";
				break;
			case "upLimit1Txt_SG":
				itemId = "upperLimit1Value";
				break;
			case "upLimit2Txt_SG":
				itemId = "upperLimit2Value";
				break;
			case "lowLimit0Txt_SG":
				itemId = "lowerLimit0Value";
				break;
			case "lowLimit1Txt_SG":
				itemId = "lowerLimit1Value";
				break;
			case "lowLimit2Txt_SG":
				itemId = "lowerLimit2Value";
				break;
	
		}
		return itemId ;
	}

	@Override
	protected String getTagValue(long calculatedValue) {
		
		String tagId = getTag().getId() ;
		String strResult = null ;
		// The _SG tag IDs still start with upLimit or lowLimit, so upper limits become four hex
		// digits plus "0000" and lower limits eight zero-padded digits; any other ID returns null.
		if (tagId.startsWith("upLimit"))
		{
			strResult = String.format(Locale.ENGLISH, "%04X", calculatedValue) + "0000" ;
		}
		else if (tagId.startsWith("lowLimit"))
		{
			strResult = String.format(Locale.ENGLISH, "%08X", calculatedValue) ;
		}
		
		return strResult;
	}
	
}
