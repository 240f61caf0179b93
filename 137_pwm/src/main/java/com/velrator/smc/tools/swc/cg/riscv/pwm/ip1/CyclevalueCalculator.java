package com.velrator.smc.tools.swc.cg.riscv.pwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * Master cycle: checks the entered cycle against the 16-bit range of the divided counting clock,
 * gives the master register value (counts - 1) and shows the cycle that this value gives.
 */
public class CyclevalueCalculator extends AbstractItemValueCalculator {
	private IInputSocket inputClock;
	private IOption clockDivision;
	private IOption intervalUnit;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		clockDivision = source.getOption(IP1Constants.OPTION_PRESCALER);
		registerCalculateTrigger(clockDivision);
		inputClock = source.getInputSocket(IP1Constants.INPUTSOCKET_CLOCK);
		registerCalculateTrigger(inputClock);
		intervalUnit = source.getOption(IP1Constants.OPTION_INTERVALUIT);
		registerCalculateTrigger(intervalUnit);
	}

	protected void calculateInput() {
		if (!getEffective()) {
			setIssue(new ValidClockRatioIssue());
		} else if (intervalUnit.isActive(IP1Constants.ITEM_COUNT)) {
			calculateLongInput(getItem().getInput(), 65536L, 1L);
		} else {
			// One count up to 65536 counts of the divided clock, in the chosen unit.
			double count = getUnit() / getClock();
			calculateDoubleInput(getItem().getInput(), 65536 * count, RoundingMode.DOWN, count, RoundingMode.UP, getDigits());
		}
	}

	protected void calculateRegisterValue() {
		if (intervalUnit.isActive(IP1Constants.ITEM_COUNT)) {
			setRegisterValue((long) getInput() - 1);
		} else {
			// For example, 1 ms of a 4 MHz counting clock gives 4000 - 1 = 3999.
			long value = Long.parseLong(doubleToString(getInput() / getUnit() * getClock() - 1, RoundingMode.HALF_UP, 0));
			setRegisterValue(Math.max(0, Math.min(65535, value)));
		}
	}

	protected void calculateActualInput() {
		double actual = 0;
		if (getEffective()) {
			actual = intervalUnit.isActive(IP1Constants.ITEM_COUNT) ? getRegisterValue() + 1
					: (getRegisterValue() + 1) * getUnit() / getClock();
		}
		setActualInput(doubleToString(actual, RoundingMode.HALF_UP, getDigits()));
	}

	/* Counting clock: the input clock divided by the prescaler. */
	private double getClock() {
		return (Double) inputClock.getValue() / Double.parseDouble(clockDivision.getSelection().getInput());
	}

	/* Fraction digits of the cycle: 6 for ms, 3 for us, none for ns and count. */
	private int getDigits() {
		if (intervalUnit.isActive(IP1Constants.ITEM_MS)) {
			return IP1Constants.MAXNUM6;
		} else if (intervalUnit.isActive(IP1Constants.ITEM_US)) {
			return IP1Constants.MAXNUM3;
		}
		return IP1Constants.MAXNUM0;
	}

	private double getUnit() {
		if (intervalUnit.isActive(IP1Constants.ITEM_US)) {
			return IP1Constants.USUNIT;
		} else if (intervalUnit.isActive(IP1Constants.ITEM_NS)) {
			return IP1Constants.NSUNIT;
		}
		return IP1Constants.MSUNIT;
	}

	/* Effective while the clock is not zero and its selected input is effective. */
	private boolean getEffective() {
		try {
			return (Double) inputClock.getValue() != 0.0 && inputClock.getInput(inputClock.getSelection()).getEffective();
		} catch (Exception e) {
			return false;
		}
	}
}
