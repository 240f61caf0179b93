/*
 * Converts a user-entered timer period into a GPT period register value for RX261. The period can
 * be given as a raw count or as a time in us, ms or ns. The count clock in MHz is derived from the
 * input clock and the selected divider. The mode then decides whether the register holds count-1
 * or count/2. The result is clamped to the channel's counter width. calculateActualInput performs
 * the reverse conversion for display.
 */
package com.velrator.smc.swc.cg.rx.gpt.rx261;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class CalculateTmPrdRegRX261 {
	/**
	 * Static and overwritten by every calulateReg call, so it holds the limit from the most recent
	 * call for all callers.
	 */
	protected static long maxPeriod;
	private CalculateTmPrdRegRX261(){};
	public static long calulateReg(String gptMode,
			IInputSocket inputCClock, IOption optCLKSRC, IOption optTMRPRD,
			IOption optUnit, ISMCProject project){

		long periodReg;
		long numberInput;
		double doubleInput;
		double clockGPTFreq;
		String tmPeriod = optTMRPRD.getSelection().getInput().trim();

		clockGPTFreq = calculateGPTFreq(inputCClock,optCLKSRC);
		// In "Count" mode the text is used as a raw count. Any other unit is converted through the
		// clock frequency.
		if (optUnit.isActive("Count")) {
			numberInput = parseLongValue(tmPeriod);
			periodReg = setLongReg(gptMode, numberInput);
		}else{
			doubleInput = parseDoubleValue(tmPeriod);
			periodReg = setDoubleReg(gptMode, optUnit, clockGPTFreq, doubleInput);
		}

		// channels above 5 have a 32-bit counter, the others 16-bit
		int chan = Integer.parseInt(optCLKSRC.getPeers().getAllocatable().getAllocator().getChannelLevel0());
		if(chan > 5){
			maxPeriod = 4294967295L;
		}else{
			maxPeriod = 65535L;
		}
		// Out-of-range values, including the -1 that parsing returns on bad text, are replaced by
		// the maximum. For example, saw count "0" gives -1, which becomes 65535 on channel 0.
		if (periodReg>maxPeriod || periodReg < 1){
			periodReg = maxPeriod;
		}
		return periodReg;
	}

	private static long setLongReg(String gptMode, long numberInput) {
		long periodReg;
		// Saw modes store count minus one and the other modes store half the count. For example,
		// count 1000 gives 999 in SawPwmMode and 500 in TrianglePwm1.
		if(gptMode.equals("SawOneShotMode") || gptMode.equals("SawPwmMode")){
			periodReg = numberInput - 1;
		} else{
			periodReg = numberInput / 2;
		}
		return periodReg;
	}

	private static long setDoubleReg(String gptMode, IOption optUnit, double clockGPTFreq,
			double doubleInput) {
		double oneCount;
		long periodReg;
		oneCount = 1;
		// clockGPTFreq is in MHz, so one count lasts 1/f us. At 8 MHz, 100 us gives
		// round(100/0.125) = 800 counts, and 1000 ns gives 1000/125 = 8 counts.
		if (optUnit.isActive("us")) {
			oneCount = 1/clockGPTFreq;
		} else if (optUnit.isActive("ms")) {
			oneCount = 1/(clockGPTFreq * 1000);
		} else if (optUnit.isActive("ns")) {
			oneCount = 1000/clockGPTFreq;
		}
		long intValue = Math.round(doubleInput / (oneCount));

		if(gptMode.equals("SawOneShotMode") || gptMode.equals("SawPwmMode")){
			periodReg = intValue - 1;
		}else{
			periodReg = intValue/2;
		}
		return periodReg;
	}

	public static double parseDoubleValue(String tmPeriod){
		double doubleInput;
		try{
			// Only a lowercase "0x" prefix is read as hex. Unparsable text yields -1, which
			// calulateReg later clamps to the maximum.
			if (tmPeriod.startsWith("0x")) {
				doubleInput = Long.parseLong(tmPeriod.substring(2), 16);
			} else {
				doubleInput = Double.parseDouble(tmPeriod);
			}
		}catch(NumberFormatException  e){
			doubleInput = -1;
		}
		return doubleInput;
	}

	public static long parseLongValue(String tmPeriod){
		long numberInput;
		try {
			if (tmPeriod.startsWith("0x")) {
				numberInput = Long.parseLong(tmPeriod.substring(2), 16);
			} else {
				numberInput = Long.parseLong(tmPeriod);
			}
		} catch (NumberFormatException e) {
			numberInput = -1;
		}
		return numberInput;
	}

	public static double calculateGPTFreq(IInputSocket inputCClock, IOption optCLKSRC) {
		String clkDiv = optCLKSRC.getSelection().getId();
		double frequency = (double) inputCClock.getValue();
		double clockGPTFreq;
		clockGPTFreq = 1;
		// A zero input clock returns 1 instead of dividing, which keeps the later per-count
		// divisions finite.
		if(Double.compare(frequency, 0) == 0){
			return clockGPTFreq;
		}else{
			// The frequency is converted from Hz to MHz, for example 32000000 to 32.
			frequency /= 1000000;
		}
		if (clkDiv.equals("PclkC2")) {
			clockGPTFreq = (frequency) / 2;
		}else if (clkDiv.equals("PclkC4")) {
			clockGPTFreq = (frequency) / 4;
		}else if (clkDiv.equals("PclkC8")) {
			clockGPTFreq = (frequency) / 8;
		}else if (clkDiv.equals("PclkC16")) {
			clockGPTFreq = (frequency) / 16;
		}else if (clkDiv.equals("PclkC32")) {
			clockGPTFreq = (frequency) / 32;
		}else if (clkDiv.equals("PclkC64")) {
			clockGPTFreq = (frequency) / 64;
		}else if (clkDiv.equals("PclkC128")) {
			clockGPTFreq = (frequency) / 128;
		}else if (clkDiv.equals("PclkC256")) {
			clockGPTFreq = (frequency) / 256;
		}else if (clkDiv.equals("PclkC512")) {
			clockGPTFreq = (frequency) / 512;
		}else if (clkDiv.equals("PclkC1024")) {
			clockGPTFreq = (frequency) / 1024;
		} else {
			clockGPTFreq = frequency;
		}
		return clockGPTFreq;
	}

	public static double calculateActualInput(String gptMode, long regVal,
			double gptClk, IOption optUnit) {
		double actVal = 0;
		// This is the inverse of setDoubleReg. For saw modes, register 799 at 8 MHz gives
		// (799+1)/8 = 100 us. For the other modes, register 400 gives 2*400/8 = 100 us. The
		// "Count" unit matches no branch and returns 0.
		if(gptMode.equals("SawOneShotMode") || gptMode.equals("SawPwmMode")){
			if (optUnit.isActive("us")) {
				actVal = (regVal + 1) / gptClk;
			} else if (optUnit.isActive("ms")) {
				actVal = (regVal + 1) / gptClk /1000;
			} else if (optUnit.isActive("ns")) {
				actVal = (regVal + 1) * 1000 / gptClk;
			}
		}else{
			if (optUnit.isActive("us")) {
				actVal = 2 * regVal  /  gptClk;
			} else if (optUnit.isActive("ms")) {
				actVal = 2 * regVal  /  gptClk/1000;
			} else if (optUnit.isActive("ns")) {
				actVal = 2 * regVal * 1000 / gptClk;
			}
		}

		return actVal;
	}

}
