/*
 * Resolves the four supply-voltage input channel tags. The option id equals the tag id and the
 * item id adds a Value suffix, so E0VCCInputChannel maps to E0VCCInputChannelValue. Values are
 * written as at least eight uppercase hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.AbstractADCTagCalculator;

import java.util.Locale;

public class U2AVCCInputChannelCalculator extends AbstractADCTagCalculator {

	@Override
	protected String getOptionId(String tagId) {
		switch(tagId){
		case "VCCInputChannel":
			return "VCCInputChannel";
		case "E0VCCInputChannel":
			return "E0VCCInputChannel";
		case "AWOVDDInputChannel":
			return "AWOVDDInputChannel";
		case "ISOVDDInputChannel":
			return "ISOVDDInputChannel";
		}
		// Any other tag id yields an empty option id, and a null tagId makes the string switch
		// throw NullPointerException.
		return "";
	}

	@Override
	protected String getItemId(String tagId) {
		switch(tagId){
		case "VCCInputChannel":
			return "VCCInputChannelValue";
		case "E0VCCInputChannel":
			return "E0VCCInputChannelValue";
		case "AWOVDDInputChannel":
			return "AWOVDDInputChannelValue";
		case "ISOVDDInputChannel":
			return "ISOVDDInputChannelValue";
		}
		return "";
	}

	@Override
	protected  String getTagValue(long value){
		return String.format(Locale.ENGLISH,"%08X", value);
	}
}
