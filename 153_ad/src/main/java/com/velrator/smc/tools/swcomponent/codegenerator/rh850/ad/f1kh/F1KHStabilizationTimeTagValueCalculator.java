/*
 * Maps stabilization_time0..7 tags to the mpxStabilizationTimeN option and its
 * mpxStabilizationTimeNValue item, and renders the value as eight or more uppercase hex
 * characters. An unknown tag maps to empty ids.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.AbstractTxtTagCalculator;

import java.util.Locale;

public class F1KHStabilizationTimeTagValueCalculator extends AbstractTxtTagCalculator {

	private static final int EFFECTIVE_LENGTH = 4;

	@Override
	protected String getOptionId(String tagId) {
		switch (tagId) {
		case "stabilization_time0":
			return "mpxStabilizationTime0";
		case "stabilization_time1":
			return "mpxStabilizationTime1";
		case "stabilization_time2":
			return "mpxStabilizationTime2";
		case "stabilization_time3":
			return "mpxStabilizationTime3";
		case "stabilization_time4":
			return "mpxStabilizationTime4";
		case "stabilization_time5":
			return "mpxStabilizationTime5";
		case "stabilization_time6":
			return "mpxStabilizationTime6";
		case "stabilization_time7":
			return "mpxStabilizationTime7";
		}
		return "";
	}

	@Override
	protected String getItemId(String tagId) {
		switch (tagId) {
		case "stabilization_time0":
			return "mpxStabilizationTime0Value";
		case "stabilization_time1":
			return "mpxStabilizationTime1Value";
		case "stabilization_time2":
			return "mpxStabilizationTime2Value";
		case "stabilization_time3":
			return "mpxStabilizationTime3Value";
		case "stabilization_time4":
			return "mpxStabilizationTime4Value";
		case "stabilization_time5":
			return "mpxStabilizationTime5Value";
		case "stabilization_time6":
			return "mpxStabilizationTime6Value";
		case "stabilization_time7":
			return "mpxStabilizationTime7Value";
		}
		return "";
	}

	@Override
	protected String getTagValue(long value) {
		String temp = Long.toHexString(value);
		StringBuilder sb = new StringBuilder();
		sb.append("0000");
		for (int i = 0; i < (EFFECTIVE_LENGTH - temp.length()); i++) {
			sb.append("0");
		}
		sb.append(temp);
		return sb.toString().toUpperCase(Locale.ENGLISH);
	}

}
