/*
 * Maps four supply-voltage input channel tags to their option and item ids, and formats the value
 * as eight uppercase hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.AbstractADCTagCalculator;

import java.util.Locale;

public class U2CVCCInputChannelCalculator extends AbstractADCTagCalculator {

	
	@Override
	protected String getOptionId(String tagId) {
		
		// The option id repeats the tag id and the item id adds Value, so VCCInputChannel reads
		// item VCCInputChannelValue.
		switch(tagId) {
			case "AWOVDDInputChannel":
				return "AWOVDDInputChannel";
			case "E0VCCInputChannel":
				return "E0VCCInputChannel";
			case "ISOVDDInputChannel":
				return "ISOVDDInputChannel";
			case "VCCInputChannel":
				return "VCCInputChannel";
			// Any other tag id yields an empty id, and a null tag id throws NullPointerException
			// from the string switch.
			default:
				return "";
		}
	}
	
	@Override
	protected String getItemId(String tagId) {
		switch(tagId) {
			case "AWOVDDInputChannel":
				return "AWOVDDInputChannelValue";
			case "E0VCCInputChannel":
				return "E0VCCInputChannelValue";
			case "ISOVDDInputChannel":
				return "ISOVDDInputChannelValue";
			case "VCCInputChannel":
				return "VCCInputChannelValue";
			default:
				return "";
		}
	}
	
	@Override
	protected String getTagValue(long value) {
		String tabValue = String.format(Locale.ENGLISH,"%08X",value);
		return tabValue;
	}
}
