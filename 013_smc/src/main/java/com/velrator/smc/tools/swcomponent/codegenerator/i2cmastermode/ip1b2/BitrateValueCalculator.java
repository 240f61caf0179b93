/*
 * Turns a typed I2C bit rate into register settings by an exhaustive search against the clock read
 * from the CountingClockB input socket, which registerCalculateTriggers subscribes to.
 * calculateInput refreshes pclk and the allowed range, parses the text, and records a format,
 * range or range-information issue. calculateRegisterValue then searches divider settings for the
 * rate closest to the input, and calculateActualInput publishes the achieved rate and percent
 * error. pclk is set only in updateBitrateRange, so the search relies on calculateInput having
 * run. The results stay in fields that the getters read.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1b2;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Locale;

public class BitrateValueCalculator extends AbstractItemValueCalculator {

	protected IInputSocket inputPclk;

	protected IOption optModulation;

	protected double pclk;

	protected double min;

	protected double max;

	protected String strError;

	protected double inputBitrateValue;

	protected double actualBR;

	protected int regBRR;

	protected int regMDDR;

	protected int regCKS;
	
	protected int resS;
	
    protected String sMin;
	
	protected String sMax;
	
	protected double frequeValue;
	
	public String getBitrateError() {
		return strError;
	}
	
	public int getMDDRValue() {
		return regMDDR;
	}
	
	public int getCksValue() {
		return regCKS;
	}
	
	public Integer getBrrValue() {
		return regBRR;
	}
	
	public Integer getRessValue() {
		return resS;
	}
	
	public double getFrequeValue() {
		return frequeValue;
	}
	

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource source = getItem()
				.getOption().getPeers();
		inputPclk = source.getInputSocket("CountingClockB");
		registerCalculateTrigger(inputPclk);
	}

	@Override
	protected void calculateRegisterValue() {
		updateBitrateValue(getInput());
	}

	@Override
	protected void calculateActualInput() {
		IIssue issue = getIssue();
		// After an Error issue the typed rate is not used, so the item's default rate is searched
		// instead, and the shown actual value and error come from that default.
		if (issue != null && issue.getType() == SeverityType.Error) {
			updateBitrateValue(getItem().getDefaultValue());
		}
		String actInput = valueToString(actualBR);
		// Published as the actual rate and the percent error joined by a semicolon, for example
		// "100;0".
		setActualInput(actInput + ";" + strError);

	}

	@Override
	protected void calculateInput() {

		updateBitrateRange();
		IItem item = getItem();
		String stringInput = (item.getInput()).trim();
		double doubleInput;

		try {
			// A 0x or 0X prefix is read as a hexadecimal integer, so "0x64" gives 100; this check
			// comes before the letter test, which would otherwise reject hex digits.
			if (stringInput.startsWith("0x") || stringInput.startsWith("0X")) {
                 doubleInput=Integer.parseInt(stringInput.substring(2), 16);
                 
			} else {
				// Any other text containing a letter is rejected, which also rules out exponent
				// forms such as 1e2.
				if (stringInput.matches(".*[a-z].*") || stringInput.matches(".*[A-Z].*")) {
					DoubleFormatIssue issue = new DoubleFormatIssue();
					setIssue(issue);
					return;
				}else
				{
				  doubleInput = Double.parseDouble(stringInput);
				}
			}
		} catch (NumberFormatException e) {
			// Empty text, a bare 0x, or bad hex digits end up here as a format issue.
			DoubleFormatIssue issue = new DoubleFormatIssue();
			setIssue(issue);
			return;
		}

		// The bounds are the rounded values from updateBitrateRange, so a rate equal to the
		// displayed maximum is accepted.
		if (doubleInput < min || max < doubleInput) {
			OutRangeIssue issue = new OutRangeIssue();
			issue.setRange(sMax, sMin);
			setIssue(issue);
			return;
		}
		setInput(doubleInput);
		// Valid input still records an issue, one that carries the range as information.
		RangeInformation issue = new RangeInformation();
		issue.setRange(sMax, sMin);
		setIssue(issue);
	}

	private void updateBitrateRange() {
		Double frequency = (Double) inputPclk.getValue();
		// A missing or zero clock value falls back to the socket's default value.
		if (frequency == null
				|| Double.compare(frequency.doubleValue(), 0.0) == 0) {
			pclk = (Double) inputPclk.getDefaultValue();
		} else {
			pclk = frequency;
		}
		getBitrateRange();
		sMin = valueToString(min);
		sMax = valueToString(max);
		try {
            // Parsing the formatted strings back makes min and max equal the three-decimal values
            // shown to the user, so the range check agrees with the message.
            min = Double.parseDouble(sMin);
            max = Double.parseDouble(sMax);
		} catch (NumberFormatException e) {
			    return;
		}
	}
	
	/**
	 * min uses the slowest divisor of updateBitrateValue (n = 3, BRR = 255) and max uses the
	 * fastest (n = 0, BRR = 0), both scaled by 1000; with pclk = 32000000, min = 32000000 /
	 * 524288000, about 0.061, and max = 1000, which is capped to 400.
	 */
	protected void getBitrateRange() {
		min  = pclk / (64 * 1000 * Math.pow(2, 5) * 256);
		max  = pclk / (64 * 1000 * Math.pow(2, -1) * 1);
		 
		if (max > 400) {
			 max = 400;
		}
		
		 min = Math.round(min *1000)/1000.0;
		 max = Math.round(max * 1000)/1000.0;
	}


	/**
	 * Tries every BRR from 0 to 255 with every n from 0 to 3, using the frequency pclk / (64 *
	 * 2^(2n-1) * (BRR + 1)), and keeps the pair nearest to bitrate * 1000; because the test is
	 * strict <, the lowest BRR and then the lowest n win a tie. With pclk = 32000000 and bitrate
	 * 100, n = 0 and BRR = 9 give exactly 100000, so regBRR = 9, regCKS = 0, actualBR = 100 and
	 * the error is 0.
	 */
	protected void updateBitrateValue(double bitrate) {
		Double minError = Double.MAX_VALUE;
		Double rescalcFrequency = 0.0,error;
		Integer resBRRValue = 0;
		Integer rescksValue = 0;
		// regMDDR always ends up as 0xFF, because the search never changes this value.
		Integer resmddr = 0xFF;
		for (int tempBRR = 0x00; tempBRR <= 0xFF; tempBRR++) {
			for (int n = 0; n <= 3; n++) {
				Double calcFrequency = pclk
						/ (64 * Math.pow(2, 2 * n - 1) * (tempBRR + 1));
				error = Math.abs(bitrate * 1000 - calcFrequency);
				if (error < minError) {
					minError = error;
					rescalcFrequency = calcFrequency;
					resBRRValue = tempBRR;
					rescksValue = n;
				}
			}
		}
			regMDDR = resmddr;
			regBRR = resBRRValue;
			frequeValue = rescalcFrequency;
			regCKS = rescksValue;
			regMDDR = resmddr;
			inputBitrateValue = bitrate * 1000;
			actualBR = rescalcFrequency/ 1000;
			// The percent error is (actual - target) * 100 / target, so it is negative when the
			// achieved rate is below the requested one.
			double errorBR = ((rescalcFrequency) - (inputBitrateValue))* 100;
			errorBR/= inputBitrateValue;
			strError = valueToString(errorBR);
	}

	protected String valueToString(double actualValue) {
		// Locale.ENGLISH keeps "." as the decimal separator, so updateBitrateRange can parse the
		// result back.
		String actualString = String.format(Locale.ENGLISH, "%.3f", actualValue);
		return removeTrailingZero(actualString);
	}

	protected static String removeTrailingZero(String s) {
		// Text without a dot is returned unchanged, so an integer such as "100" keeps its zeros.
		if (s.indexOf('.') < 0) {
			return s;
		}

		// Strips trailing zeros and then a bare trailing dot, so "400.000" becomes "400" and
		// "12.500" becomes "12.5".
		return s.replaceAll("0*$", "").replaceAll("\\.$", "");
	}

}
