/*
 * Maps each of four input-channel tag ids to the option of the same name and to the item of that
 * name plus Value, e.g. ISOVDDInputChannel to ISOVDDInputChannelValue, and prints the value as
 * eight-digit uppercase hex.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.AbstractADCTagCalculator;

import java.util.Locale;

public class U2BVCCInputChannelCalculator extends AbstractADCTagCalculator{

	@Override
	protected String getOptionId(String tagId) {
		// A null tagId throws NullPointerException here, because the switch is on a String.
		switch(tagId){
		case "VCCInputChannel":
			return "VCCInputChannel";
		case "E0VCCInputChannel":
			return "E0VCCInputChannel";
		case "ISOVDDInputChannel":
			return "ISOVDDInputChannel";
		case "AWOVDDInputChannel":
			return "AWOVDDInputChannel";
		}
		// Any other tag id yields an empty string; getItemId does the same.
		return "";
	}

	@Override
	protected String getItemId(String tagId) {
		switch(tagId){
		case "VCCInputChannel":
			return "VCCInputChannelValue";
		case "E0VCCInputChannel":
			return "E0VCCInputChannelValue";
		case "ISOVDDInputChannel":
			return "ISOVDDInputChannelValue";
		case "AWOVDDInputChannel":
			return "AWOVDDInputChannelValue";
		}
		return "";
	}
	
	@Override
	protected String getTagValue(long value) {
		return String.format(Locale.ENGLISH,"%08X", value);
	}
}
