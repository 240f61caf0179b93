package com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * This class is used to common calculate TmPrd when all of Mode values are
 * changed(CalculateTmPrdReg)
 */
public class CalculateTmPrdReg {

	/**
	 * Constructor
	 */
	private CalculateTmPrdReg() {
	}

	/**
	 * Calculate Period Value
	 * 
	 * @param gptMode
	 *            gpt mode
	 * @param inputAClock
	 *            PCLKA
	 * @param optCLKSRC
	 *            CLKSRC
	 * @param optTMRPRD
	 *            TmrPrd
	 * @param optUnit
	 *            GptUnit
	 * @return period reg
	 */
	public static int calulateReg(String gptMode, IInputSocket inputAClock, IOption optCLKSRC, IOption optTMRPRD,
			IOption optUnit) {
		// get inputted value
		String tmPeriod = optTMRPRD.getSelection().getInput();

		// get GPT clock
		double clockGPTFreq = calculateGPTFreq(inputAClock, optCLKSRC);

		// calculate Period Value
		int periodReg;
		// The "Count" unit takes the period as a raw integer count; every other unit is a time
		// value parsed as a double and converted with the GPT clock.
		if (optUnit.isActive(CalculateTmPrdReg.COUNT)) {
			periodReg = setIntReg(gptMode, parseIntegerValue(tmPeriod));
		} else {
			periodReg = setDoubleReg(gptMode, optUnit, clockGPTFreq, parseDoubleValue(tmPeriod));
		}
		// out of register range (1 - 0xFFFF): use 0xFFFF
		if (periodReg > 65535 || periodReg < 1) {
			// A parse failure (-1) lands here too: saw modes give -1 - 1 = -2, other modes give -1
			// / 2 = 0, and both become 65535. So callers always get a value in 1..65535.
			periodReg = 65535;
		}
		return periodReg;
	}

	/**
	 * Set reg value when getting inputted value is integer.
	 * 
	 * @param gptMode
	 *            gpt mode
	 * @param numberInput
	 *            inputted value
	 * @return period reg
	 */
	protected static int setIntReg(String gptMode, int numberInput) {
		int periodReg;
		// Saw modes store the count minus one, e.g. 1000 counts give 999. Other modes store half
		// the count with integer division, so 1001 gives 500. calculateActualInput undoes this
		// with its factor of 2.
		if (gptMode.equals("SawOneShotMode") || gptMode.equals("SawPwmMode")) {
			periodReg = numberInput - 1;
		} else {
			periodReg = numberInput / 2;
		}
		return periodReg;
	}

	/**
	 * Set reg value when getting inputted value is double.
	 * 
	 * @param gptMode
	 *            gpt mode
	 * @param optUnit
	 *            GptUnit
	 * @param clockGPTFreq
	 *            GPT clock Frequency
	 * @param doubleInput
	 *            inputted value
	 * @return period reg
	 */
	protected static int setDoubleReg(String gptMode, IOption optUnit, double clockGPTFreq, double doubleInput) {
		// oneCount is the length of one GPT clock tick in the selected unit, with the clock in
		// MHz. For example, at 32 MHz in "us" it is 0.03125, so 100 us rounds to 3200 ticks and
		// becomes 3199 in a saw mode. If no unit matches, oneCount stays 1.0 and the input is
		// taken as ticks.
		double oneCount = 1.0;
		if (optUnit.isActive(CalculateTmPrdReg.MICROSECOND)) {
			oneCount = 1.0 / clockGPTFreq;
		} else if (optUnit.isActive(CalculateTmPrdReg.MILLISECOND)) {
			oneCount = 1.0
					/ (clockGPTFreq * 1000.0);
		} else if (optUnit.isActive(CalculateTmPrdReg.NANOSECOND)) {
			oneCount = 1000.0 / clockGPTFreq;
		}
		// Rounding goes to the nearest tick. A negative input from a failed parse stays negative
		// here and is replaced with 65535 by calulateReg.
		int intValue = (int) Math.round((doubleInput / oneCount));

		int periodReg;
		if (gptMode.equals("SawOneShotMode") || gptMode.equals("SawPwmMode")) {
			periodReg = intValue - 1;
		} else {
			periodReg = intValue / 2;
		}
		return periodReg;
	}

	/**
	 * Parse string of double value.
	 * 
	 * @param tmPeriod
	 *            inputted value in string type
	 * @return the input value in double type if success, otherwise -1
	 */
	public static double parseDoubleValue(String tmPeriod) {
		double doubleInput;
		try {
			// Only a lowercase "0x" prefix selects hex, which is read as an integer. Only
			// NumberFormatException is mapped to -1; a null string is not caught.
			if (tmPeriod.startsWith("0x")) {
				doubleInput = Integer.parseInt(tmPeriod.substring(2), 16);
			} else {
				doubleInput = Double.parseDouble(tmPeriod);
			}
		} catch (NumberFormatException e) {
			doubleInput = -1.0;
		}
		return doubleInput;
	}

