/*
 * Converts a delay time between user units and a 16-bit timer count. The prescaler and counting
 * clock come from the allocatable's option source, and the interval unit comes from the item's own
 * peers; a change to any of them triggers recalculation. calculateInput checks the entry against 2
 * to 65537 counts, calculateRegisterValue stores count minus 2 capped at 0xFFFF, and
 * calculateActualInput converts the register back to time.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class DelayTimeCalculator extends AbstractItemValueCalculator {

	private IOption intervalUnit;

	private IInputSocket inputClock;

	private IOption clockDivision;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource sourceparent = getItem().getOption()
				.getPeers().getAllocatable().getAdapter(IAllocatableOptionSource.class);

		clockDivision = sourceparent.getOption(IP1Constants.OPTION_PRESCALER);
		registerCalculateTrigger(clockDivision);

		inputClock = sourceparent.getInputSocket(IP1Constants.INPUTSOCKET_CLOCK);
		registerCalculateTrigger(inputClock);

		IAllocatableOptionSource source = getItem().getOption().getPeers();
		intervalUnit = source.getOption(IP1Constants.OPTION_INTERVALUIT);
		registerCalculateTrigger(intervalUnit);

	}

	protected void calculateInput() {

		IItem item = getItem();

		double clkdiv = Double.parseDouble(clockDivision.getSelection().getInput());
		double unit = getUnit();
		double clock = (Double) inputClock.getValue();
		double mastermax = 0;
		double mastermin = 0;
		int decimalFormat = 0;

		// Example: ms unit, 32000000 clock, prescaler 1 gives a max of 1000 * 65537 / 32000000 =
		// 2.04803125 ms and a min of 1000 * 2 / 32000000 = 0.0000625 ms.
		mastermax = unit * (65537) / (clock / clkdiv);
		mastermin = unit * (2) / (clock / clkdiv);

		// ns leaves decimalFormat at 0, so ns entries are whole numbers.
		if (intervalUnit.isActive(IP1Constants.ITEM_MS)) {
			decimalFormat = 6;
		} else if (intervalUnit.isActive(IP1Constants.ITEM_US)) {
			decimalFormat = 3;
		}

		if (getEffective()) {
			if (intervalUnit.isActive(IP1Constants.ITEM_COUNT)) {

				// Count mode bounds the entry by the same 65537 and 2 counts, with no unit
				// conversion.
				this.calculateLongInput(item.getInput(), 65537, 2);

			} else {

				// The max is rounded down and the min rounded up, so the rounded limits stay
				// inside the exact range.
				this.calculateDoubleInput(item.getInput(), mastermax,
						RoundingMode.DOWN, mastermin, RoundingMode.UP, decimalFormat);
			}
		} else {

			// A zero or ineffective clock skips the range check and raises the clock ratio issue
			// instead.
			ValidClockRatioIssue issue = new ValidClockRatioIssue();
			setIssue(issue);

		}

	}

	@Override
	protected void calculateRegisterValue() {

		double inputvalue = getInput();

		double clkdiv = Double.parseDouble(clockDivision.getSelection().getInput());
		double unit = getUnit();
		double clock = (Double) inputClock.getValue();

		double dCount = inputvalue / unit;
		int registerValue = 0;
		int REGMAX = 0x0000FFFF;
		
		if (intervalUnit.isActive(IP1Constants.ITEM_COUNT)) {
			// Count mode stores the entered count minus 2, so 100 gives 98; no cap is applied on
			// this path.
			registerValue = (int) inputvalue - 2;
		} else {
			// Example: 1 ms with unit 1000, 32000000 clock, prescaler 1 gives dCount = 0.001 *
			// 32000000 - 2 = 31998 after half-up rounding.
			dCount = dCount * clock / clkdiv - 2;
			registerValue = Integer.parseInt(doubleToString(dCount, RoundingMode.HALF_UP, 0));
			// Values above 0xFFFF (65535) are capped; there is no lower bound.
			registerValue = registerValue > REGMAX ? REGMAX : registerValue;
		}			
		
		setRegisterValue(registerValue);
	}

	@Override
	protected void calculateActualInput() {

		double clkdiv = Double.parseDouble(clockDivision.getSelection().getInput());
		double unit = getUnit();
		double clock = (Double) inputClock.getValue();
		long regValue = getRegisterValue();
		double actualValue = 0;
		int decimalFormat = 0;
		// Decimals follow the unit: ms 6, us 3, ns 0. Count mode also uses the unit 1000, so its
		// actual value is shown with 6 decimals.
		if (unit == 1000) {
			decimalFormat = 6;
		} else if (unit == 1000000) {
			decimalFormat = 3;
		}
		double mastermin = 0;
		double mastermax = 0;

		if (getEffective()) {
			if (intervalUnit.isActive(IP1Constants.ITEM_COUNT)) {

				actualValue = getInput();

			} else {
				// If rounding or parsing throws, the catch keeps whatever actualValue already
				// held, which is 0 when nothing was computed yet.
				try {
					mastermin = Double.parseDouble(doubleToString(unit * (2) / (clock / clkdiv),
							RoundingMode.UP, decimalFormat));
					mastermax = Double.parseDouble(doubleToString(unit * (65537) / (clock / clkdiv),
							RoundingMode.DOWN, decimalFormat));
					// Inverts the register formula: register 31998 at 32000000 Hz, prescaler 1 and
					// unit 1000 gives 1000 * 32000 / 32000000 = 1 ms, which is then clamped to the
					// rounded min and max.
					actualValue = unit * (regValue + 2) / (clock / clkdiv);
					if (actualValue < mastermin) {
						actualValue = mastermin;
					} else if (actualValue > mastermax) {
						actualValue = mastermax;
					}
				} catch (Exception e) {
					//do nothing
				}
			}
		} else {

			actualValue = 0;
		}

		setActualInput(doubleToString(actualValue, RoundingMode.HALF_UP, decimalFormat));
	}

	/**
	 * Divisor per unit: ms 1000, us 1000000, ns 1000000000; count and any other selection fall
	 * back to 1000.
	 */
	private double getUnit() {
		double unit = 1000;
		if (intervalUnit.isActive(IP1Constants.ITEM_MS)) {
			unit = 1000;
		} else if (intervalUnit.isActive(IP1Constants.ITEM_US)) {
			unit = 1000000;
		} else if (intervalUnit.isActive(IP1Constants.ITEM_NS)) {
			unit = 1000000000;
		}
		return unit;
	}

	/**
	 * True only when the clock value is nonzero and its selected input reports effective; any
	 * exception while reading that input counts as not effective.
	 */
	protected boolean getEffective() {

		boolean isEffective = false;
		double clock = (Double) inputClock.getValue();
		if (clock != 0) {
			try {
				isEffective = inputClock.getInput(inputClock.getSelection()).getEffective();
			} catch (Exception e) {
				//do nothing
			}
		}

		return isEffective;
	}


}
