/*
 * Provides the start and end pointer tags of scan groups 0 to 4 to AbstractADCTagCalculator. It
 * gives the option id and item id each tag reads, and formats the number found there as
 * hexadecimal text for the tag.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.AbstractADCTagCalculator;

import java.util.Locale;

public class U2CPointerTagValueCalculator extends AbstractADCTagCalculator{

	@Override
	protected String getOptionId(String tagId) {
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
		// The tag id suffix picks the format. A start pointer prints at least four hex digits, so
		// 10 gives "000A". An end pointer prints at least two hex digits followed by "00", so 10
		// gives "0A00". Any other tag returns null.
		String tagId = getTag().getId();
		
		if(tagId.endsWith("StartPointer")) {
			return String.format(Locale.ENGLISH, "%04X", value);
		}else if (tagId.endsWith("EndPointer")){
			return String.format(Locale.ENGLISH, "%02X", value)+"00";
		} 
		return null;
	}

}
