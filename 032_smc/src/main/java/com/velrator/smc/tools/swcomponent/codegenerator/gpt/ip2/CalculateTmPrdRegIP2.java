package com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip2;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.GPTConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * The class is used for calculating timer period register value
 *
 */
public class CalculateTmPrdRegIP2 {

    /**
     * This static field is overwritten on every calulateReg call and shared by all callers.
     */
    protected static long maxPeriod;

	private CalculateTmPrdRegIP2() {

	}

	/**
	 * The result always lies in 1 to maxPeriod; any value outside that range, including a parse
	 * failure (-1), becomes maxPeriod.
	 */
	public static long calulateReg(String gptMode, IInputSocket inputCClock,
			IOption optCLKSRC, IOption optTMRPRD, IOption optUnit, ISMCProject project) {
	    String tmPeriod = optTMRPRD.getSelection().getInput().trim();
		long numberInput;
		double doubleInput;
		long periodReg;// The value of the Period register
		// The clock value of gpt (MHz)
		double clockGPTFreq;

		clockGPTFreq = calculateGPTFreq(inputCClock, optCLKSRC);
		// With the Count unit the input is used as a count directly and the clock is not used.
		if (optUnit.isActive("Count")) {
			numberInput = parseLongValue(tmPeriod);
			periodReg = setLongReg(gptMode, numberInput);
		} else {
			doubleInput = parseDoubleValue(tmPeriod);
			periodReg = setDoubleReg(gptMode, optUnit, clockGPTFreq,
					doubleInput);
		}

		maxPeriod = GPTConstants.getMaxPeriod(project);
		// Values out of range go to the maximum, not the minimum: in a saw mode, a count of 0
		// gives -1, which becomes maxPeriod.
		if (periodReg > maxPeriod || periodReg < 1) {
			periodReg = maxPeriod;
		}

		return periodReg;
	}

	private static long setLongReg(String gptMode, long numberInput) {
		long periodReg;

		// In saw modes the register is one less than the count (1000 gives 999); otherwise it is
		// half the count, with integer division (1001 gives 500).
		if (gptMode.equals("SawOneShotMode")
				|| gptMode.equals("SawPwmMode")) {
			periodReg = numberInput - 1;
        } else {
            periodReg = numberInput / 2;
        }
        return periodReg;
    }

	private static long setDoubleReg(String gptMode, IOption optUnit,
			double clockGPTFreq, double doubleInput) {
		long intInput;
		double oneCount = 1;
		long periodReg;

		// oneCount is the length of one count in the chosen unit, with the clock in MHz: at 40 MHz
		// it is 0.025 us or 25 ns. When no unit matches it stays 1.
		if (optUnit.isActive("us")) {
			oneCount = 1 / clockGPTFreq;
		} else if (optUnit.isActive("ms")) {
			oneCount = 1 / (clockGPTFreq * 1000);
		} else if (optUnit.isActive("ns")) {
			oneCount = 1000 / clockGPTFreq;
		}

		intInput = Math.round(doubleInput / oneCount);

		if (gptMode.equals("SawOneShotMode")
				|| gptMode.equals("SawPwmMode")) {
			periodReg = intInput - 1;
		} else {
			periodReg = intInput / 2;
    }

    return periodReg;
  }

	/**
	 * This method is used to convert string text from option selection to
	 * a double value
	 * 
	 * @param tmPeriod The value of Timer Period option selection inputed
	 * @return The double value
	 */
	public static double parseDoubleValue(String tmPeriod) {
		double doubleInput;
		try {
			// Only a lowercase "0x" prefix is read as hex; any text that fails to parse returns
			// -1.
			if (tmPeriod.startsWith("0x")) {
				doubleInput = Long.parseLong(tmPeriod.substring(2), 16);
			} else {
				doubleInput = Double.parseDouble(tmPeriod);
			}
		} catch (NumberFormatException e) {
			doubleInput = -1;// issue on timer period text
		}
		return doubleInput;
	}

