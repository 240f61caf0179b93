/*
 * Maps scan-group pointer tag IDs for groups 0 to 4 to option and item IDs and formats the
 * calculated value as a four-digit hex string. Option IDs equal the tag IDs, and item IDs add the
 * suffix Value. Unknown tag IDs get an empty string from both.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3.AbstractADCTagCalculator;

import java.util.Locale;

public class C1MPointerTagValueCalculator extends AbstractADCTagCalculator {

	@Override
	protected String getOptionId(String strCalculatorID) {

		String optId = "";
		switch(strCalculatorID)
		{
			case "grp0StartPointer":
				optId = "grp0StartPointer";
				break;
			case "grp0EndPointer":
				optId = "grp0EndPointer";
				break;
			case "grp1StartPointer":
				optId = "grp1StartPointer";
				break;

			case "grp1EndPointer":
				optId = "grp1EndPointer";
				break;

			case "grp2StartPointer":
				optId = "grp2StartPointer";
				break;

			case "grp2EndPointer":
				optId = "grp2EndPointer";
				break;

			case "grp3StartPointer":
				optId = "grp3StartPointer";
				break;

			case "grp3EndPointer":
				optId = "grp3EndPointer";
				break;
			case "grp4StartPointer":
				optId = "grp4StartPointer";
				break;
			case "grp4EndPointer":
				optId = "grp4EndPointer";
				break;
		}
		return optId ;

	}

	@Override
	protected String getItemId(String strCalculatorID) {

		String itemId = "";
		// Covers the same ten tag IDs as getOptionId, each mapped to its own ID plus Value, for
		// example grp2EndPointer to grp2EndPointerValue.
		switch(strCalculatorID)
		{
			case "grp0StartPointer":
					itemId = "grp0StartPointerValue";
				break;
			case "grp0EndPointer":
				itemId = "grp0EndPointerValue";
			break;
			case "grp1StartPointer":
				itemId = "grp1StartPointerValue";
			break;
			case "grp1EndPointer":
				itemId = "grp1EndPointerValue";
			break;
			case "grp2StartPointer":
				itemId = "grp2StartPointerValue";
			break;
			case "grp2EndPointer":
				itemId = "grp2EndPointerValue";
			break;
			case "grp3StartPointer":
				itemId = "grp3StartPointerValue";
			break;
			case "grp3EndPointer":
				itemId = "grp3EndPointerValue";
			break;
			case "grp4StartPointer":
				itemId = "grp4StartPointerValue";
			break;
			case "grp4EndPointer":
				itemId = "grp4EndPointerValue";
			break;


		}
		return itemId ;

	}


	@Override
	protected String getTagValue(long calculatedValue) {

		String tagId = getTag().getId() ;
		String strResult = null ;
		// Start pointers are zero-padded to four hex digits, so 0x12 becomes "0012".
		if (tagId.endsWith("StartPointer"))
		{
			strResult = String.format(Locale.ENGLISH, "%04X", calculatedValue) ;
		}
		else if (tagId.endsWith("EndPointer"))
		{
			// End pointers keep the value in the high byte: 0x12 becomes "12" plus "00", giving
			// "1200".
			strResult = String.format(Locale.ENGLISH, "%02X", calculatedValue) + "00" ;
		}

		// A tag ID ending in neither suffix returns null.
		return strResult;
	}

}
