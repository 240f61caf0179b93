/*
 * Derives the valid range, the 16-bit register count and the achievable time for an interval
 * setting from a counting clock, a prescaler, an optional extra divisor and a time unit. Changes
 * to the prescaler, Operation and IntervalUnit options or to the counting-clock input trigger a
 * recalculation. calculateInput must run first, because only it refreshes the divisor in
 * buadvalue, and the register and actual-input calculations reuse that value. Dividing an interval
 * by the unit gives seconds, and clock / prescaler / divisor / unit gives counter ticks per unit.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswjudg.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class IPERI1IntervalvalueCalculator extends AbstractItemValueCalculator {
	private IOption clockDivision;
	private IOption intervalUnit;
	private IInputSocket inputClock;
	private IDynamicItem itembaudvalue;
	private IOption clockCK;
	/**
	 * Extra divisor used only with the CK3 operation; 0 means no divisor, and only getck assigns
	 * it.
	 */
	private int buadvalue = 0;

	private boolean bandiiuse = true;
	private boolean iiuse = true;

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

	}

	/**
	 * The range covers 1 to 0x10000 counter ticks, expressed in the chosen unit. For example,
	 * clock 80000000, prescaler 1, no divisor and ms give 80000 ticks per ms, so max is 65536 /
	 * 80000 = 0.8192 and min is 1 / 80000 = 0.0000125.
	 */
	protected void calculateInput() {
		if (bandiiuse) {
			IItem item = getItem();
			getck();
			double devide = Double.parseDouble(clockDivision
					.getSelection().getInput());
			double unit = getUnit();

			double clock = (Double) inputClock.getValue();

			double max, min;
			if (buadvalue > 0) {
				max = (0x10000) / (clock / devide / buadvalue / unit);
				min = (0x0001) / (clock / devide / buadvalue / unit);
			} else {
				max = (0x10000) / (clock / devide / unit);
				min = (0x0001) / (clock / devide / unit);
			}

			// Six decimals for ms and three for us both resolve down to a whole ns; ns and any
			// other unit get none.
			int fractionDigits = 0;
			if (intervalUnit.isActive("ms")) {
				fractionDigits = 6;
			} else if (intervalUnit.isActive("us")) {
				fractionDigits = 3;
			}

			calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min,
					RoundingMode.UP, fractionDigits);
		}
	}

	protected void calculateRegisterValue() {
		if (bandiiuse) {
			double doubleInput = getInput();
			double devide = Double.parseDouble(clockDivision
					.getSelection().getInput());
			double unit = getUnit();

			double clock = (Double) inputClock.getValue();

			// Converts the entered time to seconds before it is multiplied by the clock.
			doubleInput = doubleInput / unit;

			int regmax = 0xFFFF;

			int registerValue;
			if (buadvalue > 0) {
				// Rounds the tick count to the nearest integer and subtracts one, which matches
				// the register + 1 ticks used in calculateActualInput. With the figures above, 0.5
				// ms gives 0.0005 * 80000000 = 40000 ticks, so the register is 39999.
				registerValue = (int) ((doubleInput * clock / (devide * buadvalue)) + 0.5) - 1;
			} else {
				registerValue = (int) ((doubleInput * clock / (devide)) + 0.5) - 1;
			}

			// Clamps the count to the 16-bit maximum 0xFFFF.
			registerValue = registerValue > regmax ? regmax : registerValue;

			setRegisterValue(registerValue);
		}
	}

	protected void calculateActualInput() {
		if (iiuse && bandiiuse) {

			double devide = Double.parseDouble(clockDivision
					.getSelection().getInput());
			double unit = getUnit();

			double clock = (Double) inputClock.getValue();
			double actualInput;
			// Inverts the register formula: with the earlier figures, register 39999 gives 40000 *
			// 1 * 1000 / 80000000 = 0.5 ms.
			long registerValue = getRegisterValue() + 1L;
			if (buadvalue > 0) {
				actualInput = registerValue * devide * unit * buadvalue / clock;
			} else {
				actualInput = registerValue * devide * unit / clock;
			}
			setActualInput(actualInputToString(actualInput, unit));
		}
	}

	/**
	 * Resets the divisor, then for CK3 reads the Bauevalue item, registers it as a trigger and
	 * parses it. A missing option leaves the divisor at 0. An input of 0, or one that fails to
	 * parse, becomes 1, so later divisions stay finite.
	 */
	private void getck() {

		buadvalue = 0;

		IAllocatableOptionSource source = getItem().getOption().getPeers();

		if (clockCK.isActive("CK3")) {

			if (source.getOption("Bauevalue") == null) {
				return;
			}

			itembaudvalue = (IDynamicItem) source.getOption("Bauevalue")
					.getItem("Bauevalue");
			registerCalculateTrigger(itembaudvalue);

			String stringInput = itembaudvalue.getInput().trim();
			try {
				buadvalue = parseIntInput(stringInput);
				if(buadvalue == 0){
					buadvalue = 1;
				}
			} catch (Exception e) {
				buadvalue = 1;
			}
		} else {
			buadvalue = 0;
		}
	}

	/**
	 * Returns how many of the selected unit make one second; with no unit active it falls back to
	 * 1000, as for ms.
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

	/**
	 * Shows ms with six decimals, us with three and ns as a whole number, rounding half up.
	 */
	private String actualInputToString(Double actualInput, Double unit) {
		int scale = 0;
		if (unit == 1000) {
			scale = 6;
		} else if (unit == 1000000) {
			scale = 3;
		}

		return doubleToString(actualInput, RoundingMode.HALF_UP, scale);
	}
}
