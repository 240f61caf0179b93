/*
 * Checks the requested IIC baud rate and chooses the divider register value that comes closest to
 * it. calculateInput divides the counting clock by the prescaler, works out the reachable baud
 * range, validates the input against that range, and then searches for the best divider.
 * calculateRegisterValue and calculateActualInput reuse clockValue, minBaud, maxBaud and valueSDR
 * from the last calculateInput.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.ip1;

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
	protected IOption optClock;// Operation
	protected IOption clockDivision;// Prescaler
	private double minBaud;
	private double maxBaud;
	protected int minSDR;
	protected int maxSDR;
	/**
	 * Best divider found by getMinError; it keeps its previous value when calculateInput returns
	 * early.
	 */
	private int valueSDR = 0;
	private double errorMin;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource options = getItem().getOption().getPeers();
		inputPclk = options.getInputSocket(IP1Constants.INPUTSOCKET_CLOCK);
		registerCalculateTrigger(inputPclk);
		optClock = options.getOption(IP1Constants.OPTION_OPERATION);
		registerCalculateTrigger(optClock);
		clockDivision = options.getOption(IP1Constants.OPTION_PRESCALER);
		registerCalculateTrigger(clockDivision);
	}

	protected void calculateRegisterValue() {
		setRegisterValue(valueSDR);
	}

	protected void calculateActualInput() {
		double actualInput;
		IIssue issue = getIssue();
		// When the issue is an error, the shown rate falls back to divider 1; in every case it is
		// clamped into [minBaud, maxBaud] and rounded half-up to three decimals.
		if (issue != null && issue.getType() == SeverityType.Error) {
			actualInput = calcBaud(1);
		} else {
			actualInput = calcBaud(valueSDR);
		}
		actualInput = actualInput < minBaud ? minBaud : actualInput;
		actualInput = actualInput > maxBaud ? maxBaud : actualInput;
		setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 3));
	}

	protected void calculateInput() {

		// A faulty clock socket gives a ValidClockRatioIssue and leaves the margins and the
		// divider unchanged.
		if (checkIssue(inputPclk) != null) {
			setIssue(new ValidClockRatioIssue());
			return;
		}
		double clock = (Double) inputPclk.getValue();
		// The selected prescaler item's input text is parsed as the divisor, so it must be
		// numeric.
		double divide = Double.parseDouble(clockDivision.getSelection().getInput());
		clockValue = clock / divide;
		calcBaudMargin();
		// The upper bound is rounded down and the lower bound up, so both printed bounds stay
		// inside the reachable range.
		calculateDoubleInput(getItem().getInput(), doubleToString(maxBaud, RoundingMode.DOWN, 3),doubleToString(minBaud, RoundingMode.UP, 3));
		getMinError();
	}

	private void calcBaudMargin() {
		// With clockValue 32000000, divider 1 gives 8000000, which is capped to 1000000, and
		// divider 127 gives 32000000 / 256 = 125000.
		maxBaud = calcBaud(0x01);
		minBaud = calcBaud(0x7f);
		if (maxBaud > this.getMaxBaudrate()) {
			maxBaud = this.getMaxBaudrate();
		}
		if (minBaud < this.getMinBaudrate()) {
			minBaud = this.getMinBaudrate();
		}
	}

	private void getMinError() {
		errorMin = Double.MAX_VALUE;

		// Tries every divider from 1 to 127 and records the percent error against the input; `<=`
		// lets a later divider win a tie. For an input of 400000 and clockValue 32000000, divider
		// 39 gives exactly 400000 with 0% error.
		for (int temp = 1; temp <= 0x7f; temp++) {
			double error = (calcBaud(temp) / getInput()) * 100 - 100;
			if (Math.abs(error) <= Math.abs(errorMin)) {
				errorMin = error;
				valueSDR = temp;
			}
		}
	}

	protected double calcBaud(int sdr) {
		// Rate = clockValue / (2 * (sdr + 1)).
		return clockValue / ((sdr + 1) * 2);
	}

	protected double getMaxBaudrate() {
		return 1000000;
	}

	protected double getMinBaudrate() {
		// Double.MIN_VALUE is the smallest positive double, so in practice the lower bound comes
		// only from divider 127.
		return Double.MIN_VALUE;
	}
}