	/**
	 * Parse string of int value.
	 * 
	 * @param tmPeriod
	 *            inputted value in string type
	 * @return the input value in int type if success, otherwise -1
	 */
	public static int parseIntegerValue(String tmPeriod) {
		int numberInput;
		try {
			// A valid input of "-1" returns the same value as a failed parse (MIN_INVALUE).
			if (tmPeriod.startsWith("0x")) {
				numberInput = Integer.parseInt(tmPeriod.substring(2), 16);
			} else {
				numberInput = Integer.parseInt(tmPeriod);
			}
		} catch (NumberFormatException e) {
			numberInput = MIN_INVALUE;
		}
		return numberInput;
	}

	/**
	 * Calculate GPT Frequency.
	 * 
	 * @param inputAClock
	 *            PCLKA
	 * @param optCLKSRC
	 *            CLKSRC
	 * @return GPT clock Frequency
	 */
	public static double calculateGPTFreq(IInputSocket inputAClock, IOption optCLKSRC) {
		String clkDiv = optCLKSRC.getSelection().getId();
		// The socket value must be a Double in Hz. The result is in MHz, e.g. 120000000 Hz with
		// "PclkA4" gives 30.0.
		double frequency = (Double) inputAClock.getValue();

		double clockGPTFreq = 1.0;
		// A zero input clock, or a selection id not listed below, leaves the result at 1.0. This
		// keeps later divisions by this frequency finite.
		if (Double.compare(frequency, 0.0) != 0) {
			// Hz to MHz
			frequency = frequency / 1E06;
			if (clkDiv.equals(CalculateTmPrdReg.PCLKA)) {
				clockGPTFreq = frequency;
			} else if (clkDiv.equals(CalculateTmPrdReg.PCLKA_DIV_2)) {
				clockGPTFreq = frequency / 2.0;
			} else if (clkDiv.equals(CalculateTmPrdReg.PCLKA_DIV_4)) {
				clockGPTFreq = frequency / 4.0;
			} else if (clkDiv.equals(CalculateTmPrdReg.PCLKA_DIV_8)) {
				clockGPTFreq = frequency / 8.0;
			} else if (clkDiv.equals(CalculateTmPrdReg.PCLKA_DIV_16)) {
				clockGPTFreq = frequency / 16.0;
			} else if (clkDiv.equals(CalculateTmPrdReg.PCLKA_DIV_32)) {
				clockGPTFreq = frequency / 32.0;
			} else if (clkDiv.equals(CalculateTmPrdReg.PCLKA_DIV_64)) {
				clockGPTFreq = frequency / 64.0;
			} else if (clkDiv.equals(CalculateTmPrdReg.PCLKA_DIV_256)) {
				clockGPTFreq = frequency / 256.0;
			} else if (clkDiv.equals(CalculateTmPrdReg.PCLKA_DIV_1024)) {
				clockGPTFreq = frequency / 1024.0;
			}
		}
		return clockGPTFreq;
	}

	/**
	 * Calculate the actual input value of the period.
	 * 
	 * @param gptMode
	 *            gpt mode
	 * @param regVal
	 *            Period Reg
	 * @param gptClk
	 *            GPT clock Frequency
	 * @param optUnit
	 *            GptUnit
	 * @return the actual input value of period
	 */
	public static double calculateActualInput(String gptMode, long regVal, double gptClk, IOption optUnit) {
		// This inverts setDoubleReg: saw modes use regVal + 1 ticks and other modes use 2 * regVal
		// ticks. For example, regVal 3199 at 32 MHz in "us" gives 100.0. An unknown unit returns
		// 0.0.
		double actVal = 0.0;
		if (gptMode.equals("SawOneShotMode") || gptMode.equals("SawPwmMode")) {
			if (optUnit.isActive(CalculateTmPrdReg.MICROSECOND)) {
				actVal = (regVal + 1) / gptClk;
			} else if (optUnit.isActive(CalculateTmPrdReg.MILLISECOND)) {
				actVal = ((regVal + 1) / gptClk) / 1000.0;
			} else if (optUnit.isActive(CalculateTmPrdReg.NANOSECOND)) {
				actVal = ((regVal + 1) * 1000L) / gptClk;
			}
		} else {
			if (optUnit.isActive(CalculateTmPrdReg.MICROSECOND)) {
				actVal = (2L * regVal) / gptClk;
			} else if (optUnit.isActive(CalculateTmPrdReg.MILLISECOND)) {
				actVal = ((2L * regVal) / gptClk) / 1000.0;
			} else if (optUnit.isActive(CalculateTmPrdReg.NANOSECOND)) {
				actVal = (2L * regVal * 1000L) / gptClk;
			}
		}
		return actVal;
	}

	/** Constants */
	private static final String PCLKA = "PclkA";
	/**
	 * These strings are compared against ClkSrc selection ids, so they must match those ids
	 * exactly.
	 */
	private static final String PCLKA_DIV_2 = "PclkA2";
	private static final String PCLKA_DIV_4 = "PclkA4";
	private static final String PCLKA_DIV_8 = "PclkA8";
	private static final String PCLKA_DIV_16 = "PclkA16";
	private static final String PCLKA_DIV_32 = "PclkA32";
	private static final String PCLKA_DIV_64 = "PclkA64";
	private static final String PCLKA_DIV_256 = "PclkA256";
	private static final String PCLKA_DIV_1024 = "PclkA1024";
	private static final String MICROSECOND = "us";
	private static final String MILLISECOND = "ms";
	private static final String NANOSECOND = "ns";
	private static final String COUNT = "Count";
	private static final int MIN_INVALUE = -1;

}