	/**
	 * This method is used to convert string text from option selection to
	 * a long value
	 * 
	 * @param tmPeriod The value of Timer Period text/option
	 * @return The long value
	 */
	public static long parseLongValue(String tmPeriod) {
		long numberInput;
		try {
			if (tmPeriod.startsWith("0x")) {
				numberInput = Long.parseLong(tmPeriod.substring(2), 16);
			} else {
				numberInput = Long.parseLong(tmPeriod);
			}
		} catch (NumberFormatException e) {
			numberInput = -1;// issue on timer period text
		}
		return numberInput;
	}

	/**
	 * The method is used to calculate the gpt clock frequency based on the
	 * count clock and the PCLK channel value of the GPT
	 * 
	 * @param inputCClock The count clock input socket
	 * @param optCLKSRC The clock source option
	 *
	 * @return The gpt clock frequency
	 */
	public static double calculateGPTFreq(IInputSocket inputCClock,
			IOption optCLKSRC) {
        String clkDiv = optCLKSRC.getSelection().getId();
		double clockGPTFreq = 1;// The value of the gpt clock frequency
        double frequency;

        frequency = (Double) inputCClock.getValue();
		// A zero clock leaves the result at 1 MHz, so the divisions in setDoubleReg never divide
		// by zero. Hz is converted to MHz, so 120000000 Hz with PclkC4 gives 30 MHz. An unknown id
		// means no division.
		if (Double.compare(frequency, 0) != 0) {
            frequency = frequency / 1000000;
            if (clkDiv.equals("PclkC2")) {
                clockGPTFreq = frequency / 2;
            }else if (clkDiv.equals("PclkC4")) {
				clockGPTFreq = frequency / 4;
			} else if (clkDiv.equals("PclkC8")) {
				clockGPTFreq = frequency / 8;
			} else if (clkDiv.equals("PclkC16")) {
				clockGPTFreq = frequency / 16;
			} else if (clkDiv.equals("PclkC32")) {
				clockGPTFreq = frequency / 32;
			} else if (clkDiv.equals("PclkC64")) {
				clockGPTFreq = frequency / 64;
			} else if (clkDiv.equals("PclkC128")) {
				clockGPTFreq = frequency / 128;
			} else if (clkDiv.equals("PclkC256")) {
				clockGPTFreq = frequency / 256;
			} else if (clkDiv.equals("PclkC512")) {
				clockGPTFreq = frequency / 512;
			} else if (clkDiv.equals("PclkC1024")) {
				clockGPTFreq = frequency / 1024;
			} else {
                clockGPTFreq = frequency;
            }
        }

        return clockGPTFreq;
	}

	/**
	 * This converts a register value back to time without adding back the one subtracted in saw
	 * modes: register 999 at 40 MHz gives 24.975 us. Other modes double it, so 500 gives 25 us. An
	 * unknown unit gives 0.
	 */
	public static double calculateActualInput(String gptMode, long regVal, double gptClk, IOption optUnit) {
		double actVal = 0;
		if (gptMode.equals("SawOneShotMode") || gptMode.equals("SawPwmMode")) {
			if(optUnit.isActive("us")){
				actVal = (regVal + 1) / gptClk;
			} else if(optUnit.isActive("ms")){
				actVal = (regVal + 1) / gptClk / 1000;
			}else if (optUnit.isActive("ns")) {
				actVal = (regVal + 1) * 1000 / gptClk;
			}
		} else {
			if(optUnit.isActive("us")){
				actVal = 2 * regVal / gptClk;
			} else if(optUnit.isActive("ms")){
				actVal = 2 * regVal / gptClk / 1000;
			}else if (optUnit.isActive("ns")) {
				actVal = 2 * regVal * 1000 / gptClk;
			}
		}


		return actVal;
	}
}
