/*
 * Converts a TAU interval between user input, register value and actual interval, for a count or a
 * ms, us or ns unit. The counting clock is the operationClock socket value divided by the ratio in
 * the input string of the clockDivision selection. calculateInput refreshes regMin from the clock
 * division and then sets the input range or an issue. calculateRegisterValue and
 * calculateActualInput reuse that regMin, so calculateInput must run again after the division
 * changes. regMax, both options and the socket are not set here and must be assigned by a
 * subclass.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public abstract class AbstractTAUIntervalValueCalculator extends AbstractItemValueCalculator {

	// calculate related
	protected int regMax;
	/**
	 * These are register bounds, and a count is register + 1. updateRegMin overwrites regMin on
	 * every calculateInput.
	 */
	protected int regMin = 0;

	// related options
	protected IOption clockDivision;
	protected IOption intervalUnit;
	protected IInputSocket operationClock;

	protected void calculateInput() {

		IItem item = getItem();

		double fCLK = getClock();
		double unit = getUnit();

		if (getEffective()) {

			int fractionDigits = 0;
			if (intervalUnit.isActive("ms")) {
				fractionDigits = 6;
			} else if (intervalUnit.isActive("us")) {
				fractionDigits = 3;
			}

			// This must run before the range is computed, because FCLK1 raises the lower bound.
			updateRegMin();

			// calculate range
			if (intervalUnit.isActive("count")) {
				// With FCLK1 selected the smallest count is 2; otherwise it is 1, and the largest
				// count is regMax + 1.
				calculateLongInput(item.getInput(), regMax + 1, regMin + 1);
			} else {
				// Max is rounded down and min is rounded up to the unit's fraction digits.
				double max = (regMax + 1) * unit / fCLK;
				double min = (regMin + 1) * unit / fCLK;
				calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP, fractionDigits);
			}

		} else {

			ValidClockRatioIssue issue = new ValidClockRatioIssue();
			setIssue(issue);

		}
	}

	/**
	 * regMin is 1 when the FCLK1 division is selected and 0 otherwise.
	 */
	protected void updateRegMin() {
		regMin = clockDivision.isActive("FCLK1") ? 1 : 0;
	}

	protected void calculateRegisterValue() {
		// calculate register value
		double doubleInput = getInput();

		double fCLK = getClock();
		double unit = getUnit();

		int registerValue;

		if (intervalUnit.isActive("count")) {
			// The count is truncated and reduced by one, so 100 gives 99.
			registerValue = ((int) doubleInput) - 1;
		} else {
			// Example: 1 ms at a counting clock of 8,000,000 gives 1 / 1000 * 8,000,000 - 1 =
			// 7999, which is then clamped to regMin..regMax.
			registerValue = Integer.parseInt(doubleToString(doubleInput / unit * fCLK - 1, RoundingMode.HALF_UP,0));
			registerValue = registerValue < regMin ? regMin : registerValue;
			registerValue = registerValue > regMax ? regMax : registerValue;
		}

		setRegisterValue(registerValue);
	}

	protected void calculateActualInput() {
		// calculate actual input
		long registerValue = getRegisterValue() + 1;
		double fCLK = getClock();
		double unit = getUnit();
		double actualInput;
		int scale = 0;

		if (getEffective()) {

			// The scale is 6 for the ms factor and 3 for the us factor; any other factor leaves it
			// at 0.
			if (unit == 1000.0) {
				scale = 6;
			} else if (unit == 1000000.0) {
				scale = 3;
			}

			// calculate range
			if (intervalUnit.isActive("count")) {
				actualInput = getInput();
			} else {
				double max = Double.parseDouble(doubleToString((regMax + 1) * unit / fCLK, RoundingMode.DOWN,scale));
				double min = Double.parseDouble(doubleToString((regMin + 1) * unit / fCLK, RoundingMode.UP,scale));
				// Example: a count of 8000 at 8,000,000 in ms gives 1. The value is clamped to the
				// rounded range bounds.
				actualInput = registerValue * unit / fCLK;
				actualInput = actualInput < min ? min : actualInput;
				actualInput = actualInput > max ? max : actualInput;
			}

		} else {
			// When the clock is not effective the result is "0", because the scale stays 0.
			actualInput = 0;
		}
		setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, scale));
	}

	/**
	 * Example: a socket value of 32,000,000 with a division input that parses to 4 gives
	 * 8,000,000. The division input must parse as a double.
	 */
	protected double getClock() {
		double fCLK = (double) operationClock.getValue();
		double divide = Double.parseDouble(clockDivision.getSelection().getInput());

		return fCLK / divide;
	}

	/**
	 * The default of 1,000,000 also covers the count unit.
	 */
	protected double getUnit() {
		double unit = 1000000.0;
		if (intervalUnit.isActive("ms")) {
			unit = 1000.0;
		} else if (intervalUnit.isActive("us")) {
			unit = 1000000.0;
		} else if (intervalUnit.isActive("ns")) {
			unit = 1000000000.0;
		}
		return unit;
	}

	/**
	 * A zero clock returns false without querying the socket. Any exception while reading the
	 * selected input leaves the result false.
	 */
	protected boolean getEffective() {
		boolean isEffective = false;
		double clock = (double) operationClock.getValue();
		if (clock != 0) {
			try {
				isEffective = operationClock.getInput(operationClock.getSelection()).getEffective();
			} catch (Exception e) {
			}
		}
		return isEffective;
	}
}
