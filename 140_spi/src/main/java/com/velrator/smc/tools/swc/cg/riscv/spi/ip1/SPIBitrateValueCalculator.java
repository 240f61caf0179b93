package com.velrator.smc.tools.swc.cg.riscv.spi.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * Value of the BaudrateValue item: the SDR divider (0 to 127) whose transfer rate, PCLKB divided by
 * the Prescaler input and by (SDR + 1) * 2, is nearest the typed bit rate. SPIBaudrateTagValue
 * shifts it into bits 15 to 9 of the SDR register.
 */
public class SPIBitrateValueCalculator extends AbstractItemValueCalculator {

	private static final int MIN_SDR = 0;
	private static final int MAX_SDR = 127;

	private IInputSocket inputClock;
	private IOption clockDivision;
	private double clockValue;
	private int valueSDR;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		inputClock = source.getInputSocket(IP1Constants.INPUTSOCKET_PCLKB);
		registerCalculateTrigger(inputClock);
		registerCalculateTrigger(source.getOption(IP1Constants.OPT_OPERATIONCLOCK));
		clockDivision = source.getOption(IP1Constants.OPT_COUNTINGCLOCK);
		registerCalculateTrigger(clockDivision);
	}

	@Override
	protected void calculateInput() {
		// Without a clock, or for a rate that cannot be reached, the fastest divider is kept.
		valueSDR = MIN_SDR;
		if (checkIssue(inputClock) != null) {
			setIssue(new ValidClockRatioIssue());
			return;
		}
		clockValue = (Double) inputClock.getValue()
				/ Double.parseDouble(clockDivision.getSelection().getInput());
		calculateDoubleInput(getItem().getInput(), doubleToString(calcBaud(MIN_SDR), RoundingMode.DOWN, 3),
				doubleToString(calcBaud(MAX_SDR), RoundingMode.UP, 3));
		if (hasErrorIssue()) {
			return;
		}
		double errorMin = Double.MAX_VALUE;
		for (int sdr = MIN_SDR; sdr <= MAX_SDR; sdr++) {
			double error = Math.abs(calcBaud(sdr) - getInput());
			if (error < errorMin) {
				errorMin = error;
				valueSDR = sdr;
			}
		}
	}

	@Override
	protected void calculateRegisterValue() {
		setRegisterValue(valueSDR);
	}

	@Override
	protected void calculateActualInput() {
		setActualInput(doubleToString(calcBaud(valueSDR), RoundingMode.HALF_UP, 3));
	}

	private boolean hasErrorIssue() {
		IIssue issue = getIssue();
		return issue != null && issue.getType() == SeverityType.Error;
	}

	private double calcBaud(int sdr) {
		return clockValue / ((sdr + 1) * 2);
	}
}
