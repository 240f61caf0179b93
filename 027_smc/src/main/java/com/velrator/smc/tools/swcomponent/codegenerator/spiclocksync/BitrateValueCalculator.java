/*
 * Validates a typed target bitrate against a range derived from the peripheral clock, then reports
 * the achieved bitrate and its percentage error. calculateInput parses the text, refreshes the
 * range and records an issue. calculateRegisterValue and calculateActualInput both compute through
 * updateBitrateValue, which fills actualBR and strError. Subclasses supply the range through
 * updateModuleRange and actualBR through updateModuleValue.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

import java.util.Locale;

public class BitrateValueCalculator extends AbstractItemValueCalculator {

	protected double actualBR;
	protected String strError;

	protected double pclk;
	protected IInputSocket inputPclk;

	protected double min;
	protected double max;
	
	protected String sMin;
	protected String sMax;

	protected void calculateRegisterValue() {
		updateBitrateValue(getInput());
	}

	protected void calculateActualInput() {
		IIssue issue = getIssue();
		// After an error issue, the actual value is recomputed from the item default, so the
		// display never reflects rejected input.
		if ((issue != null) && (issue.getType() == SeverityType.Error)){
			updateBitrateValue(getItem().getDefaultValue());
		}
		
		String actInput = valueToString(actualBR);
		// For example, an actual bitrate of 9615.385 with 0.16 percent error gives
		// "9615.385;0.16".
		setActualInput(actInput + ";" + strError);
	}

	protected void calculateInput() {
		updateBitrateRange();
		IItem item = getItem();
		String strInput = item.getInput().trim();
		double input;
		try {
			// Hex text is parsed as a base-16 long, so "0x10" gives 16; any other letter,
			// including an exponent as in "1e3", is reported as a format issue.
			if (strInput.startsWith("0x") ||
					strInput.startsWith("0X")) {
				input = Long.parseLong(strInput.substring(2), 16);
			}else if (strInput.matches(".*[a-z].*") || strInput.matches(".*[A-Z].*")) {
				DoubleFormatIssue issue = new DoubleFormatIssue();
				setIssue(issue);
				return;
			}
			else {
				input = Double.parseDouble(strInput);
			}
		}catch (NumberFormatException e) {
			DoubleFormatIssue issue = new DoubleFormatIssue();
			setIssue(issue);
			return;
		}
		/*check range*/
		if ((input < min) || (max < input)){
			OutRangeIssue issue = new OutRangeIssue();
			issue.setRange(sMax, sMin);
			setIssue(issue);
			return;
		}
		setInput(input);
		// Valid input still gets an informational issue so the allowed range is shown.
		RangeInformation issue = new RangeInformation();
		issue.setRange(sMax, sMin);
		setIssue(issue);
	}

	protected void updateBitrateRange(){
		Double frequency = (Double)inputPclk.getValue();
		// A null or zero frequency falls back to the default; otherwise it is divided by 1000, so
		// 48000 becomes 48.
		if ((frequency == null) || (Double.compare(frequency, 0)== 0)){
			pclk = (Double)inputPclk.getDefaultValue();
		}else{
			pclk = frequency/1000;
		}
		
		updateModuleRange();
		
		// Rounding the bounds to three decimals and parsing them back makes the range check use
		// the same values that are displayed.
		sMin = valueToString(min);
		sMax = valueToString(max);	
		
		try {
			min = Double.parseDouble(sMin);
			max = Double.parseDouble(sMax);	
		}
		catch (NumberFormatException e) {
			// keep the previous range
		}
		
	}

	protected void updateModuleRange(){
	}

	/**
	 * Calculate value of register, actual bitrate and error rate
	 * @param input target bitrate
	 */
	protected void updateBitrateValue(double input){
		updateModuleValue(input);
		
		String strActual = valueToString(actualBR);
		// actualBR is rounded to three decimals before the error is computed; input 9600 with
		// actual 9615.385 gives 0.16026, shown as "0.16".
		actualBR = Double.parseDouble(strActual);
		
		double errorBR = (actualBR - input)*100/input;
		
		strError = valueToString(errorBR);
	}
	
	protected void updateModuleValue(double input){

	}
	
	private String valueToString(double actualValue){
		String actualString = String.format(Locale.ENGLISH, "%.3f", actualValue);
		return removeTrailingZero(actualString);
	}
	
	private String removeTrailingZero(String s) {
        // Zeros are stripped only when a decimal point exists, so "100" stays as it is, "2.500"
        // becomes "2.5" and "3.000" becomes "3".
        return s.indexOf('.') < 0
                ? s
                : s.replaceAll("0*$", "")
                        .replaceAll("\\.$", "");
    }
}
