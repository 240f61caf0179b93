/*
 * Picks register values for a synchronous SCI bit rate. calculateInput parses the typed rate and
 * range-checks it against limits derived from the peripheral clock. updateBitrateValue tries every
 * BRR and CKS pair, and every MDDR too when duty correction is on, to find the closest rate.
 * calculateActualInput reports the actual rate and the percent error. The search reads pclk and
 * max, which updateBitrateRange sets, so the range has to be computed before a search runs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx66t;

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

	protected static final int BRR_MIN = 0;
	protected static final int BRR_MAX = 255;
	
	protected static final int MDDR_MIN = 128;
	protected static final int MDDR_MAX = 255;
	
	protected static final int CKS_MIN = 0;
	protected static final int CKS_MAX = 3;
	
	/**
	 * Register results of the last search, exposed by the getters; MDDR starts at 128, the lowest
	 * value the search tries.
	 */
	protected int regBRR = 0, regMDDR = 128, regCKS = 0;
	
	protected double actualBR, pclk;
	
	protected String strError;
	
	protected IInputSocket inputPclk;
	
	protected IOption optDuty;
	
	protected double min, max;
	protected String sMin, sMax;
	
	public int getBRRValue() {
		return regBRR;
	}
	
	public int getMDDRValue() {
		return regMDDR;
	}

	public int getCKSValue() {
		return regCKS;
	}

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		
		IAllocatableOptionSource options = getItem().getOption().getPeers();
		
		// get different pclk for SCIF mode and SCI mode
		IOption optFIFO = options.getOption("FIFOMode");
		
		// The clock is chosen by whether a FIFOMode option exists among the peers, not by its
		// value.
		if(optFIFO != null) {
			inputPclk = options.getInputSocket("CountingClockA"); // SCIF mode
		}
		else {
			inputPclk = options.getInputSocket("CountingClockB"); // SCI mode
		}
		
		registerCalculateTrigger(inputPclk);
		
		// get duty cycle correction option
		optDuty = options.getOption("DutyCorrection");
		
		if(optDuty != null) {
			registerCalculateTrigger(optDuty);
		}
	}

	protected void calculateRegisterValue() {
		updateBitrateValue(getInput());
	}

	protected void calculateActualInput() {
		IIssue issue = getIssue();
		
		if (issue != null) {
			SeverityType severity = issue.getType();
			
			if (SeverityType.Error == severity) {
				// On an error issue the search reruns on the item's default value, so a rate is
				// still reported.
				double defaultValue = getItem().getDefaultValue();
				updateBitrateValue(defaultValue);
			}
		}

		// Encoded as "actual;error", for example "1000000;0" for an exact match.
		String actInput = valueToString(actualBR);
		setActualInput(actInput + ";" + strError);
	}

	protected void calculateInput() {
		
		// calculate Min and Max bitrate value
		updateBitrateRange();
		
		IItem item = getItem();
		String strInput = item.getInput().trim();
		double input;
		
		try {
			if(strInput.startsWith("0x") || strInput.startsWith("0X")) {
				input = Long.parseLong(strInput.substring(2), 16);
			}
			else {
				// Any letter rejects the text, so exponent forms such as 1e6 are refused; hex was
				// handled above.
				if(strInput.matches(".*[a-z].*") || strInput.matches(".*[A-Z].*")) {
					DoubleFormatIssue issue = new DoubleFormatIssue();
					setIssue(issue);
					return; // not a double format
				}
				
				input = Double.parseDouble(strInput);
			}
		}
		catch (NumberFormatException ex) {
			DoubleFormatIssue issue = new DoubleFormatIssue();
			setIssue(issue);
			return; // not a double or integer format
		}
		
		// min and max here are the rounded values that the range message shows.
		if ((input < min) || (max < input)) {
			OutRangeIssue issue = new OutRangeIssue();
			issue.setRange(sMax, sMin);
			setIssue(issue);
			return; // is not in range
		}
		
		setInput(input);
		
		RangeInformation issue = new RangeInformation();
		issue.setRange(sMax, sMin);
		setIssue(issue);
		
	}

	protected void updateBitrateRange() {
		
		Double frequency = (Double)inputPclk.getValue();
		
		// A missing or zero clock value falls back to the socket's default.
		if(frequency != null && Double.compare(frequency.doubleValue(), 0.0) != 0)
			pclk = frequency;
		else
			pclk = (Double)inputPclk.getDefaultValue();
		
		// Example without duty correction at pclk 64000000: min 976.5625 shows as 976.563, the
		// rate for CKS 3 and BRR 255, and max is 16000000, the rate for CKS 0 and BRR 0.
		if(optDuty != null && !optDuty.isActive("Disable")) {
			min = pclk / 131072.0;
			max = pclk * 255.0 / 2048.0;
		}
		else {
			min = pclk / 65536.0;
			max = pclk / 4.0;
		}
		
		sMin = valueToString(min);
		sMax = valueToString(max);
		
		try
		{
			// Re-parsing makes the limits equal the strings in the message, so an input typed
			// exactly as shown passes.
			min = Double.parseDouble(sMin);
			max = Double.parseDouble(sMax);
		}
		catch(NumberFormatException ex)
		{
			return;
		}
	}
	
	protected void updateBitrateValue(double input) {
		
		if(optDuty != null && !optDuty.isActive("Disable")) {
			calculateValueWithDuty(input);
		}
		else {
			calculateWithoutDuty(input);
		}
		
		double modRatio = 1;
		
		if(optDuty != null && !optDuty.isActive("Disable")) {
			modRatio = (double)256 / regMDDR;
		}
		else {
			modRatio = 1;
		}
		
		// The divisor is 8 * 2^(2n-1) * (N+1) * 256/M: CKS 0 gives 4(N+1) and CKS 3 gives
		// 256(N+1), each scaled by 256/MDDR when duty correction is on.
		double deno = 8 * Math.pow(2, 2 * regCKS - 1) * (regBRR + 1) * modRatio;
		
		actualBR = pclk / deno;
		String strActual = valueToString(actualBR);
		// The rate is rounded to three decimals before the error is taken, so the error matches
		// the displayed rate.
		actualBR = Double.parseDouble(strActual);
		
		// Calculate % error
		double errorBR = (actualBR - input) * 100.0 / input;
		strError = valueToString(errorBR);
	}
	
	protected void calculateWithoutDuty(double input) {
		
		double minVariant = max;
		
		// Example at pclk 64000000 for 1000000: N 3 with n 1 gives 64000000/64 exactly. The later
		// exact match, N 15 with n 0, is not chosen because a tie never replaces a result.
		for(int N = BRR_MIN; N <= BRR_MAX; N ++) {
			for(int n = CKS_MIN; n <= CKS_MAX; n ++) {
				minVariant = calculateBitrateNormal(input, minVariant, N, n);
			}
		}	
	}
	
	protected double calculateBitrateNormal(double input, double minVariant, int brr, int cks) {
		
		double subVariant = minVariant;
		
		int exp = (2 * cks) - 1;
		
		double deno = (8 * Math.pow(2, exp) * (brr + 1));
		
		double bitrate = pclk / deno;
		
		double variant = Math.abs(bitrate - input);
		
		// Strict less-than keeps the first best combination in loop order.
		if(variant < subVariant)
		{
			subVariant = variant;
			regBRR = brr;
			regCKS = cks;
		}
		
		return subVariant;
	}
	
	protected void calculateValueWithDuty(double input) {		
		
		double minVariant = max;
		
		// Each call tries 131072 combinations: 128 MDDR values times 256 BRR values times 4 CKS
		// values.
		for(int M = MDDR_MIN; M <= MDDR_MAX; M ++) {
			for(int N = BRR_MIN; N <= BRR_MAX; N ++) {	
				for(int n = CKS_MIN; n <= CKS_MAX; n ++) {	
					minVariant = calculateBitrateModulate(input, minVariant, M, N, n);
				}
			}
		}	
	}
	
	protected double calculateBitrateModulate(double input, double minVariant, int mddr, int brr, int cks) {
		
		double subVariant = minVariant;
		
		int exp = (2 * cks) - 1;
		
		double deno = (8 * Math.pow(2, exp) * (brr + 1) * (256 / (double)mddr));
		
		double bitrate = pclk / deno;
		
		double variant = Math.abs(bitrate - input);
		
		if(variant < subVariant)
		{
			subVariant = variant;
			regBRR = brr;
			regCKS = cks;
			regMDDR = mddr;
		}
		
		return subVariant;
	}
	
	protected String valueToString(double actualValue) {
		// Locale.ENGLISH keeps "." as the separator, which removeTrailingZero and
		// Double.parseDouble rely on.
		String actualString = String.format(Locale.ENGLISH, "%.3f", actualValue);
		return removeTrailingZero(actualString);
	}
	
	protected String removeTrailingZero(String s) {
		// Without a point nothing is stripped, so "1000" is not cut to "1"; "1.500" becomes "1.5"
		// and "2.000" becomes "2".
		if(s.indexOf('.') < 0)
			return s;
		
		s = s.replaceAll("0*$", "");
		s = s.replaceAll("\\.$", "");
		
		return s;
	}
}
