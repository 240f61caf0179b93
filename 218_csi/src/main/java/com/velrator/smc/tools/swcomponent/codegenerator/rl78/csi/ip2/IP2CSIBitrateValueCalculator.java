/*
 * Chooses the CSI bit-rate divider SDR, from 0 to 127. The base rate is clockValue = fCLK /
 * prescaler, and the rate for divider n is clockValue / (2(n+1)). calculateInput derives
 * clockValue and the allowed baud limits, validates the requested input against the rounded
 * limits, and picks the SDR with the smallest error. calculateRegisterValue and
 * calculateActualInput read valueSDR, clockValue and the limits left in the fields by
 * calculateInput.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip2;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class IP2CSIBitrateValueCalculator extends
		AbstractItemValueCalculator {
	/** The clock actual value. */
	protected double clockValue;

	/** The actual bit rate. */
	protected double actualBitRate;

	/** The str error. */
	protected String strError;
	
	/** The pclk. */
	protected double pclk;

	/** The clock division. */
	private IOption clockDivision;
	
	/** The slow mode. */
	private IOption slowModeSCK;


	/** The input clock. */
	protected IInputSocket inputClock;

	/** The min baudrate. */
	private double minBaud;

	/** The max baudrate. */
	private double maxBaud;

	/** The min sdr. */
	protected int minSDR;

	/** The max sdr. */
	protected int maxSDR;

	/** The value sdr. */
	private int valueSDR = 0;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		inputClock = source.getInputSocket("fCLK");
		registerCalculateTrigger(inputClock);
		IOption operationClock = source.getOption("OperationClock");
		registerCalculateTrigger(operationClock);
		clockDivision = source.getOption("Prescaler");
		registerCalculateTrigger(clockDivision);
		// SlowMode_SCK is optional and is only registered when present; getMaxBaudrate checks it
		// for null as well.
		slowModeSCK = source.getOption("SlowMode_SCK");
		if (slowModeSCK != null) {
			registerCalculateTrigger(slowModeSCK);
		}
	}

	@Override
	protected void calculateRegisterValue() {
		this.setRegisterValue(valueSDR);
	}

	@Override
	protected void calculateActualInput() {
		IIssue issue = getIssue();
		double actualInput;
		if (issue != null && issue.getType() == SeverityType.Error) {
			// When an error issue exists, the reported rate is the SDR 0 rate instead of the
			// chosen divider's rate.
			actualInput = calcBaud(0);
		} else {
			actualInput = calcBaud(valueSDR);
		}
		// Clamps the shown rate into the limits that calculateInput stored after rounding.
		actualInput = actualInput < minBaud ? minBaud : actualInput;
		actualInput = actualInput > maxBaud ? maxBaud : actualInput;
		this.setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 3));
	}

	@Override
	protected void calculateInput() {
		// On a clock issue this returns early, so clockValue, the limits and valueSDR keep their
		// values from the previous run.
		if (checkIssue(inputClock) != null) {
			this.setIssue(new ValidClockRatioIssue());
			return;
		}
		double clock = (double) inputClock.getValue();
		// get clock division
		double divide = Double.parseDouble(clockDivision.getSelection()
				.getInput());
		// For example, fCLK 32,000,000 with prescaler input "4" gives clockValue 8,000,000. The
		// prescaler selection's input must parse as a number.
		clockValue = clock / divide;
		// calculate baud margin
		calcBaudMargin();
		// The maximum is rounded down and the minimum up, so both text bounds stay inside the
		// achievable range. They are parsed back so that later clamping uses the same rounded
		// values.
		String roundedMaxBaud = doubleToString(this.maxBaud, RoundingMode.DOWN,
				3);
		String roundedMinBaud = doubleToString(this.minBaud, RoundingMode.UP, 3);
		
		calculateDoubleInput(this.getItem().getInput(), roundedMaxBaud,
				roundedMinBaud);
		maxBaud = Double.parseDouble(roundedMaxBaud);
		minBaud = Double.parseDouble(roundedMinBaud);
		// get min error
		getMinError();
	}

	/**
	 * Calc baud margin.
	 */
	private void calcBaudMargin() {

		// SDR 0 gives the highest rate and SDR 127 the lowest; with clockValue 8,000,000 these are
		// 4,000,000 and 31,250 before the device limits apply.
		maxBaud = calcBaud(0);
		minBaud = calcBaud(127);

		if (maxBaud > getMaxBaudrate()) {
			maxBaud = getMaxBaudrate();
		}
		if (minBaud <getMinBaudrate()) {
			minBaud = getMinBaudrate();
		}
	}

	/**
	 * Finds the SDR value with the minimum error.
	 */
	private void getMinError() {
		double errorMin = Double.MAX_VALUE;
		for (int temp = 0; temp <= 127; temp++) {
			double bitRate = calcBaud(temp);
			double precent = bitRate / getInput() * 100;
			double error = precent - 100;
			// Because the comparison is <=, the larger SDR wins a tie. For example, a target of
			// 1,000,000 with clockValue 8,000,000 selects SDR 3 (8,000,000 / 8), with 0% error.
			if (Math.abs(error) <= Math.abs(errorMin)) {
				errorMin = error;
				valueSDR = temp;
			}
		}

	}

	protected double calcBaud(int sdr) {
		return clockValue / ((sdr + 1)*2);
	}

	protected double getMaxBaudrate() {
		double result=0;
		// The limit is 1e9/500 = 2,000,000 with slow mode enabled, 1e9/100 = 10,000,000 for device
		// grade "3", and otherwise 1e9/150 ≈ 6,666,667. Each is capped at clockValue/4, so
		// clockValue 8,000,000 caps all three at 2,000,000.
		if(slowModeSCK!=null&&slowModeSCK.getEnabled()&&slowModeSCK.getSelection().getId().equals("Enable"))
		{
			result=Math.pow(10, 9) / 500;
		} else if("3".equals(getDeviceGrade()))
		{
			result=Math.pow(10, 9) / 100;
		} else
		{
			result= Math.pow(10, 9) / 150;
		}
		if (result>(clockValue/4)) {
			return clockValue/4;
		}

		return result;
	}

	protected double getMinBaudrate() {
		// Double.MIN_VALUE is the smallest positive double, so the lower limit is effectively just
		// above zero.
		return Double.MIN_VALUE;
	}


	private String getDeviceGrade()
	{
		String partNo=IP2Constants.getPartNumber(getItem().getOption().getPeers().getAllocatable().getProject());
		// The grade is the tenth character of the part number; an empty part number gives "", and
		// a non-empty one shorter than ten characters throws StringIndexOutOfBoundsException.
		return partNo.isEmpty()?"":partNo.substring(9, 10);
	}
}
