/*
 * Converts an ITL interval between the user's input, the timer register value and the actual
 * interval shown back, for a count or a ms, us or ns unit. A subclass supplies the clock through
 * getITLOperatingClock and must assign regMax, both options and the four clock sockets, none of
 * which is set here. calculateInput checks the clock source and then sets either the allowed input
 * range or an issue. calculateRegisterValue turns the input into a register value, and
 * calculateActualInput turns that register value back into an interval. For a time unit the
 * interval is (register + 1) * unit / clock, so the register is input / unit * clock - 1.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public abstract class AbstractITLIntervalValueCalculator extends AbstractItemValueCalculator {

	// calculate related
	protected long regMax;
	/**
	 * These are register bounds, and a count is register + 1, so with regMin at 1 the smallest
	 * count accepted is 2. regMax stays 0 until a subclass sets it.
	 */
	protected long regMin = 1;

	// related options
	protected IOption operationClock;
	protected IOption intervalUnit;

	/**
	 * There is one socket per selectable clock id; getEffective uses the socket that matches the
	 * operationClock selection.
	 */
	protected IInputSocket fIHP;
	protected IInputSocket fIMP;
	protected IInputSocket fMXP;
	protected IInputSocket fSXP;

	/**
	 * This clock is used by every time conversion below. The formulas treat it as counts per
	 * second, because getUnit gives units per second.
	 */
	protected abstract double getITLOperatingClock();

	protected void calculateInput() {
		IItem item = getItem();

		boolean isCountUnit = intervalUnit.isActive("count");

		double clockITL = getITLOperatingClock();

		double unit = getUnit();
		int fractionDigits = getFractionDigits();

		// ELCL with a non-count unit raises ClockSourceRangeIssue with the please-set-unit message
		// and sets no range. ELCL with the count unit reaches the next branch, because
		// getEffective returns true for that case.
		if (operationClock.isActive("ELCL") && !(intervalUnit.isActive("count")) ) {
			// ELCL clock only allows the count unit
			ClockSourceRangeIssue issue = new ClockSourceRangeIssue();
			issue.setParameter(MessagesIP1.pleaseSetUnit);
			setIssue(issue);
		} else if (getEffective()) {
			// calculate range
			if (isCountUnit) {
				// The count range runs from regMin + 1 to regMax + 1, because the register holds
				// count - 1.
				calculateLongInput(item.getInput(), regMax + 1, regMin + 1);
			} else {
				// Example for ms at a clock of 1,000,000: min = (1 + 1) * 1000 / 1,000,000 =
				// 0.002. Max is rounded down and min is rounded up, so both bounds map into the
				// register range.
				double min = (regMin + 1) * unit / clockITL;
				double max = (regMax + 1) * unit / clockITL;
				calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP, fractionDigits);
			}
		} else {
			// A clock that is zero or not effective raises ValidClockRatioIssue instead of setting
			// a range.
			ValidClockRatioIssue issue = new ValidClockRatioIssue();
			setIssue(issue);
		}
	}

	protected void calculateRegisterValue() {
		// calculate register value
		double doubleInput = getInput();
		if (intervalUnit.isActive("count")) {
			// The count is truncated to a whole number and reduced by one, with no clamping, so an
			// input of 100 gives 99.
			long registerValue = ((long) doubleInput) - 1;
			setRegisterValue(registerValue);
		} else {
			double unit = getUnit();
			double clock = getITLOperatingClock();
			// The result is rounded half up to a whole number and then clamped to regMin..regMax.
			// Example: 10 ms at a clock of 1,000,000 gives 10 / 1000 * 1,000,000 - 1 = 9999.
			long registerValue = Long.parseLong(doubleToString(doubleInput / unit * clock - 1, RoundingMode.HALF_UP,0));
			registerValue = registerValue < regMin ? regMin : registerValue;
			registerValue = registerValue > regMax ? regMax : registerValue;
			setRegisterValue(registerValue);
		}
	}

	/**
	 * The interval is rebuilt from the stored register value, so it reflects rounding and
	 * clamping. When the clock is not effective the result is 0, formatted with the unit's digits.
	 */
	protected void calculateActualInput() {
		int fractionDigits = this.getFractionDigits();
		// calculate actual input
		long registerValue = getRegisterValue();
		double unit = this.getUnit();
		double min = 0;
		double max = 0;
		double actualValue = 0;
		if (this.getEffective()) {
			if (intervalUnit.isActive("count")) {
				// For the count unit the input is shown unchanged.
				actualValue = getInput();
			} else {
				double clockITL = getITLOperatingClock();
				// Example: register 9999 at a clock of 1,000,000 in ms gives 10000 * 1000 /
				// 1,000,000 = 10. The value is then clamped to the rounded range bounds.
				actualValue = (registerValue + 1) * unit / clockITL;
				min = Double.parseDouble(doubleToString((regMin + 1) * unit / clockITL, RoundingMode.UP, fractionDigits));
				max = Double.parseDouble(doubleToString((regMax + 1) * unit / clockITL, RoundingMode.DOWN, fractionDigits));
				actualValue = actualValue < min ? min : actualValue;
				actualValue = actualValue > max ? max : actualValue;
			}
		}
		setActualInput(doubleToString(actualValue, RoundingMode.HALF_UP, fractionDigits));
	}

	/**
	 * ELCL is effective only with the count unit, and each socket clock is effective only when its
	 * socket is. Any other selection id gives false.
	 */
	protected boolean getEffective() {

		boolean isEffective = false;
		// custom input if ELCL
		switch (operationClock.getSelection().getId()) {
		case "ELCL":
			isEffective = intervalUnit.isActive("count");
			break;
		case "fMXP":
			isEffective = getInputSocketEffective(fMXP);
			break;
		case "fIHP":
			isEffective = getInputSocketEffective(fIHP);
			break;
		case "fSXP":
			isEffective = getInputSocketEffective(fSXP);
			break;
		case "fIMP":
			isEffective = getInputSocketEffective(fIMP);
			break;
		}
		return isEffective;
	}

	/**
	 * A zero clock value returns false without querying the socket. Any exception while looking up
	 * the selected input also leaves the result false.
	 */
	private boolean getInputSocketEffective(IInputSocket iSocket) {
		boolean isEffective = false;
		double clock = (double) iSocket.getValue();
		if (clock != 0) {
			try {
				isEffective = iSocket.getInput(iSocket.getSelection()).getEffective();
			} catch (Exception e) {
			}
		}
		return isEffective;
	}

	/**
	 * Returns units per second for the time formulas. Count shares the microsecond factor, but the
	 * count paths never use it.
	 */
	private double getUnit() {
		double unit;
		switch (intervalUnit.getSelection().getId()) {
		case "us":
			unit = 1000000.0;
			break;
		case "ms":
			unit = 1000.0;
			break;
		case "ns":
			unit = 1000000000.0;
			break;
		case "count":
		default:
			unit = 1000000.0;
			break;

		}
		return unit;
	}

	/**
	 * The digits are 6 for ms, 3 for us and 0 for ns and count, so every time unit resolves to one
	 * nanosecond.
	 */
	private int getFractionDigits() {
		int fractionDigits = 0;
		if (intervalUnit.isActive("ms")) {
			fractionDigits = 6;
		} else if (intervalUnit.isActive("us")) {
			fractionDigits = 3;
		}
		return fractionDigits;
	}
}
