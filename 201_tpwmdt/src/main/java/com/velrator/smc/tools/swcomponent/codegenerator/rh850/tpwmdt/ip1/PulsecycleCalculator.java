/*
 * Converts a pulse cycle time given in ms, us or ns into a 16-bit timer register value, and back
 * into the time that register really gives. Clock, prescaler, operation mode and an optional baud
 * divisor come from the parent allocatable; the unit comes from this item's peers. calculateInput
 * sets the accepted range, calculateRegisterValue rounds the time into counts minus one, and
 * calculateActualInput turns the register back into a time and also writes it to the peers'
 * "slaveClock" socket. When "CK3" is active and a nonzero baud value parses, that value divides
 * the count rate in every step.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * Pulse cycle calculator
 * 
 */

public class PulsecycleCalculator extends AbstractItemValueCalculator {

	/** Input clock */

	private IInputSocket inputClock;

	private IOption clockDivision;

	private IOption clockCK;

	private IDynamicItem itembaudvalue;

	private int buadvalue = 0;

	private IOption intervalUnit;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		// Most options are read from the parent of the peers' allocatable; only IntervalUnit below
		// is read from the peers themselves.
		IAllocatableOptionSource sourceparent = getItem().getOption()
				.getPeers()
				.getAllocatable()
				.getParent()
				.getAdapter(IAllocatableOptionSource.class);

		clockDivision = sourceparent.getOption("Prescaler");
		registerCalculateTrigger(clockDivision);
		inputClock = sourceparent.getInputSocket("CountingClock");
		registerCalculateTrigger(inputClock);

		IOption channelnumsel = sourceparent.getOption("masterchannelsel");
		registerCalculateTrigger(channelnumsel);

		IInputSocket inputClockclock = sourceparent.getInputSocket("CountingClock");
		registerCalculateTrigger(inputClockclock);

		clockCK = sourceparent.getOption("Operation");
		registerCalculateTrigger(clockCK);

		IAllocatableOptionSource source = getItem().getOption()
				.getPeers();
		intervalUnit = source.getOption("IntervalUnit");

		registerCalculateTrigger(intervalUnit);

		IOption clockbaud = sourceparent.getOption("Bauevalue");

		if (clockbaud != null) {

			itembaudvalue = (IDynamicItem) clockbaud.getItem("Bauevalue");

			registerCalculateTrigger(itembaudvalue);
		}

	}

	@Override
	protected void calculateInput() {

		IItem item = getItem();
		double devide = Double.parseDouble(clockDivision.getSelection().getInput());
		double unit = getUnit();
		double clock = (Double) (inputClock.getValue());

		double max;
		double min;

		// The short-circuit runs checkBuadValueEnable only when CK3 is active, and it sets
		// buadvalue before the formula reads it.
		if ((clockCK.isActive("CK3")) && (checkBuadValueEnable() == true)) {

			// The range spans 1 to 65536 counts: clock 80000000, prescaler 8 and unit 1000000 make
			// one count 0.1, so max is 6553.6 and min is 0.1 in the chosen unit.
			max = 65536.0 / (clock / devide / (buadvalue) / unit);
			min = 1.0 / (clock / devide / (buadvalue) / unit);

		} else {

			max = 65536.0 / (clock / devide / unit);
			min = 1.0 / (clock / devide / unit);
		}

		int fractionDigits = 0;

		// Decimal places fall as the unit gets finer: 6 for ms, 3 for us, and 0 otherwise, such as
		// ns.
		if (intervalUnit.isActive("ms")) {

			fractionDigits = 6;

		} else if (intervalUnit.isActive("us")) {

			fractionDigits = 3;
		}

		calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP, fractionDigits);
	}

	@Override
	protected void calculateRegisterValue() {
		double doubleInput = getInput();
		double devide = Double.parseDouble(clockDivision.getSelection().getInput());
		double unit = getUnit();
		double clock = (Double) (inputClock.getValue());
		double input = doubleInput / unit;
		int registerValue;

		int regmax = 65535;

		if ((clockCK.isActive("CK3")) && (checkBuadValueEnable() == true)) {

			registerValue = ((int) (input * clock / (devide * (buadvalue)) + 0.5)) - 1;

		} else {

			// Adding 0.5 before the int cast rounds to nearest, and subtracting 1 stores counts
			// minus one: 100 us at clock 80000000 and prescaler 8 is 1000 counts, so the register
			// is 999.
			registerValue = ((int) (input * clock / devide + 0.5)) - 1;
		}

		// Only the top is bounded; results above 65535 become 65535.
		registerValue = registerValue > regmax ? regmax : registerValue;

		setRegisterValue(registerValue);
	}

	@Override
	protected void calculateActualInput() {

		double devide = Double.parseDouble(clockDivision.getSelection().getInput());
		double unit = getUnit();
		double clock = (Double) (inputClock.getValue());
		// Adding 1 undoes the minus one of calculateRegisterValue, so register 999 gives back 1000
		// counts, which is 100 in the example above.
		long regValue = getRegisterValue() + 1L;

		double actualInput;

		if ((clockCK.isActive("CK3")) && (checkBuadValueEnable() == true)) {
			actualInput = (regValue * devide * unit * (buadvalue)) / clock;
		} else {
			actualInput = (regValue * devide * unit) / clock;
		}

		IAllocatableOptionSource source = getItem()
				.getOption()
				.getPeers();

		// The actual time is also published on the peers' "slaveClock" socket, so whatever reads
		// that socket gets this value.
		IInputSocket inputCk = source.getInputSocket("slaveClock");
		inputCk.setValue(actualInput);

		setActualInput(actualInputToString(actualInput, unit));
	}

	/**
	 * Return input unit
	 */
	private double getUnit() {
		double unit = 1000.0; /* msec unit default value */
		if (intervalUnit.isActive("ms")) {
			unit = 1000.0; /* msec unit */
		} else if (intervalUnit.isActive("us")) {
			unit = 1000000.0; /* usec unit */
		} else if (intervalUnit.isActive("ns")) {
			unit = 1000000000.0; /* nsec unit */
		}
		return unit;
	}

	/**
	 * Change ActualInput to String.
	 * 
	 * @param actualInput
	 * @param unit
	 * @return
	 */
	@SuppressWarnings("deprecation")
	private String actualInputToString(Double actualInput, Double unit) {
		int scale = 0;
		// The scale matches the decimal places set in calculateInput.
		if (unit == 1000.0) {

			/* msec unit */
			scale = 6;
		} else if (unit == 1000000.0) {

			/* usec unit */
			scale = 3;
		}
		return doubleToString(actualInput, RoundingMode.HALF_UP, scale);
	}

	private boolean checkBuadValueEnable() {

		if (itembaudvalue == null) {
			return false;
		}

		String stringInput = itembaudvalue.getInput().trim();
		try {
			buadvalue = parseIntInput(stringInput);

			if (buadvalue != 0) {
				return true;
			} else {
				// Zero or an unparsable value is replaced by 1, so a later division by buadvalue
				// never divides by zero, and false selects the formula without it; a missing item
				// leaves buadvalue untouched.
				buadvalue = 1;
				return false;
			}
		} catch (Exception e) {
			buadvalue = 1;
			return false;
		}
	}

}
