/*
 * Validates a duty percentage against the PWM period setting and converts it to a count and back.
 * calculateInput derives the period count from the period text, unit and divided clock. It flags a
 * bad period or an unusable clock, and otherwise bounds the duty to 0 to 100.
 * calculateRegisterValue scales the period count by the duty, and calculateActualInput turns that
 * count back into a percentage. All of them read the fields that registerCalculateTriggers fills,
 * so it must run first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.standaloneperiodbycr0;

import static com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.standaloneperiodbycr0.IP2KB3StandaloneCrConstants.*;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class Duty1ValueCalculator extends AbstractItemValueCalculator {
	protected IOption optClock;
	protected IItem itemPeriod;
	protected IOption optPeriodUnit;
	protected IInputSocket fTRD;
	protected IInputSocket fCLKfTRD;

	 @Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		// Each peer setting is looked up once and registered, so a change to clock, period, unit
		// or either clock socket recomputes this duty; the fields stay null until this runs.
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();

		optClock = optionSource.getOption(OPT_CLOCK_SOURCE);
		registerCalculateTrigger(optClock);
		itemPeriod = optionSource.getOption(OPT_PWM_PERIOD).getItem(ITM_INPUT);
		registerCalculateTrigger(itemPeriod);
		optPeriodUnit = optionSource.getOption(OPT_PWM_PERIOD_UNIT0);
		registerCalculateTrigger(optPeriodUnit);
		fTRD = optionSource.getInputSocket(INSOCKET_CLOCK_VALUE);
		registerCalculateTrigger(fTRD);
		fCLKfTRD = optionSource.getInputSocket(INSOCKET_CLOCK_SOURCE);
		registerCalculateTrigger(fCLKfTRD);
	}

	protected void calculateInput() {
		IItem item = getItem();
		int masterregvalue = getPeriodRegisterValue();
		double max = 0;
		double min = 0;

		if (0xFFFF == masterregvalue) {
			// This equals 100 × 65535/65536, so a full 0xFFFF period caps the duty just below 100
			// percent.
			max = 99.99847412109375;
			min = 0.0;
		} else {
			max = 100.0;
			min = 0.0;
		}

		int regmax = 0xFFFF;
		int registerValue = 0;
		double input = 0;
		double mastermin = 0;
		int fractionDigits = 0;
		ClockSourceRangeIssue outIssue = new ClockSourceRangeIssue();
		outIssue.setChannel(TKBPWMMessages.DutyWarning);
		double doubleInput = 0;

		// A period that fails to parse flags the issue, but the method goes on with a period of
		// zero.
		try {
			doubleInput = parseDoubleInput(itemPeriod.getInput());
		} catch (Exception e) {
			setIssue(outIssue);
		}

		double unit = getUnit();
		input = doubleInput / unit;

		if (optPeriodUnit.isActive("ms")) {
			fractionDigits = 6;
		} else if (optPeriodUnit.isActive("us")) {
			fractionDigits = 3;
		}

		if (optPeriodUnit.isActive("count")) {
			try {
				mastermin = 1;
				registerValue = parseIntInput(itemPeriod.getInput()) - 1;
			} catch (Exception e) {
				setIssue(outIssue);
			}
		} else {
			try {
				// The smallest valid period is one count tick in the chosen unit, rounded up; for
				// example, clock 16 in ms gives 0.0625. Any failure leaves it at 0.
				mastermin = Double.parseDouble(doubleToString(1 / (getClock() / unit), RoundingMode.UP, fractionDigits));
			} catch (Exception e) {
			}

			// Counts are period × clock − 1, rounded half up. Capping at 65536 keeps the text
			// inside int range and still exceeds regmax, so the issue fires. For example, 500 us
			// at clock 16 gives 0.5 × 16 − 1 = 7.
			registerValue = Integer.parseInt(doubleToString(Math.min(input * getClock() - 1, regmax + 1),RoundingMode.HALF_UP, 0));
		}

		if (this.getEffective()) {
			// In count mode the raw count is compared with 1; in time modes the period is compared
			// with one tick.
			if (registerValue > regmax || doubleInput < mastermin) {
				setIssue(outIssue);
			} else {
				try {
					// The duty is bounded with max rounded down and min rounded up, at three
					// fraction digits.
					calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP, 3);
				} catch (Exception e) {
				}
			}
		} else {
			IIssue issue = new ValidClockRatioIssue();
			setIssue(issue);
		}
	}

	/**
	 * Returns the period count minus one, capped at 0xFFFF with no lower bound. An unparsable
	 * period gives 0xFFFF, which calculateInput treats as the full-period case.
	 */
	private int getPeriodRegisterValue() {
		int registerValue = 0;
		int regmax = 0xFFFF;
		double doubleInput = 0;
		ClockSourceRangeIssue outIssue = new ClockSourceRangeIssue();
		outIssue.setChannel(TKBPWMMessages.DutyWarning);

		try {
			doubleInput = parseDoubleInput(itemPeriod.getInput());
		} catch (Exception e) {
			return 0xFFFF;
		}

		double unit = getUnit();
		if (optPeriodUnit.isActive("count")) {
			try {
				registerValue = parseIntInput(itemPeriod.getInput()) - 1;
			} catch (Exception e) {
				setIssue(outIssue);
			}
		} else {
			// Adding 0.5 before the int cast rounds half up for non-negative values; for example,
			// 1 ms at clock 16 gives 15.
			registerValue = (int) (doubleInput * getClock() / unit - 1 + 0.5);
		}

		registerValue = (registerValue > regmax) ? regmax : registerValue;
		return registerValue;
	}

	protected void calculateRegisterValue() {
		int periodRegValue = getPeriodRegisterValue();
		// The count is (period + 1) × duty / 100, rounded half up; a period register of 15 at 50
		// percent gives 8.
		int result = (int) ((periodRegValue + 1) * getInput() / 100.0 + 0.5);
		setRegisterValue(result);
	}

	protected void calculateActualInput() {
		IIssue issue = getIssue();

		if (getEffective()) {
			if ((issue != null) && (issue.getType() == SeverityType.Error)) {
				setActualInput(getItem().getDefaultInput());
			} else {
				int regvalue = getPeriodRegisterValue();
				// This is the inverse of calculateRegisterValue: 8 × 100 / 16 gives 50 at three
				// fraction digits.
				double actualslavevalue = getRegisterValue() * 100.0 / (regvalue + 1);
				setActualInput(doubleToString(actualslavevalue, RoundingMode.HALF_UP, 3));
			}
		} else {
			setActualInput(doubleToString(0, RoundingMode.HALF_UP, 3));
		}

	}

	/**
	 * Get Clock
	 *
	 * @return double Clock
	 */
	protected double getClock() {
		// The socket value must be a Double. It is divided by 1000 and then by the selected
		// divider, 1 to 32; a selection that matches no case leaves it undivided.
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
		// The clock is effective only when its socket reports no issue and either the undivided
		// clock is selected or the source socket is not fHOCO.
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
}
