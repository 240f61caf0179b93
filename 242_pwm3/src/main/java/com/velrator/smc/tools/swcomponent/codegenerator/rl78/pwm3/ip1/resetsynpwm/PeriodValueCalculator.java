/*
 * Converts the PWM period between what the user types, a count or a time in ms, us or ns, and the
 * period register value. registerCalculateTriggers caches the clock socket, clock source and unit
 * options that the other methods read. calculateInput bounds the input, calculateRegisterValue
 * turns it into a count clamped to getMinRegister..getMaxRegister, and calculateActualInput turns
 * the count back into the displayed value. The limits come from protected getters that subclasses
 * can override.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.resetsynpwm;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * Calculator for the PWM period item of the reset synchronous PWM setting.
 */
public class PeriodValueCalculator extends AbstractItemValueCalculator {

	/** The input clock. */
	protected IInputSocket inputClock;

	/** The option clock source. */
	protected IOption optClockSource;

	/** The option period unit. */
	protected IOption optPeriodUnit;

	/** {@inheritDoc} */
	@Override
	protected void registerCalculateTriggers() {
		// The fields filled here are read by every calculate method, so this must run first. Each
		// one is also a trigger, so the period recalculates on clock, divider or unit changes.
		super.registerCalculateTriggers();

		IAllocatableOptionSource peers = getItem().getOption()
				.getPeers();

		inputClock = peers.getInputSocket("timerRDClock");
		registerCalculateTrigger(inputClock);

		optClockSource = peers.getOption("clockSource");
		registerCalculateTrigger(optClockSource);

		optPeriodUnit = peers.getOption("pwmPeriodUnit");
		registerCalculateTrigger(optPeriodUnit);
	}

	/** {@inheritDoc} */
	protected void calculateInput() {

		IItem item = getItem();
		double clock = getClock();
		// Get unit : ms, us, ns
		double unit = getUnit();
		int fractionDigits = 0;
		if (getEffective()) {

			// Fraction digits are 6 for ms, 3 for us, and 0 for ns and count.
			if (optPeriodUnit.isActive("ms")) {
				fractionDigits = 6;
			} else if (optPeriodUnit.isActive("us")) {
				fractionDigits = 3;
			}

			if (optPeriodUnit.isActive("count")) {
				calculateLongInput(item.getInput(), getMaxPeriod(),
						getMinPeriod());
			} else {
				double max, min;
				// With the "input" clock source the raw limits 1..65536 are used unchanged.
				// Otherwise they are converted to time; for example, clock 16 in ms gives 0.0625
				// up to 4096.
				if (optClockSource.isActive("input")) {
					max = getMaxPeriod();
					min = getMinPeriod();
				} else {
					max = (getMaxPeriod() * unit) / clock;
					min = (getMinPeriod() * unit) / clock;
				}
				calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN,
						min, RoundingMode.UP, fractionDigits);
			}

		} else {
			// Without an effective clock no range check runs, and an invalid clock ratio issue is
			// reported instead.
			ValidClockRatioIssue issue = new ValidClockRatioIssue();
			setIssue(issue);
		}
	}

	/** {@inheritDoc} */
	protected void calculateRegisterValue() {

		double doubleInput = getInput();
		double clock = getClock();
		// Get unit: ms, us, ns
		double unit = getUnit();

		int registerValue;
		if (optPeriodUnit.isActive("count")) {
			registerValue = (int) (doubleInput - 1);
		} else {
			// Adding 0.5 before truncation rounds half up: 1 ms at clock 16 gives 16 - 1 + 0.5 =
			// 15.5, which truncates to 15. Count mode truncates, so 100 becomes 99.
			registerValue = (int) ((((doubleInput * clock) / unit) - 1) + 0.5);
		}

		// Clamping keeps an out-of-range input inside the 0..65535 register range.
		registerValue = registerValue < getMinRegister() ? getMinRegister()
				: registerValue;
		registerValue = registerValue > getMaxRegister() ? getMaxRegister()
				: registerValue;

		setRegisterValue(registerValue);

	}

	/** {@inheritDoc} */
	protected void calculateActualInput() {

		double clock = getClock();
		// Get unit: ms, us, ns
		double unit = getUnit();

		int fractionDigits = 0;
		
		
		double actualInput;
		if (getEffective()) {

			if (optPeriodUnit.isActive("ms")) {
				fractionDigits = 6;
			} else if (optPeriodUnit.isActive("us")) {
				fractionDigits = 3;
			}

			// The register value plus one is the count. For time units it is converted by
			// unit/clock and clamped to limits rounded as in calculateInput, so register 15 at
			// clock 16 shows 1.000000 ms. The clock != 0 check avoids dividing by zero, and a zero
			// clock leaves the raw count.
			actualInput = getRegisterValue() + 1L;
			if (!optPeriodUnit.isActive("count") && clock != 0) {

				double max = Double.parseDouble(doubleToString((getMaxPeriod() * unit)
						/ clock, RoundingMode.DOWN, fractionDigits));
				double min = Double.parseDouble(doubleToString((getMinPeriod() * unit)
						/ clock, RoundingMode.UP, fractionDigits));
				actualInput = (actualInput * unit) / clock;
				actualInput = actualInput < min ? min : actualInput;
				actualInput = actualInput > max ? max : actualInput;

			}

		} else {
			actualInput = 0;
		}

		setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP,
				fractionDigits));
	}

	/**
	 * Gets the clock.
	 * 
	 * @return the clock
	 */
	protected double getClock() {
		// This is the same derivation as the duty calculator: the socket value is divided by 1000,
		// then by the selected divider.
		double clock = ((Double) inputClock.getValue()).doubleValue() / 1000;
		switch (optClockSource.getSelection().getId()) {
		case "clk2":
			clock = clock / 2;
			break;
		case "clk4":
			clock = clock / 4;
			break;
		case "clk8":
			clock = clock / 8;
			break;
		case "clk32":
			clock = clock / 32;
			break;
		}
		return clock;
	}

	/**
	 * Gets the unit.
	 * 
	 * @return the unit
	 */
	protected double getUnit() {
		double unit = 1;
		if (optPeriodUnit.isActive("ms")) {
			unit = 1;
		} else if (optPeriodUnit.isActive("us")) {
			unit = 1000;
		} else if (optPeriodUnit.isActive("ns")) {
			unit = 1000000;
		}
		return unit;
	}

	/**
	 * Gets the effective.
	 * 
	 * @return the effective
	 */
	protected boolean getEffective() {

		// A zero clock, or a failure reading the socket, falls back to whether the clock source is
		// "input", so that source stays effective without a clock.
		double clock = ((Double) inputClock.getValue()).doubleValue();
		if (clock != 0) {
			try {
				return inputClock
						.getInput(inputClock.getSelection()).getEffective();
			} catch (Exception e) {
			}
		}
		return optClockSource.isActive("input");
	}

	/**
	 * Gets the max period.
	 * 
	 * @return the max period
	 */
	protected int getMaxPeriod() {
		// The period limits are counts, that is register value plus one, matching getMaxRegister
		// and getMinRegister.
		return 65536;
	}

	/**
	 * Gets the min period.
	 * 
	 * @return the min period
	 */
	protected int getMinPeriod() {
		return 1;
	}

	/**
	 * Gets the max register.
	 * 
	 * @return the max register
	 */
	protected int getMaxRegister() {
		return 65535;
	}

	/**
	 * Gets the min register.
	 * 
	 * @return the min register
	 */
	protected int getMinRegister() {
		return 0;
	}
}
