/*
 * Computes the PWM period item of a synchronous timer from the clock source option, period unit
 * option and clock sockets of its own peers. The input is validated against getMinPeriod to
 * getMaxPeriod counts, converted into the chosen time unit. calculateRegisterValue turns the
 * accepted input into a register of counts minus one, clamped to getMinRegister..getMaxRegister,
 * and calculateActualInput converts that register back into the unit within the same limits.
 * registerCalculateTriggers must run first because it fills the fields all other methods read.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.synchronstartclear;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class PeriodValueCalculator extends AbstractItemValueCalculator {

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		optClock = optionSource.getOption(IP2TKBSynchronConstants.OPT_CLOCK_SOURCE);
		registerCalculateTrigger(optClock);
		optPeriodUnit = optionSource.getOption(IP2TKBSynchronConstants.OPT_PWM_PERIOD_UNIT0);
		registerCalculateTrigger(optPeriodUnit);
		fTRD = optionSource.getInputSocket(IP2TKBSynchronConstants.INSOCKET_CLOCK_VALUE);
		registerCalculateTrigger(fTRD);
		fCLKfTRD = optionSource.getInputSocket(IP2TKBSynchronConstants.INSOCKET_CLOCK_SOURCE);
		registerCalculateTrigger(fCLKfTRD);

	}


	protected IOption optClock;
	protected IOption optPeriodUnit;
	protected IInputSocket fTRD;
	protected IInputSocket fCLKfTRD;


	protected void calculateInput() {
		IItem item = getItem();
		double clock = getClock();
		double unit = getUnit();

		int fractionDigits = 0;
		double max;
		double min;

		if (getEffective()) {
			if (optPeriodUnit.isActive(IP2TKBSynchronConstants.ITM_MS)) {
				fractionDigits = 6;
			} else if (optPeriodUnit.isActive(IP2TKBSynchronConstants.ITM_US)) {
				fractionDigits = 3;
			}

			// Count mode checks the raw count as an integer against 1..0x10000.
			if (optPeriodUnit.isActive(IP2TKBSynchronConstants.ITM_COUNT)) {
				calculateLongInput(item.getInput(), getMaxPeriod(),
						getMinPeriod());
			} else {
				// Limits turn counts into time: clock 32 with ms gives max = 65536/32 = 2048 and
				// min = 1/32 = 0.03125.
				max = getMaxPeriod() * unit / clock;
				min = getMinPeriod() * unit / clock;

			calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min,
						RoundingMode.UP, fractionDigits);
			}
		} else {
			// A clock configuration rejected by getEffective yields the clock ratio issue instead
			// of a range check.
			ValidClockRatioIssue issue = new ValidClockRatioIssue();

			setIssue(issue);
		}

	}

	protected void calculateRegisterValue() {
		double doubleInput = getInput();
		double clock = getClock();
		double unit = getUnit();

		int registerValue = 0;

		if (optPeriodUnit.isActive(IP2TKBSynchronConstants.ITM_COUNT)) {
			// Count mode: the register is the count minus one, truncated, so 64 counts give 63.
			registerValue = (int) (doubleInput-1D);
		} else {
				// Rounds half up: 2 ms at clock 32 gives (int)(64 - 1 + 0.5) = 63.
				registerValue = (int) (((doubleInput * clock) / unit)-1D+0.5);
		}

		// assurance min/max range
		registerValue = (registerValue < getMinRegister()) ? getMinRegister()
						: registerValue;
		registerValue = (registerValue > getMaxRegister()) ? getMaxRegister()
						: registerValue;

		setRegisterValue(registerValue);
	}

	protected void calculateActualInput() {
		double clock = getClock();
		double unit = getUnit();
		int fractionDigits = 0;
		double actualInput = 0.0D;

		if (getEffective()) {
			if (optPeriodUnit.isActive(IP2TKBSynchronConstants.ITM_MS)) {
				fractionDigits = 6;
			} else if (optPeriodUnit.isActive(IP2TKBSynchronConstants.ITM_US)) {
				fractionDigits = 3;
			}

			// The period spans register+1 counts; in count mode this number is shown as it is,
			// with 0 fraction digits.
			actualInput = getRegisterValue() + 1L;

			// minimal and maximal values MUST be the same calculations as in calculateInput()
			if (!optPeriodUnit.isActive(IP2TKBSynchronConstants.ITM_COUNT)) {
				// calculate maximum input value
				double max = Double.parseDouble(doubleToString(getMaxPeriod()
						* unit / clock, RoundingMode.DOWN, fractionDigits));
				// calculate minimum input value
				double min = Double.parseDouble(doubleToString(getMinPeriod()
						* unit / clock, RoundingMode.UP, fractionDigits));
				// register / input
				actualInput = (actualInput * unit / clock);
				// check minimal value
				actualInput = (actualInput < min) ? min : actualInput;
				// check maximum value
				actualInput = (actualInput > max) ? max : actualInput;
			}
		}

		// When not effective this formats 0.0 with 0 digits. Example: register 63 at clock 32 in
		// ms gives 64/32 = 2, shown with 6 digits.
		setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP,
				fractionDigits));
	}

	protected double getClock() {
		// The socket value must be a Double. It is divided by 1000 and then by the selected
		// divider; clk and any other selection leave it undivided.
		double clock = (Double)fTRD.getValue()/1000D;
		// calculate clock
		switch (optClock.getSelection().getId()) {
			case IP2TKBSynchronConstants.ITM_CLOCK_SOURCE_FTRD_2:
				clock /= 2.0;
				break;
			case IP2TKBSynchronConstants.ITM_CLOCK_SOURCE_FTRD_4:
				clock /= 4.0;
				break;
			case IP2TKBSynchronConstants.ITM_CLOCK_SOURCE_FTRD_8:
				clock /= 8.0;
				break;
			case IP2TKBSynchronConstants.ITM_CLOCK_SOURCE_FTRD_16:
				clock /= 16.0;
				break;
			case IP2TKBSynchronConstants.ITM_CLOCK_SOURCE_FTRD_32:
				clock /= 32.0;
				break;
		}

		return clock;
	}

	protected double getUnit() {
		// calculate unit
		double unit = 1.0D;
		// ms maps to 1, us to 1000 and ns to 1000000; count keeps 1, so count mode works on raw
		// counts.
		if (optPeriodUnit.isActive(IP2TKBSynchronConstants.ITM_MS)) {
			unit = 1D;
		} else if (optPeriodUnit.isActive(IP2TKBSynchronConstants.ITM_US)) {
			unit = 1000D;
		} else if (optPeriodUnit.isActive(IP2TKBSynchronConstants.ITM_NS)) {
			unit = 1000000D;
		}

		return unit;
	}

	protected boolean getEffective() {
        // Not effective when the clock value socket reports an issue, or when any selection other
        // than clk is combined with the clock source value fHOCO.
        if (checkIssue(fTRD) == null) {
	            if (!optClock.getSelection().getId().equals(IP2TKBSynchronConstants.ITM_CLOCK_SOURCE_FTRD)) {
                    if("fHOCO".equals(fCLKfTRD.getValue()))
                    {
                       return false;
                    }
	            }

	            return true;
        } else {
            return false;
        }
    }

	/**
	 * Period counts run one above register values: 0x10000 counts match register 0xFFFF and 1
	 * count matches register 0. A subclass overriding one of these four limits must keep that
	 * offset.
	 */
	protected int getMaxPeriod() {
		return 0x10000;
	}

	protected int getMinPeriod() {
		return 0x0001;
	}

	protected int getMaxRegister() {
		return 0xFFFF;
	}

	protected int getMinRegister() {
		return 0x0000;
	}
}
