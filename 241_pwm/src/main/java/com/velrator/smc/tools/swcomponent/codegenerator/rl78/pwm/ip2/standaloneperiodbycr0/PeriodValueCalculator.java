/*
 * Validates the PWM period, given in counts or in ms, us or ns, and converts it to a 16-bit
 * register count and back. calculateInput bounds the entry to 1 to 65536 counts, turned into time
 * through the divided clock when a time unit is active. calculateRegisterValue turns the input
 * into counts minus one, clamped to 0 to 0xFFFF. calculateActualInput converts the register back
 * into the chosen unit. The limits come from protected getters, and the fields set in
 * registerCalculateTriggers must be filled first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.standaloneperiodbycr0;

import static com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.standaloneperiodbycr0.IP2KB3StandaloneCrConstants.*;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * Period value calculator to KB3 standalone
 */
public class PeriodValueCalculator extends AbstractItemValueCalculator {
	protected IOption optPeriodUnit;
	protected IInputSocket fTRD;
	protected IOption optClock;
	protected IInputSocket fCLKfTRD;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		// Registering every peer makes a change to clock, unit or either clock socket recompute
		// the period; the fields stay null until this runs.
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		optClock = optionSource.getOption(OPT_CLOCK_SOURCE);
		registerCalculateTrigger(optClock);
		optPeriodUnit = optionSource.getOption(OPT_PWM_PERIOD_UNIT0);
		registerCalculateTrigger(optPeriodUnit);
		fTRD = optionSource.getInputSocket(INSOCKET_CLOCK_VALUE);
		registerCalculateTrigger(fTRD);
		fCLKfTRD = optionSource.getInputSocket(INSOCKET_CLOCK_SOURCE);
		registerCalculateTrigger(fCLKfTRD);
	}

	protected void calculateInput() {
		IItem item = getItem();
		double clock = getClock();
		double unit  = getUnit();
		int fractionDigits = 0;

		if (this.getEffective()) {
			// ms shows six fraction digits, us shows three, and ns or count show none.
			if (optPeriodUnit.isActive("ms")) {
				fractionDigits = 6;
			} else if (optPeriodUnit.isActive("us")) {
				fractionDigits = 3;
			}
			if (optPeriodUnit.isActive("count")) {
				// In count mode the entry is bounded directly to getMinPeriod and getMaxPeriod
				// counts.
				calculateLongInput(item.getInput(), getMaxPeriod(), getMinPeriod());
			} else {
				// The count limits become time; with clock 16 in ms, max is 65536 / 16 = 4096 and
				// min is 0.0625.
				double max = getMaxPeriod() * unit / clock;
				double min = getMinPeriod() * unit / clock;
				calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP, fractionDigits);
			}
		} else {
			// An unusable clock skips validation and only sets this issue.
			IIssue issue = new ValidClockRatioIssue();
			setIssue(issue);
		}
	}

	protected void calculateRegisterValue() {
		double doubleInput = getInput();
		double clock = getClock();
		double unit  = getUnit();
		int registerValue;
		if(optPeriodUnit.isActive("count")) {
			// One count less than the entry goes into the register, so 65536 counts give 0xFFFF.
			registerValue = (int) (doubleInput-1);
		} else {
			// Adding 0.5 before the int cast rounds half up; 1 ms at clock 16 gives 16 − 1 = 15.
			registerValue = (int) (doubleInput * clock / unit - 1 + 0.5);
		}
		// Clamping to 0 to 0xFFFF keeps any entry that slipped past validation inside the 16-bit
		// register.
		registerValue = (registerValue < getMinRegister()) ? getMinRegister() : registerValue;
		registerValue = (registerValue > getMaxRegister()) ? getMaxRegister() : registerValue;
		setRegisterValue(registerValue);
	}

	protected void calculateActualInput() {
		double clock = getClock();
		double unit  = getUnit();
		double actualInput;
		int fractionDigits = 0;
		if (getEffective()) {
			if (optPeriodUnit.isActive("ms")) {
				fractionDigits = 6;
			} else if (optPeriodUnit.isActive("us")) {
				fractionDigits = 3;
			}
			actualInput = (double) (getRegisterValue() + 1);
			if (!(optPeriodUnit.isActive("count"))) {
				double max = Double.parseDouble(doubleToString(getMaxPeriod() * unit / clock, RoundingMode.DOWN, fractionDigits));
				double min = Double.parseDouble(doubleToString(getMinPeriod() * unit / clock, RoundingMode.UP, fractionDigits));
				// The actual time is (register + 1) × unit / clock; register 15 at clock 16 in us
				// gives 1000. It is clamped to the same rounded limits that calculateInput used.
				actualInput = actualInput * unit / clock;
				actualInput = (actualInput < min) ? min : actualInput;
				actualInput = (actualInput > max) ? max : actualInput;
			}
		} else {
			// Without an effective clock, zero is shown.
			actualInput = 0.0;
		}
		setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, fractionDigits));
	}

	/**
	 * Get Clock
	 *
	 * @return double Clock
	 */
	protected double getClock() {
		// The socket value must be a Double; it is divided by 1000 and then by the selected
		// divider, and a selection that matches no case leaves it undivided.
		double clock = ((Double) fTRD.getValue()).doubleValue() / 1000;
		switch (optClock.getSelection().getId()) {
		case ITM_CLOCK_SOURCE_FTRD:
			break;
		case ITM_CLOCK_SOURCE_FTRD_2:
			clock = clock / 2;
			break;
		case ITM_CLOCK_SOURCE_FTRD_4:
			clock = clock / 4;
			break;
		case ITM_CLOCK_SOURCE_FTRD_8:
			clock = clock / 8;
			break;
		case ITM_CLOCK_SOURCE_FTRD_16:
			clock = clock / 16;
			break;
		case ITM_CLOCK_SOURCE_FTRD_32:
			clock = clock / 32;
			break;
		}
		return clock;
	}

	/**
	 * Get Unit
	 *
	 * @return double Unit
	 */
	protected double getUnit() {
		// ms maps to 1, us to 1000 and ns to 1000000; count or any other unit maps to 1, so count
		// arithmetic is unscaled.
		double unit = 1.0;
		if (optPeriodUnit.isActive(ITM_MS)) {
			unit = 1.0;
		} else if (optPeriodUnit.isActive(ITM_US)) {
			unit = 1000.0;
		} else if (optPeriodUnit.isActive(ITM_NS)) {
			unit = 1000000.0;
		}
		return unit;
	}

	/**
	 * Get Effective of clock source
	 *
	 * @return boolean effective
	 */
	protected boolean getEffective() {
		// The clock is effective only with no socket issue and either the undivided clock selected
		// or a source other than fHOCO.
		if (checkIssue(fTRD) == null) {
			if (optClock.getSelection().getId().equals(ITM_CLOCK_SOURCE_FTRD) || !("fHOCO".equals(fCLKfTRD.getValue()))) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * Get max period
	 *
	 * @return int MaxPeriod
	 */
	protected int getMaxPeriod() {
		// The largest period is 65536 counts, matching the maximum register of 0xFFFF plus one.
		return 65536;
	}

	/**
	 * Get min period
	 *
	 * @return int minPeriod
	 */
	protected int getMinPeriod() {
		return 1;
	}

	/**
	 * get max register
	 *
	 * @return int maxRegsiter
	 */
	protected int getMaxRegister() {
		return 0xFFFF;
	}

	/**
	 * Get min register
	 *
	 * @return int minRegister
	 */
	protected int getMinRegister() {
		return 0;
	}
}
