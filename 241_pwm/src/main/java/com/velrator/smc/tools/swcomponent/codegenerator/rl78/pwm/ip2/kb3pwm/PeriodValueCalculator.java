/*
 * Computes, for one PWM period option, the allowed input range, the 16-bit register value and the
 * actual period shown back. The results are derived from the timer clock socket, the clock source
 * divider and the chosen unit. registerCalculateTriggers sets the option and socket fields that
 * every other method reads, so it must run first; it also registers each of those fields so that a
 * change recalculates. Input is taken in ms, us or ns, or as raw counts. The register holds the
 * count minus one, clamped to 0..65535. When the clock is unusable, an issue is set instead of a
 * range.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.kb3pwm;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class PeriodValueCalculator extends AbstractItemValueCalculator {

	// Option
	protected IOption optPeriodUnit;
	protected IOption optClock;

	// Input socket
	protected IInputSocket fTRD;
	protected IInputSocket fCLKfTRD;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource options = getItem().getOption().getPeers();
		
		optClock = options
				.getOption(IP2KB3PWMMConstants.OPT_CLOCK_SOURCE);
		registerCalculateTrigger(optClock);

		// The pwmPeriod option uses unit option 0, and any other option ID uses unit option 1.
		if (getItem().getOption().getId().equals(IP2KB3PWMMConstants.OPT_PWM_PERIOD0)) {
			optPeriodUnit = options
					.getOption(IP2KB3PWMMConstants.OPT_PWM_PERIOD_UNIT0);
		} else {
			optPeriodUnit = options
					.getOption(IP2KB3PWMMConstants.OPT_PWM_PERIOD_UNIT1);
		}
		registerCalculateTrigger(optPeriodUnit);

		fTRD = options
				.getInputSocket(IP2KB3PWMMConstants.INSOCKET_CLOCK_VALUE);
		registerCalculateTrigger(fTRD);

		fCLKfTRD = options
				.getInputSocket(IP2KB3PWMMConstants.INSOCKET_CLOCK_SOURCE);
		registerCalculateTrigger(fCLKfTRD);
	}

	@Override
	protected void calculateInput() {
		IItem item = getItem();

		double clock = getClock();
		double unit = getUnit();
		
		int fractionDigit = 0;

		if (getEffective() == true) {
			if (optPeriodUnit.isActive(IP2KB3PWMMConstants.ITM_MS)) {
				fractionDigit = IP2KB3PWMMConstants.SCALE_6;
			} else if (optPeriodUnit.isActive(IP2KB3PWMMConstants.ITM_US)) {
				fractionDigit = IP2KB3PWMMConstants.SCALE_3;
			}

			// In count mode the limits are raw counts, 1..65536. For a time unit they are
			// converted: with a socket value of 32000000, clock becomes 32000 and with ms (unit 1)
			// max = 65536/32000 = 2.048 and min = 1/32000.
			if (optPeriodUnit.isActive(IP2KB3PWMMConstants.ITM_COUNT)) {
				calculateLongInput(item.getInput(), getMaxPeriod(), getMinPeriod());
			} else {
				double max = getMaxPeriod() * unit / clock;
				double min = getMinPeriod() * unit / clock;

				// max is rounded down and min is rounded up to fractionDigit places, so that both
				// bounds stay inside the counter range after rounding.
				calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN,
						min, RoundingMode.UP, fractionDigit);
			}
		} else {
			// No range check is done when the clock is not effective; the issue replaces it.
			ValidClockRatioIssue issue = new ValidClockRatioIssue();
			this.setIssue(issue);
		}
	}

	@Override
	protected void calculateRegisterValue() {
		double input = getInput();
		double clock = getClock();
		double unit = getUnit();

		int reg = 0;
		if (optPeriodUnit.isActive(IP2KB3PWMMConstants.ITM_COUNT)) {
			// A count of 1000 gives register 999.
			reg = (int) (input - 1);
		} else {
			// Adding 0.5 before the int cast rounds half up for positive values: 0.5 ms at clock
			// 32000 gives 16000 - 1 + 0.5 = 15999.5, and the cast makes it 15999.
			reg = (int) (input * clock / unit - 1 + 0.5);
		}

		// Clamping keeps the register within 0..65535 even when the input was out of range.
		reg = reg < getMinRegister() ? getMinRegister() : reg;
		reg = reg > getMaxRegister() ? getMaxRegister() : reg;

		setRegisterValue(reg);
	}

	@Override
	protected void calculateActualInput() {
		double clock = getClock();
		double unit = getUnit();
		int fractionDigit = 0;

		double actual = 0.0;

		if (getEffective() == true) {
			if (optPeriodUnit.isActive(IP2KB3PWMMConstants.ITM_MS)) {
				fractionDigit = IP2KB3PWMMConstants.SCALE_6;
			} else if (optPeriodUnit.isActive(IP2KB3PWMMConstants.ITM_US)) {
				fractionDigit = IP2KB3PWMMConstants.SCALE_3;
			}

			// The count is the register plus one. In time mode it is converted back and clamped to
			// the same rounded bounds used for the input check, so register 15999 at clock 32000
			// in ms shows 0.5.
			actual = getRegisterValue() + 1;
			if (!optPeriodUnit.isActive(IP2KB3PWMMConstants.ITM_COUNT)) {
				double max = Double.parseDouble(doubleToString(getMaxPeriod()
						* unit / clock, RoundingMode.DOWN, fractionDigit));
				double min = Double.parseDouble(doubleToString(getMinPeriod()
						* unit / clock, RoundingMode.UP, fractionDigit));

				actual = actual * unit / clock;
				actual = actual < min ? min : actual;
				actual = actual > max ? max : actual;
			}
		}

		// When the clock is not effective, this writes 0.0 with zero fraction digits.
		setActualInput(doubleToString(actual, RoundingMode.HALF_UP,
				fractionDigit));
	}

	/**
	 * Returns counts per unit-ms: the socket value is divided by 1000 and then by the selected
	 * divider. Unboxing throws if the socket value is null, and an unrecognised source ID leaves
	 * the clock undivided.
	 */
	protected double getClock() {
		double clock = (Double) fTRD.getValue();
		clock = clock / 1000.0;

		switch (optClock.getSelection().getId()) {
		case IP2KB3PWMMConstants.ITM_CLOCK_SOURCE_FTRD:
			break;

		case IP2KB3PWMMConstants.ITM_CLOCK_SOURCE_FTRD_2:
			clock = clock / 2.0;
			break;

		case IP2KB3PWMMConstants.ITM_CLOCK_SOURCE_FTRD_4:
			clock = clock / 4.0;
			break;

		case IP2KB3PWMMConstants.ITM_CLOCK_SOURCE_FTRD_8:
			clock = clock / 8.0;
			break;

		case IP2KB3PWMMConstants.ITM_CLOCK_SOURCE_FTRD_16:
			clock = clock / 16.0;
			break;

		case IP2KB3PWMMConstants.ITM_CLOCK_SOURCE_FTRD_32:
			clock = clock / 32.0;
			break;
		}

		return clock;
	}

	/**
	 * Returns the divisor that converts the input to milliseconds: 1 for ms, 1000 for us, 1000000
	 * for ns, and 1.0 for count; so 500 us at clock 32000 is 500 * 32000 / 1000 = 16000 counts.
	 */
	protected double getUnit() {
		double unit = 1.0;

		if (optPeriodUnit.isActive(IP2KB3PWMMConstants.ITM_MS)) {
			unit = 1.0;
		} else if (optPeriodUnit.isActive(IP2KB3PWMMConstants.ITM_US)) {
			unit = IP2KB3PWMMConstants.UNIT_1000;
		} else if (optPeriodUnit.isActive(IP2KB3PWMMConstants.ITM_NS)) {
			unit = IP2KB3PWMMConstants.UNIT_1000000;
		}

		return unit;
	}

	/**
	 * The clock is effective only when the clock-value socket has no issue. In addition, either
	 * the undivided source must be selected or the source socket value must not equal "fHOCO"; a
	 * null source value counts as not fHOCO.
	 */
	protected boolean getEffective() {
		// A divided clock source is not usable when fHOCO feeds the timer
		if (checkIssue(fTRD) == null) {
			if (optClock.getSelection().getId()
					.equals(IP2KB3PWMMConstants.ITM_CLOCK_SOURCE_FTRD) == true
					|| !"fHOCO".equals(fCLKfTRD.getValue())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The four limits describe a 16-bit counter, where a period of 65536 counts maps to register
	 * 65535; they are protected methods, so subclasses can override them.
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
