/*
 * Works out a UART baud-rate setting. It watches four clock sockets and the Operation and
 * clockSource options, derives the clock that feeds the divider, and searches register values 2
 * through 255 for the rate nearest the requested baud rate. calculateInput checks the clock,
 * computes the reachable range, parses the input, runs that search and sets exactly one issue.
 * calculateActualInput and calculateRegisterValue then report the results held in the shared
 * fields errorMin and regValue. Subclasses can narrow the range through the protected limit and
 * clock-range hooks.
 */
package com.velrator.smc.tools.swc.cg.riscv.uart.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/* 
 * UARTA baudrate calculator
 */
public class UartaBaudrateValueCalculator extends AbstractItemValueCalculator {

	/* Actual Baudrate */
	protected double actualBR;
	protected String strError;

	private double minBaud;
	private double maxBaud;

	protected int minSDR;
	protected int maxSDR;

	/**
	 * Register value picked by getMinError; stays 0 until a search has run, and is the value
	 * calculateRegisterValue publishes.
	 */
	private int regValue = 0;
	/**
	 * Signed percent deviation of the nearest reachable rate from the requested one, rounded to
	 * two decimals.
	 */
	private double errorMin;

	protected IOption optOperation;
	protected IOption optClockSource;

	/* UART Clock sockets */
	protected IInputSocket inputMCLK_Clock;
	protected IInputSocket inputHCLK_Clock;
	protected IInputSocket inputMOCLK_Clock;
	protected IInputSocket inputLCLK_SCLK_Clock;

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#registerCalculateTriggers()
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		// Every socket and option comes from the item's peer source and is registered as a
		// trigger, so a change to any clock or selection reruns the calculation.
		IAllocatableOptionSource source = this.getItem().getOption().getPeers();
		inputMCLK_Clock = source.getInputSocket("UARTAMCLK");
		registerCalculateTrigger(inputMCLK_Clock);
		inputHCLK_Clock = source.getInputSocket("UARTAHCLK");
		registerCalculateTrigger(inputHCLK_Clock);
		inputMOCLK_Clock = source.getInputSocket("UARTAMOCLK");
		registerCalculateTrigger(inputMOCLK_Clock);
		inputLCLK_SCLK_Clock = source.getInputSocket("UARTALCLK_SCLK");
		registerCalculateTrigger(inputLCLK_SCLK_Clock);
		optOperation = source.getOption("Operation");
		registerCalculateTrigger(optOperation);
		optClockSource = source.getOption("clockSource");
		registerCalculateTrigger(optClockSource);
	}

	protected void calculateRegisterValue() {	
		setRegisterValue(regValue);
	}

	protected void calculateActualInput() {
		IIssue issue = this.getIssue();
		if (issue != null && issue.getType() == SeverityType.Error &&
			(issue instanceof DoubleFormatIssue || issue instanceof ClockSourceValidIssue)) {

			// On a number-format or clock-source error no register value was found, so the actual
			// value and the error both show -100.00 and the limits use register value 255 (about
			// -4.74 and 4.74).
			setActualInput(actualInputToString(-100.0));

			setError(actualInputToString(-100.0));

			setErrorBottom(getMinErrorPercent(0xFF));

			setErrorRoof(getMaxErrorPercent(0xFF));
		} else {
			setActualInput(actualInputToString(errorMin));
			setError(actualInputToString(errorMin));
		}
	}

	/**
	 * All three error outputs are always enabled.
	 */
	public boolean hasError() {
		return true;
	}

	public boolean hasErrorBottom() {
		return true;
	}

	public boolean hasErrorRoof() {
		return true;
	}

	protected void calculateInput() {
		// Checks stop at the first issue, so the range and the search below run only with a usable
		// clock.
		IIssue issue = getClockIssue();
		if (issue != null) {
			setIssue(issue);
			return;
		}

		issue = getClockRangeIssue();
		if (issue != null) {
			setIssue(issue);
			return;
		}

		// Calculate Baudrate Margin
		calcBaudMargin();
		try {
			// Parse the input
			double temp = parseDoubleInput(this.getItem().getInput());
			setInput(temp);
		} catch (Exception e) {
			// Set the format issue
			setIssue(new DoubleFormatIssue());
			return;
		}

		// Fills errorMin and regValue; the limits set next depend on the regValue it picks.
		getMinError();

		setErrorBottom(getMinErrorPercent(regValue));

		setErrorRoof(getMaxErrorPercent(regValue));

		if ( (getInput() < minBaud) || (getInput() > maxBaud) ) {
			// Set the out of range issue
			OutRangeIssue outRangeIssue = new OutRangeIssue();
			outRangeIssue.setRange(maxToString(maxBaud), minToString(minBaud));
			setIssue(outRangeIssue);
		} else {
			// The allowed error narrows as the register value falls: value 2 allows -2.44 to 2.33
			// percent, while value 255 allows about -4.74 to 4.74.
			if ( (errorMin < Double.parseDouble(getMinErrorPercent(regValue))) ||
				 (errorMin > Double.parseDouble(getMaxErrorPercent(regValue))) ){
				setIssue(new OutErrorRangeIssue());
			} else {
				// Set the range information
				RangeInformation rIssue = new RangeInformation();
				rIssue.setRange(maxToString(maxBaud), minToString(minBaud));
				setIssue(rIssue);
			}
			return;
		}

	}

	/**
	 * Register value 2 gives the highest rate and 255 the lowest. Max is rounded down and min
	 * rounded up to three decimals, then reparsed, so the compared range matches the one shown and
	 * stays inside the exact bounds.
	 */
	private void calcBaudMargin() {
		maxBaud = calcBaud(0x02);
		minBaud = calcBaud(0xFF);
		// Adjust the baudrate range based on the device specific
		if (maxBaud > getMaxBaudrate())  {
			maxBaud = getMaxBaudrate();
		}
		if ( minBaud < getMinBaudrate() ) {
			minBaud = getMinBaudrate();
		}
		maxBaud = Double.parseDouble(maxToString(maxBaud));
		minBaud = Double.parseDouble(minToString(minBaud));
	}

	private void getMinError() {
		double error;

		errorMin = Double.MAX_VALUE;
		// Because the test uses <=, a tie goes to the larger register value. Example: a derived
		// clock of 100 and an input of 10 give calcBaud(5)=10, an error of 0 and regValue 5.
		for (int temp = 0x02; temp <= 0xFF; temp++) {
			error = calcBaud(temp) / getInput() * 100 - 100;
			if (Math.abs(error) <= Math.abs(errorMin)) {
				errorMin = error;
				regValue = temp;
			}
		}
		String strErrorMin = doubleToString(errorMin, RoundingMode.HALF_UP, 2);

		// Reparsing the rounded text makes the later limit checks use the same two-decimal value
		// that is displayed.
		errorMin = Double.parseDouble(strErrorMin);
	}

	protected String getMaxErrorPercent(int regValue) {
		double k = regValue;
		// Upper error limit for register value k; with k=2, 44/43 gives 2.33.
		return doubleToString( (22 * k / (21 * k + 1) - 1) * 100, RoundingMode.HALF_DOWN, 2);
	}

	protected String getMinErrorPercent(int regValue) {
		double k = regValue;
		return doubleToString( (20 * k / (21 * k - 1) - 1) * 100, RoundingMode.HALF_UP, 2);
	}

	/**
	 * The derived clock divided by twice the register value; for example, a clock of 40 and value
	 * 2 give 10.
	 */
	protected double calcBaud(int regValue) {
		return getClockActualValue() / regValue / 2;
	}

	/**
	 * Unless Operation is lclk_sclk, the Operation input text is parsed as an integer divisor of
	 * the selected clock. Any clock id other than uartamclk or uartahclk reads the MOCLK socket.
	 */
	protected double getClockActualValue() {
		String operationSelection = optOperation.getSelection().getInput();
		String clockSelection = optClockSource.getSelection().getId();

		if (!"lclk_sclk".equals(operationSelection)) {
			double clockFreq;
			if("uartamclk".equals(clockSelection)){
				// MCLK Clock input
				clockFreq = (Double) inputMCLK_Clock.getValue();
			}else if("uartahclk".equals(clockSelection)){
				// HCLK Clock input
				clockFreq = (Double) inputHCLK_Clock.getValue();
			}else {
				// MOCLK Clock input
				clockFreq = (Double) inputMOCLK_Clock.getValue();
			}
			return  clockFreq / Integer.parseInt(operationSelection);
		}
		// LCLK_SCLK Clock input
		double clockFreq = (Double) inputLCLK_SCLK_Clock.getValue();
		return clockFreq;
	}

	/*
	 * Clock source issue check
	 */
	protected IIssue getClockIssue() {
		// Only the socket for the current selection is checked; a clock id other than the three
		// listed yields no issue.
		String operationSelection = optOperation.getSelection().getInput();
		String clockSelection = optClockSource.getSelection().getId();
		ClockSourceValidIssue issue = new ClockSourceValidIssue();
		issue.setChannel(Messages.clockIssueMessage);
		if ("lclk_sclk".equals(operationSelection)) {
			if (checkIssue(inputLCLK_SCLK_Clock) != null) {
				return issue;
			}
		} else {
			if ("uartamclk".equals(clockSelection)) {
				if (checkIssue(inputMCLK_Clock) != null) {
					return issue;
				}
			} else if ("uartahclk".equals(clockSelection)) {
				if (checkIssue(inputHCLK_Clock) != null) {
					return issue;
				}
			} else if ("uartamoclk".equals(clockSelection) && checkIssue(inputMOCLK_Clock) != null) {
					return issue;
				}
		}
		return null;
	}

	/**
	 * Returns no issue by default; subclasses can override it to reject a clock they do not
	 * support.
	 */
	protected IIssue getClockRangeIssue() {
		return null;
	}

	protected double getMaxBaudrate() {
		return Double.MAX_VALUE;
	}

	/**
	 * Double.MIN_VALUE is the smallest positive double, so by default this clamp only raises a
	 * minimum that is not positive.
	 */
	protected double getMinBaudrate() {
		return Double.MIN_VALUE;
	}

	protected String maxToString(Double max) {
		return doubleToString(max, RoundingMode.DOWN, 3);
	}

	protected String minToString(Double min) {
		return doubleToString(min, RoundingMode.UP, 3);
	}

	private String actualInputToString(Double actualInput) {
		return doubleToString(actualInput, RoundingMode.HALF_UP, 2);
	}
}
