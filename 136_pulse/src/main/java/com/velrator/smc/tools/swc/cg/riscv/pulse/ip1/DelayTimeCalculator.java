/*
 * Computes a pulse output's delay-time item. It checks the entered value against 2 to 65537 timer
 * counts, turns it into a register value of counts minus 2, and turns that register value back
 * into the actual delay shown. Counts are time / unit * clock / divide, with unit taken from the
 * chosen time unit and divide from the prescaler selection. The option and socket fields are set
 * during trigger registration and are read by the calculations, so registration must run first.
 */
package com.velrator.smc.tools.swc.cg.riscv.pulse.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class DelayTimeCalculator extends AbstractItemValueCalculator {

	private IOption optDelayTimeUnit;
	private IInputSocket inputClock;
	private IOption optClockSource;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		// Clock source and counting clock are read from the allocatable behind this option's
		// peers, whereas the unit option is read from the peers directly.
		IAllocatableOptionSource sourceParent = getItem().getOption().getPeers()
				.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optClockSource = sourceParent.getOption(IP1Constants.OPTION_CLOCK_SOURCE);
		registerCalculateTrigger(optClockSource);
		inputClock = sourceParent.getInputSocket(IP1Constants.INPUT_SOCKET_PCLKB);
		registerCalculateTrigger(inputClock);

		IAllocatableOptionSource source = getItem().getOption().getPeers();
		optDelayTimeUnit = source.getOption(IP1Constants.OPTION_DELAY_TIME_UNIT);
		registerCalculateTrigger(optDelayTimeUnit);
	}

	protected void calculateInput() {
		IItem item = getItem();

		double divide = Double.parseDouble(optClockSource.getSelection().getInput());
		double unit = getUnit();
		double clock = (Double) inputClock.getValue();

		// Example with clock 32000000, divide 1 and unit us (1000000): max = 65537 * 1000000 /
		// 32000000 = 2048.03125 and min = 2 * 1000000 / 32000000 = 0.0625.
		double max = 65537.0 * unit / (clock / divide);
		double min = 2 * unit / (clock / divide);

		int fractionDigits = 0;

		if (optDelayTimeUnit.isActive(IP1Constants.ITEM_MS_UNIT)) {
			fractionDigits = 6;
		} else if (optDelayTimeUnit.isActive(IP1Constants.ITEM_US_UNIT)) {
			fractionDigits = 3;
		}

		// A zero or unusable clock makes the item report a clock-ratio issue instead of checking
		// limits; in count mode the input is checked as a whole number against 65537 and 2.
		if (getEffective()) {
			if (optDelayTimeUnit.isActive(IP1Constants.ITEM_COUNT_UNIT)) {
				calculateLongInput(item.getInput(), 65537L, 2L);
			} else {
				calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP, fractionDigits);
			}
		} else {
			ValidClockRatioIssue issue = new ValidClockRatioIssue();
			setIssue(issue);
		}
	}

	protected void calculateRegisterValue() {
		// register value is the count minus 2
		double doubleInput = getInput();

		double divide = Double.parseDouble(optClockSource.getSelection().getInput());
		double unit = getUnit();
		double clock = (Double) inputClock.getValue();
		
		double input = doubleInput / unit;

		int value = 65535;
		
		if (optDelayTimeUnit.isActive(IP1Constants.ITEM_COUNT_UNIT)) {
			// Count mode stores counts minus 2, so the allowed range of 2 to 65537 maps to 0 to
			// 65535.
			value = (int) doubleInput - 2;
		} else {
			// Continuing the example, 100 us gives 100 / 1000000 * 32000000 - 2 = 3198, rounded
			// half up; results above 65535 are capped.
			value = Integer.parseInt(doubleToString(input * clock / divide - 2, RoundingMode.HALF_UP,
					0));
			value = value > 65535 ? 65535 : value;
		}

		setRegisterValue(value);
	}

	protected void calculateActualInput() {
		double divide = Double.parseDouble(optClockSource.getSelection().getInput());
		double unit = getUnit();
		double clock = (Double) inputClock.getValue();

		long regValue = getRegisterValue();
		double actualInput = 0;

		int scale = 0;
		// The scale depends on the selected unit, ms or us; ns and count get scale 0.
		if (optDelayTimeUnit.isActive(IP1Constants.ITEM_MS_UNIT)) {
			scale = 6;
		} else if (unit == IP1Constants.USUNIT) {
			scale = 3;
		}

		double mastermin = 0;
		double mastermax = 0;

		if (getEffective()) {
			if (optDelayTimeUnit.isActive(IP1Constants.ITEM_COUNT_UNIT)) {
				actualInput = getInput();
			} else {
				try {
					// The limits are rounded in the same directions as in calculateInput, minimum
					// up and maximum down, at the display scale, so the clamped actual value stays
					// within the range the input was checked against.
					mastermin = Double.parseDouble(doubleToString(2 * unit / (clock / divide), RoundingMode.UP, scale));
					mastermax = Double.parseDouble(doubleToString(65537.0 * unit / (clock / divide),
							RoundingMode.DOWN, scale));
					// Register 3198 in the example gives (3198 + 2) * 1000000 / 32000000 = 100 us.
					actualInput = (regValue + 2) * unit / (clock / divide);

					if (actualInput < mastermin) {
						actualInput = mastermin;
					} else if (actualInput > mastermax) {
						actualInput = mastermax;
					}
				} catch (Exception e) {
					/* keep the value computed so far */
				}
			}
		} else {
			actualInput = 0;
		}
		setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, scale));
	}

	private double getUnit() {
		// Falls back to MSUNIT when no time unit is active, which includes count mode; the
		// count-mode paths do not use the unit for their results.
		double unit = IP1Constants.MSUNIT;
		if (optDelayTimeUnit.isActive(IP1Constants.ITEM_MS_UNIT)) {
			unit = IP1Constants.MSUNIT;
		} else if (optDelayTimeUnit.isActive(IP1Constants.ITEM_US_UNIT)) {
			unit = IP1Constants.USUNIT;
		} else if (optDelayTimeUnit.isActive(IP1Constants.ITEM_NS_UNIT)) {
			unit = IP1Constants.NSUNIT;
		}
		return unit;
	}

	protected boolean getEffective() {
		boolean isEffective = false;
		double clock = (Double) inputClock.getValue();
		// A zero clock is never treated as effective, which keeps the divisions by clock in the
		// other methods from running on zero.
		if (clock != 0) {
			try {
				isEffective = inputClock.getInput(inputClock.getSelection()).getEffective();
			} catch (Exception e) {
				/* treated as not effective */
			}
		}
		return isEffective;
	}


}
