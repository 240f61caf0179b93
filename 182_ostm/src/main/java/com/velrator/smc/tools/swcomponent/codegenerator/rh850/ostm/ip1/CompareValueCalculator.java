/*
 * Checks the comparing value typed for the OSTM and converts it among three forms: the typed
 * input, the register value and the displayed actual value. The comparingValueUnit option decides
 * whether the input is a raw count or a time in ms, us or ns. A time is turned into counts with
 * the countClock socket value. registerCalculateTriggers stores that option and that socket in
 * fields, so it must run before the calculate methods that read them. calculateInput validates the
 * input and records an issue. The other two calculate methods convert the accepted input to the
 * register and back.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.OSTMUtil;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class CompareValueCalculator extends AbstractItemValueCalculator {

	private IOption comparingValueUnit;
	private IInputSocket countClock;

	private static final long OSTMCNT_MIN = 0;
	/**
	 * Largest 32-bit unsigned value, 2^32 - 1. It is the top of the counter range.
	 */
	private static final long OSTMCNT_MAX = 4294967295L;

	/**
	 * Scale factors of 10^3, 10^6 and 10^9 for ms, us and ns, chosen by getUnit.
	 */
	private static final double UNIT_MS = 1000;
	private static final double UNIT_US = 1 * 1000 * 1000;
	private static final double UNIT_NS = 1 * 1000 * 1000 * 1000;

	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();

		comparingValueUnit = optionSource
				.getOption(IP1Constants.OPTION_VALUE_UNIT);
		// Registering the option and the socket as triggers makes a change to the unit or to the
		// clock recompute the value.
		registerCalculateTrigger(comparingValueUnit);

		countClock = optionSource.getInputSocket(IP1Constants.SOCKET_COUNT_CLOCK);
		registerCalculateTrigger(countClock);
	}

	protected void calculateInput() {

		IItem item = getItem();
		String input = item.getInput().trim();

		// Count input must parse as a long, and a time may be fractional. A parse failure sets a
		// format issue and returns before any range check or stored change.
		boolean isCountUnit = comparingValueUnit.isActive(IP1Constants.ITEM_UNIT_COUNT);

		double value;
		if (isCountUnit) {
			try {
				value = parseLongInput(input);
			} catch (Exception e) {
				setIssue(new IntegerFormatIssue());
				return;
			}
		} else {
			try {
				value = parseDoubleInput(input);
			} catch (Exception e) {
				setIssue(new DoubleFormatIssue());
				return;
			}
		}

		double unit = getUnit();

		// A zero clock makes both time bounds infinite, so every finite time input is reported out
		// of range.
		double clockOSTM = (double) countClock.getValue();

		double min, max;

		// In counts the allowed range is 1 to 2^32, which is one above the register range, because
		// the register holds the count minus one. For time, with us (1e6) and a clock of 80e6, min
		// = 1e6/80e6 = 0.0125 and max = 4294967296e6/80e6 = 53687091.2.
		if (isCountUnit) {
			min = 1;
			max = OSTMCNT_MAX + 1;
		} else {
			min = 1 * unit / clockOSTM;
			max = (OSTMCNT_MAX + 1) * unit / clockOSTM;
		}

		// An out-of-range value returns before setInput, so the stored input keeps its previous
		// value.
		if (value < min || value > max) {

			OutRangeIssue issue = new OutRangeIssue();
			issue.setRange(OSTMUtil.maxToString(max, unit),
					OSTMUtil.minToString(min, unit));
			setIssue(issue);
			return;

		}

		setInput(value);

		// Range information is also set on success, so the valid bounds are reported either way.
		RangeInformation issue = new RangeInformation();
		issue.setRange(OSTMUtil.maxToString(max, unit),
				OSTMUtil.minToString(min, unit));
		setIssue(issue);

	}

	protected void calculateRegisterValue() {

		double compareValue = getInput();

		boolean isCountUnit = comparingValueUnit.isActive(IP1Constants.ITEM_UNIT_COUNT);

		if (isCountUnit) {

			// The count is stored minus one: 1000 counts gives register 999.
			long value = (long) compareValue - 1;
			setRegisterValue(value);

		} else {

			double unit = getUnit();

			double clockOSTM = (double) countClock.getValue();

			// 1 ms with a clock of 80e6 gives 1 * 80e6 / 1000 - 1 = 79999. A fractional count is
			// truncated by the cast before one is subtracted.
			long value = (long) (compareValue * clockOSTM / unit) - 1;
			setRegisterValue(value);

		}
	}

	protected void calculateActualInput() {
		long registerValue = getRegisterValue();

		double unit = getUnit();

		boolean isCountUnit = comparingValueUnit.isActive(IP1Constants.ITEM_UNIT_COUNT);
		if (isCountUnit) {

			// The count path only undoes the minus one. The unit it passes is the us factor that
			// getUnit returns for count.
			setActualInput(OSTMUtil.actualInputToString(
					registerValue + 1.0, unit));

		} else {

			double clockOSTM = (double) countClock.getValue();

			// This is the inverse of the register conversion. Register 79999 with a clock of 80e6
			// in ms gives 80000 * 1000 / 80e6 = 1.0, showing the time the truncated register
			// really gives.
			double value = (registerValue + 1) * unit / clockOSTM;
			setActualInput(OSTMUtil.actualInputToString(value, unit));

		}
	}

	/**
	 * An unknown selection id falls back to the ms factor. Count returns the us factor, which the
	 * count paths pass only to the OSTMUtil string formatters and never use to scale a value.
	 */
	private double getUnit() {
		double unit = UNIT_MS;
		String selected = comparingValueUnit.getSelection().getId();
		switch (selected) {
		case IP1Constants.ITEM_UNIT_MS:
			unit = UNIT_MS;
			break;
		case IP1Constants.ITEM_UNIT_US:
			unit = UNIT_US;
			break;
		case IP1Constants.ITEM_UNIT_NS:
			unit = UNIT_NS;
			break;
		case IP1Constants.ITEM_UNIT_COUNT:
			unit = UNIT_US;
			break;
		}
		return unit;
	}

}
