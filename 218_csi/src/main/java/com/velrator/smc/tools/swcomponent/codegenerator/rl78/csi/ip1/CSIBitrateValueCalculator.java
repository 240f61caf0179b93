/*
 * Computes the CSI bit rate item. calculateInput divides fCLK by the Prescaler input, validates
 * the requested rate against the range that SDR 0 to 127 allows, and searches for the SDR with the
 * smallest error. calculateRegisterValue stores that SDR, and calculateActualInput reports the
 * rate it really produces. valueSDR and the rate bounds are state shared between these steps.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class CSIBitrateValueCalculator extends AbstractItemValueCalculator {

	protected double clockValue;
	protected double actualBitRate;
	protected String strError;
	protected double pclk;
	private IOption clockDivision;
	protected IInputSocket inputClock;
	private double minBaud;
	private double maxBaud;

	protected int minSDR;
	protected int maxSDR;
	private int valueSDR = 0;
	private double errorMin;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource optionSource = getItem().getOption()
				.getPeers();
		inputClock = optionSource
				.getInputSocket("fCLK");
		registerCalculateTrigger(inputClock);

		IOption operationClock = optionSource
				.getOption("OperationClock");

		registerCalculateTrigger(operationClock);

		clockDivision = optionSource
				.getOption("Prescaler");
		registerCalculateTrigger(clockDivision);

	}

	@Override
	protected void calculateRegisterValue() {

		setRegisterValue(valueSDR);

	}

	@Override
	protected void calculateActualInput() {
		double actualInput;
		IIssue issue = getIssue();
		// On an error issue the actual rate falls back to SDR 0, the fastest setting, before the
		// clamps below.
		if (issue != null && issue.getType() == SeverityType.Error) {
			actualInput = calcBaud(0);
		} else {
			actualInput = calcBaud(valueSDR);
		}

		actualInput = actualInput < minBaud ? minBaud : actualInput;
		actualInput = actualInput > maxBaud ? maxBaud : actualInput;
		setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 3));
	}

	@Override
	protected void calculateInput() {

		// With a bad clock input the method returns early, so clockValue, the bounds and valueSDR
		// keep their previous values.
		if (checkIssue(inputClock) != null) {
			setIssue(new ValidClockRatioIssue());
			return;
		}

		double clock = (Double) inputClock.getValue();
		double divide = Double.parseDouble(clockDivision.getSelection()
				.getInput());

		clockValue = clock / divide;

		calcBaudMargin();

		String strmaxBaud = doubleToString(maxBaud, RoundingMode.DOWN, 3);
		String strminBaud = doubleToString(minBaud, RoundingMode.UP, 3);
		calculateDoubleInput(getItem().getInput(), strmaxBaud, strminBaud);

		// The bounds are replaced by their rounded text values, so the clamps in
		// calculateActualInput use the same limits that were passed for validation.
		maxBaud = Double.parseDouble(strmaxBaud);
		minBaud = Double.parseDouble(strminBaud);

		getMinError();
	}

	private void calcBaudMargin() {
		maxBaud = calcBaud(0);
		minBaud = calcBaud(127);
		if (maxBaud > getMaxBaudrate()) {
			maxBaud = getMaxBaudrate();
		}

		if (minBaud < getMinBaudrate()) {
			minBaud = getMinBaudrate();
		}
	}

	private void getMinError() {
		errorMin = Double.MAX_VALUE;
		for (int temp = 0; temp <= 127; temp++) {
			// This is the percentage deviation from the requested rate: a clock of 32,000,000 and
			// a request of 1,000,000 give 0 at SDR 15. Because the test uses <=, a tie picks the
			// larger SDR.
			double error = calcBaud(temp) / this.getInput() * 100 - 100;
			if (Math.abs(error) <= Math.abs(errorMin)) {
				errorMin = error;
				valueSDR = temp;
			}
		}
	}

	/**
	 * Each SDR step divides the clock by 2 times (SDR + 1).
	 */
	protected double calcBaud(int sdr) {
		return clockValue / ((sdr + 1) * 2);
	}

	protected double getMaxBaudrate() {
		return Double.MAX_VALUE;
	}

	protected double getMinBaudrate() {
		return Double.MIN_VALUE;
	}

}
