/*
 * Static helpers that map the selection id of a period-unit or clock-division option to a number,
 * each falling back to a neutral value for unmatched ids.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.extpwm;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class CalculatorUtility {

	/**
	 * Units per second for the selected unit: "ns" 1e9, "us" 1e6, "ms" 1e3, anything else 1.
	 */
	public static long getScale(IOption optPeriodUnit) {
		long scale = 1;
		String id = optPeriodUnit.getSelection().getId();
		switch (id) {
		case "ns":
			scale = (long) 1e9;
			break;
		case "us":
			scale = (long) 1e6;
			break;
		case "ms":
			scale = (long) 1e3;
			break;
		}
		return scale;
	}

	/**
	 * "us" gives 3 fraction digits, "ms" 6, any other id 0.
	 */
	public static int getFractionDigits(IOption optPeriodUnit) {
		int fractionDigits = 0;
		String id = optPeriodUnit.getSelection().getId();
		switch (id) {
		case "us":
			fractionDigits = 3;
			break;
		case "ms":
			fractionDigits = 6;
			break;

		}
		return fractionDigits;
	}

	/**
	 * "clk2" through "clk32" give their divisor; "clk" and unknown ids give 1.
	 */
	public static int getDivision(IOption optClockDivision) {
		int division = 1;
		String id = optClockDivision.getSelection().getId();
		switch(id){
		case "clk":division = 1;break;
		case "clk2":division = 2;break;
        case "clk4":division = 4;break;
        case "clk8":division = 8;break;
        case "clk32":division = 32;break;		
		}
		return division;
	}

}
