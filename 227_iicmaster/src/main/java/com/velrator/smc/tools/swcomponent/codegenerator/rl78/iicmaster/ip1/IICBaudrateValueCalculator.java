/*
 * Computes the transfer rate setting from the counting clock and the prescaler: the clock divided
 * by the prescaler gives clockValue, and each SDR value from 1 to 127 yields a rate of
 * clockValue/(2*(sdr+1)). calculateInput derives clockValue and the allowed range, checks the
 * requested rate against that range, then scans every SDR for the smallest error and stores it in
 * valueSDR. calculateRegisterValue and calculateActualInput only read valueSDR, so they rely on
 * calculateInput having run first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class IICBaudrateValueCalculator extends AbstractItemValueCalculator {

	protected double clockValue;
	protected double actualBR;
	protected String strError;

	protected double pclk;
	protected IInputSocket inputPclk;

	protected IOption optClock;
	protected IOption clockDivision;

	private double minBaud;
	private double maxBaud;
	protected int minSDR;
	protected int maxSDR;
	private int valueSDR = 0;
	private double errorMin;
	
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource options = getItem().getOption().getPeers();

		// The clock socket and both options are looked up among the item's peers by name and
		// registered as calculate triggers.
		inputPclk = options.getInputSocket(IP1Constants.INPUTSOCKET_CLOCK);
		registerCalculateTrigger(inputPclk);

		optClock = options.getOption(IP1Constants.OPTION_OPERATION);
		registerCalculateTrigger(optClock);

		clockDivision = options.getOption(IP1Constants.OPTION_PRESCALER);
		registerCalculateTrigger(clockDivision);
	}

	@Override
	/*
	 * Value of option SDRmn[15:9]
	 */
	protected void calculateRegisterValue() {
		setRegisterValue(valueSDR);
	}

	@Override
	protected void calculateActualInput() {
		double actualInput;
	
		IIssue Issue = getIssue();
		
		if (Issue != null && Issue.getType() == SeverityType.Error) {
			// With an error-severity issue the shown rate is taken at SDR 1, the highest rate,
			// instead of from valueSDR.
			actualInput = calcBaud(1);
		} else {
			actualInput = calcBaud(valueSDR);
		}
		// The shown rate is held inside minBaud..maxBaud and printed with three decimals, rounded
		// half up.
		actualInput = actualInput < minBaud ? minBaud : actualInput;
		actualInput = actualInput > maxBaud ? maxBaud : actualInput;
		setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 3));
	}

	/*
	 * Calculate frequency of IICClock
	 * iicClock = fCLK/(2*(iicValueSDR+1))  
	 */
	@Override
	protected void calculateInput() {
		// On a clock issue the method returns early, so clockValue, minBaud, maxBaud and valueSDR
		// keep their previous values.
		if (checkIssue(inputPclk) != null) {
			setIssue(new ValidClockRatioIssue());
			return;
		}
		double clock = (Double) inputPclk.getValue();
		double divide = Double.parseDouble(clockDivision.getSelection().getInput());
		clockValue = clock / divide;
		
		calcBaudMargin();
		
		// The bounds are rounded inward, the maximum down and the minimum up, so a value typed at
		// either bound stays inside the computed range.
		calculateDoubleInput(getItem().getInput(), doubleToString(maxBaud, RoundingMode.DOWN, 3), doubleToString(minBaud, RoundingMode.UP, 3));

		getMinError();
	}
	
	private void calcBaudMargin() {
		// Example: with clockValue 32,000,000, SDR 1 gives 32,000,000/4 = 8,000,000, which is
		// capped to 1,000,000, and SDR 127 gives 32,000,000/256 = 125,000.
		maxBaud = calcBaud(1);
		minBaud = calcBaud(127);
		
		if (maxBaud > getMaxBaudrate()) {
			maxBaud = getMaxBaudrate();
		}
		
		if (minBaud < getMinBaudrate()) {
			minBaud = getMinBaudrate();
		}
	}
	
	private void getMinError() {
		int temp;
		double error = 0.0;
		
		errorMin = Double.MAX_VALUE;
		
		for (temp = 1; temp <= 127; temp++) {
			// Error is in percent relative to the requested rate. Example: clockValue 8,000,000
			// and a request of 100,000 give 0% at SDR 39, since 8,000,000/80 = 100,000. Because of
			// <=, a tie goes to the larger SDR. The scan covers every SDR, including those whose
			// rate falls outside minBaud..maxBaud.
			error = calcBaud(temp) / getInput() * 100 - 100;
			
			if (Math.abs(error) <= Math.abs(errorMin)) {
				errorMin = error;
				valueSDR = temp;
			}
		}
	}
	
	protected double calcBaud(int sdr) {
		return clockValue / ((sdr + 1) * 2);
	}

	/**
	 * Protected so a subclass can set its own cap; calcBaudMargin applies it to the SDR 1 rate.
	 */
	protected double getMaxBaudrate() {
		return 1000000;
	}

	protected double getMinBaudrate() {
		// Double.MIN_VALUE is the smallest positive double, so by default the lower bound comes
		// from the SDR 127 rate.
		return Double.MIN_VALUE;
	}
}
