/*
 * Converts the PeriodU, PeriodV or PeriodW input into a register count, and turns the count back
 * into a displayed value. registerCalculateTriggers picks the count-clock, edge and unit options
 * that match the item, and subscribes to them and to the MTU_PCLK input. In "cnt" unit the input
 * is an integer count from 2 to 65535. In the time units, updateCntClk first derives the count
 * clock and the allowed time range, and the input is then checked against that range. The register
 * and actual-value steps rely on the cntClk and unitScale values left by the most recent
 * updateCntClk call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The calculator used to calculate PeriodU,V,W.
 */
public class PeriodValueCalculator
	extends
		AbstractItemValueCalculator {

	protected String idCntClk;

	protected String idClkEdg;

	protected String idUnit;

	protected IInputSocket inputPclk;

	protected IOption optCntClk;

	protected IOption optClkEdg;

	protected IOption optUnit;

	/**
	 * Maps a CntClk selection id to its divisor. Ids that are not in the map leave the divisor at
	 * 1.
	 */
	protected static final Map<String, Integer> clkDivisions = new HashMap<String, Integer>();

	// unit
	protected double unitScale;

	// count clock
	protected double cntClk;

	// count range, corresponding to its value/register range respectively
	protected double cntMax;

	/**
	 * Range limits in the selected unit. After updateCntClk they hold the rounded values that were
	 * parsed back from sCntMin and sCntMax.
	 */
	protected double cntMin;

	// actual value under the current setting
	protected String sCntMax;

	/**
	 * Formatted limits, passed to the range issue so that the message shows the same bounds the
	 * check used.
	 */
	protected String sCntMin;
	static {
		clkDivisions.put("Div1", 1);
		clkDivisions.put("Div2", 2);
		clkDivisions.put("Div4", 4);
		clkDivisions.put("Div8", 8);
		clkDivisions.put("Div16", 16);
		clkDivisions.put("Div32", 32);
		clkDivisions.put("Div64", 64);
		clkDivisions.put("Div256", 256);
		clkDivisions.put("Div1024", 1024);
	}

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource options = getItem().getOption().getPeers();
		inputPclk = options.getInputSocket("MTU_PCLK");
		registerCalculateTrigger(inputPclk);

		// Any item id other than PeriodU or PeriodV falls into the W branch.
		String id = getItem().getId();
		if (id.equals("PeriodU")) {
			idCntClk = "CntClkU";
			idClkEdg = "ClkEdgU";
			idUnit = "UnitU";
		} else if (id.equals("PeriodV")) {
			idCntClk = "CntClkV";
			idClkEdg = "ClkEdgV";
			idUnit = "UnitV";
		} else {
			idCntClk = "CntClkW";
			idClkEdg = "ClkEdgW";
			idUnit = "UnitW";
		}

		optCntClk = options.getOption(idCntClk);
		registerCalculateTrigger(optCntClk);
		/** edge selection option may not exist */
		optClkEdg = options.getOption(idClkEdg);
		if (optClkEdg != null) {
			registerCalculateTrigger(optClkEdg);
		}
		optUnit = options.getOption(idUnit);
		registerCalculateTrigger(optUnit);
	}

	/**
	 * updateCntClk has to run before calculateDoubleInput, because the double check compares the
	 * input against cntMin and cntMax. The "cnt" path does not use them.
	 */
	protected void calculateInput() {
		if (optUnit.isActive("cnt")) {
			calculateIntegerInput();
		} else {
			updateCntClk();
			calculateDoubleInput();
		}
	}

	protected void calculateIntegerInput() {
		IItem item = getItem();
		String strInput = item.getInput().trim();

		double input = 0;
		try {
			// Hex is allowed, for example "0x10" gives 16. Text that is not a valid number
			// produces an IntegerFormatIssue and leaves the input unset.
			if (strInput.startsWith("0x") || strInput.startsWith("0X")) {
				input = Long.parseLong(strInput.substring(2), 16);
			} else {
				input = Long.parseLong(strInput);
			}
		} catch (NumberFormatException x) {
			IntegerFormatIssue issue = new IntegerFormatIssue();
			setIssue(issue);
			return;
		}

		// 2 and 65535 are the same count limits that updateCntClk uses to derive the time range.
		if (input < 2 || 65535 < input) {
			OutRangeIssue issue = new OutRangeIssue();
			issue.setRange(Constants.SMAX, Constants.SMIN);
			setIssue(issue);
		} else {
			setInput(input);
			RangeInformation issue = new RangeInformation();
			issue.setRange(Constants.SMAX, Constants.SMIN);
			setIssue(issue);
		}
	}

	protected void calculateDoubleInput() {
		IItem item = getItem();
		String strInput = item.getInput().trim();

		double input = 0;
		try {
			if (strInput.startsWith("0x") || strInput.startsWith("0X")) {
				input = Long.parseLong(strInput.substring(2), 16);
			} else {
				// Any letter is rejected before parsing. This stops forms such as "1e3", "NaN" or
				// "Infinity" from being accepted by Double.parseDouble.
				if(strInput.matches(".*[a-z].*")||strInput.matches(".*[A-Z].*")){
					DoubleFormatIssue issue = new DoubleFormatIssue();
					setIssue(issue);
					return;
				}
				input = Double.parseDouble(strInput);
			}
		} catch (NumberFormatException x) {
			DoubleFormatIssue issue = new DoubleFormatIssue();
			setIssue(issue);
			return;
		}

		if (input < cntMin || cntMax < input) {
			OutRangeIssue issue = new OutRangeIssue();
			issue.setRange(sCntMax, sCntMin);
			setIssue(issue);
		} else {
			setInput(input);
			RangeInformation issue = new RangeInformation();
			issue.setRange(sCntMax, sCntMin);
			setIssue(issue);
		}
	}

	protected void calculateRegisterValue() {
		double input = getInput();

		long regValue = 0;
		if (optUnit.isActive("cnt")) {
			regValue = (long) input;
		} else {
			// Example: 250 us with cntClk 8 and unitScale 1000 gives round(250 * 8 / 1000) = 2.
			regValue = Math.round(input * cntClk / unitScale);
		}

		setRegisterValue(regValue);
	}

	protected void calculateActualInput() {
		long regValue = getRegisterValue();

		String actInput = "";
		if (optUnit.isActive("cnt")) {
			actInput = Long.toString(regValue);
		} else {
			// This reverses the register formula: count 2 with cntClk 8 and unitScale 1000 gives 2
			// * 1000 / 8 = 250.0, which is formatted as "250".
			double actualValue = regValue * unitScale / cntClk;

			actInput = getCntActual(actualValue);
		}

		setActualInput(actInput);
	}

	protected void updateCntClk() {
		/** compute unit adjustment */
		if (optUnit.isActive("ns")) {
			unitScale = 1000 * 1000; // ns / ms
		} else if (optUnit.isActive("us")) {
			unitScale = 1000; // us / ms
		} else {
			unitScale = 1; // ms / ms
		}

		/** compute count clock */
		int edge = 1;
		// The "Both" edge doubles the count clock only while that option is also enabled.
		if (optClkEdg != null) {
			if (optClkEdg.isActive("Both") && optClkEdg.getEnabled()) {
				edge = 2;
			}
		}

		int clkDiv = 1;
		// compute clock division with the option CntClk
		if (clkDivisions.containsKey(optCntClk.getSelection().getId())) {
			clkDiv = clkDivisions.get(optCntClk.getSelection().getId());
		}

		// A null or exactly zero value falls back to the socket's default value. That default is
		// used as is, without the division by 1000.
		Double frequency = (Double) inputPclk.getValue();
		double pclk = 0d;
		if(frequency != null && !(Double.compare(frequency, 0d) == 0)){
			pclk = frequency / 1000;
		}else{
			pclk = (Double)inputPclk.getDefaultValue();
		}
		/*
		 * return count clock in MHz
		 */
		cntClk = pclk * edge / clkDiv;

		/** compute count range */
		cntMin = 2 * unitScale / cntClk;
		cntMax = 65535 * unitScale / cntClk;

		sCntMin = getCntActual(cntMin);
		sCntMax = getCntActual(cntMax);
		// The limits are parsed back from their formatted strings so that the range check matches
		// the displayed precision. If parsing fails, the unrounded values stay in place.
		try {
			cntMin = Double.parseDouble(sCntMin);
			cntMax = Double.parseDouble(sCntMax);
		} catch (NumberFormatException x) {
		}
	}

	/**
	 * Precision depends on the unit: six decimals for "ms", three for "us", and whole numbers for
	 * any other unit. For example, 0.25 in "ms" becomes "0.250000" and then "0.25".
	 */
	protected String getCntActual(double actualValue) {
		String actualString = "";
		if (optUnit.isActive("ms")) {
			actualString = String.format(Locale.ENGLISH, "%.6f", actualValue);
		} else if (optUnit.isActive("us")) {
			actualString = String.format(Locale.ENGLISH, "%.3f", actualValue);
		} else {
			actualString = String.format(Locale.ENGLISH, "%.0f", actualValue);
		}

		return removeTrailingZero(actualString);
	}

	protected String removeTrailingZero(String s) {
		// No floating sign, no need to remove trailing zero
		if (s.indexOf('.') < 0) {
			return s;
		}

		// Strips trailing zeros and then a bare trailing dot, so "250.000" becomes "250." and then
		// "250".
		return s.replaceAll("0*$", "").replaceAll("\\.$", "");
	}

}
