/*
 * Works out a timer period. It turns the user's period, given in ms, us, ns or raw counts, into a
 * register value clamped to 0..65535, then converts that register back into the period it really
 * produces. registerCalculateTriggers looks up the clock-source option, the unit option and the
 * two clock sockets, stores them in fields and registers each one as a calculation trigger.
 * calculateInput checks the input against limits in the chosen unit, calculateRegisterValue
 * derives the register, and calculateActualInput converts it back. All of these read the shared
 * fields, so trigger registration must run first or they fail on null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simultaneousperiodbycr0;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class PeriodValueCalculator extends AbstractItemValueCalculator {

	protected IOption optPeriodUnit;
	protected IInputSocket fTRD;
	protected IOption optClock;
	protected IInputSocket fCLKfTRD;

	@Override
	protected void registerCalculateTriggers() {
		// Calling super first keeps the triggers that the parent class registers.
		super.registerCalculateTriggers();
		final IAllocatableOptionSource optionSource = this.getItem().getOption().getPeers();
		this.optClock = optionSource.getOption(IP2KB3SimulByCrConstants.OPT_CLOCK_SOURCE);
		this.registerCalculateTrigger(this.optClock);
		this.optPeriodUnit = optionSource.getOption(IP2KB3SimulByCrConstants.OPT_PWM_PERIOD_UNIT0);
		this.registerCalculateTrigger(this.optPeriodUnit);
		this.fTRD = optionSource.getInputSocket(IP2KB3SimulByCrConstants.INSOCKET_CLOCK_VALUE);
		this.registerCalculateTrigger(this.fTRD);
		this.fCLKfTRD = optionSource.getInputSocket(IP2KB3SimulByCrConstants.INSOCKET_CLOCK_SOURCE);
		this.registerCalculateTrigger(this.fCLKfTRD);
	}

	@Override
	protected void calculateInput() {
		final IItem item = this.getItem();
		final double clock = this.getClock();
		final double unit = this.getUnit();
		int fractionDigits = 0;

		// If the clock cannot be used, no range check runs and only the issue is set.
		if (this.getEffective()) {
			// Input precision is 6 decimals for ms, 3 for us, and none for ns and count.
			if (this.optPeriodUnit.isActive(IP2KB3SimulByCrConstants.ITM_MS)) {
				fractionDigits = 6;
			} else if (this.optPeriodUnit.isActive(IP2KB3SimulByCrConstants.ITM_US)) {
				fractionDigits = 3;
			}
			if (this.optPeriodUnit.isActive(IP2KB3SimulByCrConstants.ITM_COUNT)) {
				this.calculateLongInput(item.getInput(), this.getMaxPeriod(), this.getMinPeriod());
			} else {
				// The limits are counts times unit divided by clock. With a clock of 32,
				// undivided, in us, the maximum is 65536*1000/32 = 2048000 and the minimum is
				// 1000/32 = 31.25.
				final double max = this.getMaxPeriod() * unit / clock;
				final double min = this.getMinPeriod() * unit / clock;
				this.calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP,
						fractionDigits);
			}
		} else {
			final ValidClockRatioIssue issue = new ValidClockRatioIssue();
			this.setIssue(issue);
		}
	}

	@Override
	protected void calculateRegisterValue() {
		final double doubleInput = this.getInput();
		final double clock = this.getClock();
		final double unit = this.getUnit();
		int registerValue = 0;

		if (this.optPeriodUnit.isActive(IP2KB3SimulByCrConstants.ITM_COUNT)) {
			// N counts need register N-1, so 1..65536 counts map to 0..65535.
			registerValue = (int) (doubleInput - 1);
		} else {
			// Adding 0.5 before the int cast rounds a non-negative value to the nearest whole
			// number. For example, 100 us at clock 32 gives 100*32/1000 - 1 = 2.2, then 2.7, which
			// truncates to 2.
			registerValue = (int) (((doubleInput * clock / unit) - 1) + 0.5);
		}
		registerValue = registerValue < this.getMinRegister() ? this.getMinRegister() : registerValue;
		registerValue = registerValue > this.getMaxRegister() ? this.getMaxRegister() : registerValue;
		this.setRegisterValue(registerValue);
	}

	@Override
	protected void calculateActualInput() {
		final double clock = this.getClock();
		final double unit = this.getUnit();
		int fractionDigits = 0;
		double actualInput = 0;

		if (this.getEffective()) {
			if (this.optPeriodUnit.isActive(IP2KB3SimulByCrConstants.ITM_MS)) {
				fractionDigits = 6;
			} else if (this.optPeriodUnit.isActive(IP2KB3SimulByCrConstants.ITM_US)) {
				fractionDigits = 3;
			}
			// Register plus one is the number of counts the timer produces, and in count mode that
			// number is the result.
			actualInput = this.getRegisterValue() + 1L;
			if (!this.optPeriodUnit.isActive(IP2KB3SimulByCrConstants.ITM_COUNT)) {
				// The limits are rounded to the display precision in the same directions as in
				// calculateInput, before clamping.
				final double max = Double
						.parseDouble(doubleToString(this.getMaxPeriod() * unit / clock, RoundingMode.DOWN, fractionDigits));
				final double min = Double
						.parseDouble(doubleToString(this.getMinPeriod() * unit / clock, RoundingMode.UP, fractionDigits));
				// Continuing the example, register 2 gives 3 counts, and 3*1000/32 = 93.75 us.
				actualInput = (actualInput * unit / clock);
				actualInput = actualInput < min ? min : actualInput;
				actualInput = actualInput > max ? max : actualInput;
			}
		} else {
			actualInput = 0;
		}
		this.setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, fractionDigits));
	}

	protected double getClock() {
		// For example, 32000 becomes 32.
		double clock = (double) this.fTRD.getValue() / 1000;

		// clk, or any id not listed, falls to default and leaves the clock undivided.
		switch (this.optClock.getSelection().getId()) {
		case IP2KB3SimulByCrConstants.ITM_CLOCK_SOURCE_FTRD_2:
			clock /= 2;
			break;
		case IP2KB3SimulByCrConstants.ITM_CLOCK_SOURCE_FTRD_4:
			clock /= 4;
			break;
		case IP2KB3SimulByCrConstants.ITM_CLOCK_SOURCE_FTRD_8:
			clock /= 8;
			break;
		case IP2KB3SimulByCrConstants.ITM_CLOCK_SOURCE_FTRD_16:
			clock /= 16;
			break;
		case IP2KB3SimulByCrConstants.ITM_CLOCK_SOURCE_FTRD_32:
			clock /= 32;
			break;
		default:
			break;
		}
		return clock;
	}

	protected double getUnit() {
		// The default of 1 covers ms and count. Count mode does not use the unit for any
		// conversion.
		double unit = 1;

		if (this.optPeriodUnit.isActive(IP2KB3SimulByCrConstants.ITM_MS)) {
			unit = 1;
		} else if (this.optPeriodUnit.isActive(IP2KB3SimulByCrConstants.ITM_US)) {
			unit = 1000;
		} else if (this.optPeriodUnit.isActive(IP2KB3SimulByCrConstants.ITM_NS)) {
			unit = 1000000;
		}
		return unit;
	}

	protected boolean getEffective() {

		// The clock is usable only if the clock-value socket has no issue and either clk is
		// selected or the clock-source socket is not fHOCO. So with fHOCO, any divided clock is
		// rejected.
		if (this.checkIssue(this.fTRD) == null) {
			return this.optClock.getSelection().getId().equals(IP2KB3SimulByCrConstants.ITM_CLOCK_SOURCE_FTRD)
					|| !"fHOCO".equals(this.fCLKfTRD.getValue());
		} else {
			return false;
		}
	}

	/**
	 * Counts run 1..65536 and the register holds one less, 0..65535. All four bounds are protected
	 * methods that a subclass may override.
	 */
	protected int getMaxPeriod() {
		return 65536;
	}

	protected int getMinPeriod() {
		return 1;
	}

	protected int getMaxRegister() {
		return 65535;
	}

	protected int getMinRegister() {
		return 0;
	}
}
