/*
 * Computes the allowed range, the 16-bit register count and the achieved value of a pulse-cycle
 * setting from the counting clock, the prescaler, an optional baud divisor and the selected time
 * unit. registerCalculateTriggers looks up the parent and peer options and registers them, so a
 * change to any of them reruns the calculation. calculateInput first refreshes the baud divisor,
 * then derives the bounds. calculateRegisterValue turns the entered value into a count, and
 * calculateActualInput converts that count back and also publishes the result to a peer socket.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class PulsecycleCalculator extends AbstractItemValueCalculator {

	private IOption intervalUnit;
	private IInputSocket inputClock;

	/**
	 * Baud divisor filled in by getck; 0 means the operation mode is not CK3, or no baud option
	 * exists, and every formula then leaves the baud term out.
	 */
	private int buadvalue = 0;
	private int registerValue = 0;
	private IOption clockDivision;
	private IOption clockCK;
	

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		// Prescaler, master channel selection, counting clock and operation mode come from the
		// parent allocatable's option source, while the interval unit is a peer of this item.
		// clockCK and intervalUnit must be assigned here before any calculate method runs, because
		// getck and getUnit read them directly.
		IAllocatableOptionSource sourceparent = getItem()
				.getOption().getPeers().getAllocatable().getParent()
				.getAdapter(IAllocatableOptionSource.class);
		this.clockDivision = sourceparent.getOption("Prescaler");
		this.registerCalculateTrigger(clockDivision);

		IOption channelnumsel = sourceparent
				.getOption("masterchannelsel");
		this.registerCalculateTrigger(channelnumsel);

		this.inputClock = sourceparent.getInputSocket("CountingClock");
		this.registerCalculateTrigger(this.inputClock);

		this.clockCK = sourceparent.getOption("Operation");
		this.registerCalculateTrigger(clockCK);

		IAllocatableOptionSource source = getItem().getOption().getPeers();
		this.intervalUnit = source.getOption("IntervalUnit");
		this.registerCalculateTrigger(intervalUnit);
	}

	@Override
	protected void calculateInput() {
		IItem item = getItem();

		// Runs first so buadvalue matches the current operation mode before the bounds use it.
		getck();

		double max;
		double min;

		double devide = getDevide();
		double unit = getUnit();
		double clock = (Double) this.inputClock.getValue();

		if (buadvalue > 0)
		// CK3 counting also divides by the baud value
		{
			// The range spans 1 to 65536 ticks of the divided clock, in the chosen unit; e.g.
			// clock 1000000, prescaler 1, unit 1000 gives max 65.536 and min 0.001. Max rounds
			// down and min rounds up, so both bounds stay reachable.
			max = 65536d / (clock / devide / buadvalue / unit);
			min = 1d / (clock / devide / buadvalue / unit);
		} else {
			max = 65536d / (clock / devide / unit); /* for 16 bits */
			min = 1d / (clock / devide / unit); /* for 16 bits */
		}

		// Decimal places follow the unit: 6 for ms, 3 for us, and 0 for ns or any other selection.
		int fractionDigits = 0;
		if (this.intervalUnit.isActive("ms")) {
			fractionDigits = 6;
		} else if (this.intervalUnit.isActive("us")) {
			fractionDigits = 3;
		}

		calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min,
				RoundingMode.UP, fractionDigits);
	}

	@Override
	protected void calculateRegisterValue() {
		double doubleInput = this.getInput();
		double devide = this.getDevide();
		double unit = this.getUnit();
		double clock = (Double) this.inputClock.getValue();

		double input = doubleInput / unit;

		int regmax;
		regmax = 65535; /* for 16 bits */

		if (buadvalue > 0)
		{
			// Count = input in seconds × clock ÷ divisors, rounded to nearest, minus one; e.g. 10
			// ms, clock 1000000, prescaler 1: 0.01 × 1000000 + 0.5 truncates to 10000, minus 1
			// gives 9999.
			this.registerValue = (int) (input * clock / (devide * buadvalue) + 0.5d) - 1;

		} else {
			this.registerValue = (int) (input * clock / devide + 0.5d) - 1;
		}
		// Capped at 65535, the largest 16-bit count.
		this.registerValue = this.registerValue > regmax ? regmax
				: this.registerValue;

		setRegisterValue(this.registerValue);
	}

	@Override
	protected void calculateActualInput() {
		double devide = getDevide();
		double unit = getUnit();
		double clock = (Double) this.inputClock.getValue();
		// Adds back the one subtracted when the count was computed, and long keeps the sum from
		// overflowing int; continuing the example, (9999 + 1) × 1 × 1000 / 1000000 = 10.
		long regValue = getRegisterValue() + 1L;

		double actualInput;

		if (buadvalue > 0) {
			actualInput = ((regValue) * devide * unit * buadvalue) / clock;
		} else {
			actualInput = ((regValue) * devide * unit) / clock;
		}

		IAllocatableOptionSource source = getItem().getOption().getPeers();
		// The achieved value is written to the peer slaveClock socket, where other calculators can
		// read it.
		IInputSocket inputCk = source.getInputSocket("slaveClock");
		inputCk.setValue(actualInput);

		setActualInput(actualInputToString(actualInput, unit));

	}

	/**
	 * Besides parsing the selected prescaler's input as a number, it reassigns clockDivision and
	 * inputClock from the parent source.
	 */
	private double getDevide() {
		IAllocatableOptionSource source = getItem()
				.getOption().getPeers().getAllocatable().getParent()
				.getAdapter(IAllocatableOptionSource.class);
		this.clockDivision = source.getOption("Prescaler");
		this.inputClock = source.getInputSocket("CountingClock");

		return Double.parseDouble(this.clockDivision.getSelection().getInput());
	}

	private void getck() {
		// Reset on every call so that switching away from CK3 clears a stale divisor.
		this.buadvalue = 0;
		IAllocatableOptionSource sourceparent = getItem()
				.getOption().getPeers().getAllocatable().getParent()
				.getAdapter(IAllocatableOptionSource.class);

		if (this.clockCK.isActive("CK3")) {
			IOption clockbaud = sourceparent.getOption("Bauevalue");
			if (clockbaud != null) {
				IDynamicItem itembaudvalue = null;
				itembaudvalue = ((IDynamicItem) sourceparent
						.getOption("Bauevalue").getItem("Bauevalue"));
				// Registered on each call so later edits of the baud value trigger a
				// recalculation; if the Bauevalue option is absent under CK3, the divisor stays 0.
				this.registerCalculateTrigger(itembaudvalue);
				String stringInput = itembaudvalue.getInput().trim();

				try {
					this.buadvalue = parseIntInput(stringInput);
				} catch (Exception e) {
					// Unparsable baud text falls back to 1 rather than leaving 0.
					this.buadvalue = 1;
				}
			}
		} else {
			this.buadvalue = 0;
		}

	}

	private double getUnit() {
		// Factor that converts seconds into the selected unit; 1000 is used when none of ms, us or
		// ns is active.
		double unit = 1000d;
		if (this.intervalUnit.isActive("ms")) {
			unit = 1000d;
		} else if (this.intervalUnit.isActive("us")) {
			unit = 1000000d;
		} else if (this.intervalUnit.isActive("ns")) {
			unit = 1000000000d;
		}
		return unit;
	}

	private String actualInputToString(Double actualInput, Double unit) {
		int scale = 0;
		// The display scale mirrors the fraction digits used in calculateInput.
		if (unit == 1000d) {
			scale = 6;
		} else if (unit == 1000000d) {
			scale = 3;
		}

		return doubleToString(actualInput, RoundingMode.HALF_UP, scale);

	}
}
