/*
 * Converts a timer interval between what the user enters (a time in ms, us or ns, or a raw count)
 * and a register value equal to the number of clock ticks minus one. The tick rate is the
 * operation clock socket value divided by the selected counting-clock division, and the unit is a
 * per-second factor. calculateInput checks the input range, calculateRegisterValue derives the
 * register, and calculateActualInput reports the interval the register really gives. Subclasses
 * set regMax and bind operationClock, intervalUnit and clockDivision in registerCalculateTriggers.
 * regMin changes only inside calculateInput, so the other two methods use the value left by the
 * last range check.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public abstract class AbstractTAUIntervalValueCalculator extends
		AbstractItemValueCalculator {
	protected IInputSocket operationClock;
	protected IOption intervalUnit;
	protected IOption clockDivision;
	/* 
	 * because minimum value is 1 when formula is fCLK/1
	 *  */
	protected int regMin = 0;
	/**
	 * Largest register value, set by each subclass constructor: 255 for the 8-bit calculators and
	 * 65535 for the 16-bit one.
	 */
	protected int regMax;

	@Override
	protected void calculateInput() {
		IItem item = getItem();

		double clock = getClock();

		double unit = getUnit();

		int newDecimals = 0;

		/* input can only be checked when the clock is effective */
		if (getEffective()) {
			if (intervalUnit.isActive(IP2Constants.ITEM_MS)) {
				// ms with 6 decimals and us with 3 both resolve to nanoseconds.
				newDecimals = 6;
			} else if (intervalUnit.isActive(IP2Constants.ITEM_US)) {
				newDecimals = 3;
			}

			updateRegMin();
			if (intervalUnit.isActive(IP2Constants.ITEM_COUNT)) {
				// Count mode takes whole ticks from regMin + 1 to regMax + 1; with an 8-bit regMax
				// and regMin 1 that is 2..256.
				calculateLongInput(item.getInput(), regMax + 1, regMin + 1);
			} else {
				// Example: 32e6 Hz clock, us unit, regMax 65535 gives max 65536 * 1e6 / 32e6 =
				// 2048 us; regMin 1 gives min 0.0625 us. The maximum rounds down and the minimum
				// rounds up, so both limits stay reachable.
				double maxValue = (regMax + 1) * unit / clock;
				double minValue = (regMin + 1) * unit / clock;
				calculateDoubleInput(item.getInput(), maxValue,
						RoundingMode.DOWN, minValue, RoundingMode.UP,
						newDecimals);
			}
		} else {
			// Without an effective clock the range can't be checked, so an issue is raised
			// instead.
			setIssue(new ValidClockRatioIssue());
		}
	}

	@Override
	protected void calculateRegisterValue() {
		double input = getInput();
		double clock = getClock();
		double unit = getUnit();

		int value;
		if (intervalUnit.isActive(IP2Constants.ITEM_COUNT)) {
			// Count 100 gives register 99; there is no clamping here, so this relies on
			// calculateInput's range check.
			value = (int) input - 1;
		} else {
			// Example: 1 ms at 32e6 Hz gives 1 / 1e3 * 32e6 - 1 = 31999, rounded half-up and then
			// clamped to regMin..regMax.
			value = Integer.parseInt(doubleToString(
					input / unit * clock - 1, RoundingMode.HALF_UP, 0));
			value = (value < regMin) ? regMin : value;
			value = (value > regMax) ? regMax : value;
		}
		setRegisterValue(value);
	}

	@Override
	protected void calculateActualInput() {
		long value = getRegisterValue() + 1L;
		double clock = getClock();
		double unit = getUnit();

		int newDecimals = 0;
		double actualValue = 0;
		/* actual value is only calculated when the clock is effective */
		if (getEffective()) {
			// Compares exactly against the constants getUnit returns. Count mode gets 1e6 there,
			// so counts are shown with 3 decimals.
			if (unit == 1.0E+3) {
				newDecimals = 6;
			} else if (unit == 1.0E+6) {
				newDecimals = 3;
			} else {
				newDecimals = 0;
			}

			if (intervalUnit.isActive(IP2Constants.ITEM_COUNT)) {
				actualValue = getInput();
			} else {
				// Uses the same limits and rounding as calculateInput, so the shown actual value
				// never falls outside the accepted range.
				double maxValue = Double
						.parseDouble(doubleToString((regMax + 1) * unit / clock,
								RoundingMode.DOWN, newDecimals));
				double minValue = Double
						.parseDouble(doubleToString((regMin + 1) * unit / clock,
								RoundingMode.UP, newDecimals));
				// Register 31999 gives 32000 * 1e3 / 32e6 = 1.0 ms.
				actualValue = value * unit / clock;
				actualValue = (actualValue < minValue) ? minValue : actualValue;
				actualValue = (actualValue > maxValue) ? maxValue : actualValue;
			}

		} else {
			actualValue = 0;
		}
		setActualInput(doubleToString(actualValue, RoundingMode.HALF_UP,
				newDecimals));
	}

	/**
	 * Ticks per second after division; the socket value must be a Double and the selected division
	 * item's input must parse as a number. A division of 4 turns 32e6 into 8e6.
	 */
	protected double getClock() {
		double fCLK = ((Double) operationClock.getValue()).doubleValue();
		double count = Double.parseDouble(clockDivision.getSelection().getInput());

		return fCLK / count;
	}

	/**
	 * Starts at 1e6, so count mode and a missing unit selection both return 1e6.
	 */
	protected double getUnit() {
		double unit = 1.0E+6;
		if (intervalUnit.isActive(IP2Constants.ITEM_MS)) {
			unit = 1.0E+3;
		} else if (intervalUnit.isActive(IP2Constants.ITEM_US)) {
			unit = 1.0E+6;
		} else if (intervalUnit.isActive(IP2Constants.ITEM_NS)) {
			unit = 1.0E+9;
		}
		return unit;
	}

	/**
	 * True only when the clock value is non-zero and the socket's selected input reports
	 * effective. Any exception during that lookup counts as not effective. The zero check also
	 * keeps the later divisions by clock from running on 0.
	 */
	protected boolean getEffective() {
		boolean value = false;
		double fCLK = ((Double) operationClock.getValue()).doubleValue();
		if (fCLK != 0.0) {
			try {
				value = operationClock.getInput(operationClock.getSelection()).getEffective();
			} catch (Exception ex) {
				value = false;
			}
		}
		return value;
	}

	/**
	 * because minimum value is 1 when formula is fCLK/1
	 */
	protected void updateRegMin() {
		// regMin becomes 1 only for the ITEM_FCLK0 division, whose id is "FCLK1", so the smallest
		// count on an undivided clock is 2.
		this.regMin = clockDivision.isActive(IP2Constants.ITEM_FCLK0) ? 1 : 0;
	}
}
