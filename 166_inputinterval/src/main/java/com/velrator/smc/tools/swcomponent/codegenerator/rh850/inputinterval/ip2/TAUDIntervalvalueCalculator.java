/*
 * Converts an interval typed for a TAUD channel into a 16-bit count register value, and that value
 * back into the interval really reached. registerCalculateTriggers looks up the prescaler,
 * operation clock, interval unit, counting-clock socket and, if present, the Bauevalue item, and
 * registers each one so that a change in any of them recalculates. calculateInput bounds the typed
 * value, calculateRegisterValue turns it into a count, and calculateActualInput turns that count
 * back into time. buadvalue is shared state that checkBuadValueEnable rewrites whenever the CK3
 * branch is tested.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class TAUDIntervalvalueCalculator extends AbstractItemValueCalculator {
	private IOption clockDivision = null;
	private IOption intervalUnit = null;
	private IInputSocket inputClock = null;
	private IOption clockCK = null;
	private IDynamicItem itembaudvalue = null;

	/**
	 * Divider for the CK3 path only; it falls back to 1 when the Bauevalue input is unusable.
	 */
	private double buadvalue = 0;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource source = getItem().getOption().getPeers();

		clockDivision = source.getOption("Prescaler");

		registerCalculateTrigger(clockDivision);

		clockCK = source.getOption("Operation");

		registerCalculateTrigger(clockCK);

		intervalUnit = source.getOption("IntervalUnit");

		registerCalculateTrigger(intervalUnit);

		inputClock = source.getInputSocket("IPERI1CountingClock");

		registerCalculateTrigger(inputClock);

		IOption clockbaud = source.getOption("Bauevalue");

		// Without a Bauevalue option, itembaudvalue stays null and nothing is registered for it.
		if (clockbaud != null) {
			itembaudvalue = (IDynamicItem) clockbaud.getItem("Bauevalue");

			registerCalculateTrigger(itembaudvalue);
		}
	}

	protected void calculateInput() {
		IItem item = getItem();
		double devide = Double.parseDouble(clockDivision.getSelection().getInput());
		double min;
		double max;
		double unit = getUnit();
		double clock = (Double) inputClock.getValue();

		// CK3 is tested first, so checkBuadValueEnable runs, and sets buadvalue, only on that path
		// and before the divisions use it. With clock 80000000, devide 8 and unit 1000 (ms), one
		// count is 0.0001 ms, so min is 0.0001 and max, 65536 counts, is 6.5536.
		if ((clockCK.isActive("CK3")) && (checkBuadValueEnable())) {
			max = 65536d / ((clock / devide / buadvalue) / unit);
			min = 1 / ((clock / devide / buadvalue) / unit);
		} else {
			max = 65536d / ((clock / devide) / unit);
			min = 1 / ((clock / devide) / unit);
		}

		int fractionDigits = 0;

		if (intervalUnit.isActive("ms")) {
			fractionDigits = 6;
		} else if (intervalUnit.isActive("us")) {
			fractionDigits = 3;
		}

		// Max is rounded down and min up, so each bound stays inside the exact range.
		calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP, fractionDigits);
	}

	protected void calculateRegisterValue() {
		double input = getInput();
		double devide = Double.parseDouble(clockDivision.getSelection().getInput());
		double unit = getUnit();
		double clock = (Double) inputClock.getValue();
		double value = input / unit;
		int result = 0;
		int regmax = 65535;

		if ((clockCK.isActive("CK3")) && (checkBuadValueEnable())) {
			// Rounds to the nearest count, then subtracts one because the register holds count
			// minus one: 1 ms with clock 80000000 and devide 8 gives 0.001*80000000/8 = 10000, so
			// 9999.
			result = (int) (value * clock / (devide * buadvalue) + 0.5d) - 1;
		} else {
			result = (int) (value * clock / devide + 0.5d) - 1;
		}

		// Caps the result at 65535, the largest 16-bit value.
		result = result > regmax ? regmax : result;

		setRegisterValue(result);
	}

	protected void calculateActualInput() {
		double devide = Double.parseDouble(clockDivision.getSelection().getInput());
		double unit = getUnit();
		double clock = (Double) inputClock.getValue();
		// Adds back the one removed in calculateRegisterValue: 9999 gives 10000*8*1000/80000000 =
		// 1 ms.
		long value = (getRegisterValue() + 1L);
		double result = 0;

		if ((clockCK.isActive("CK3")) && (checkBuadValueEnable())) {
			result = value * devide * unit * buadvalue / clock;
		} else {
			result = value * devide * unit / clock;
		}

		setActualInput(actualInputToString(result, unit));
	}
	
	
	/**
	 * Returns true only when the Bauevalue input parses to a nonzero number; on zero or a parse
	 * failure it sets buadvalue to 1 and returns false, so callers take the undivided formula.
	 */
	private boolean checkBuadValueEnable(){
		//buadvalue is set to 1 if calculation can't be performed
		String stringInput = itembaudvalue.getInput().trim();
		try {
			buadvalue = parseIntInput(stringInput);
			
			
			if(buadvalue == 0){
				buadvalue = 1;
				return false;
			}
			return true;
		} catch (Exception e) {
			buadvalue = 1;
			return false;
		}
	}

	/**
	 * Counts of the selected unit per second; 1000 is also used when no unit option is active.
	 */
	private double getUnit() {
		double unit = 1000;

		if (intervalUnit.isActive("ms")) {
			unit = 1000;
		} else if (intervalUnit.isActive("us")) {
			unit = 1000000;
		} else if (intervalUnit.isActive("ns")) {
			unit = 1000000000;
		}

		return unit;
	}

	private String actualInputToString(Double actualInput, Double unit) {

		// 6 digits for ms and 3 for us both resolve to the nanosecond; ns keeps 0.
		int fractionDigits = 0;
		if (unit == 1000) {
			fractionDigits = 6;
		} else if ( unit == 1000000) {
			fractionDigits = 3;
		}
				
		return doubleToString(actualInput, RoundingMode.HALF_UP, fractionDigits);
	}
}
