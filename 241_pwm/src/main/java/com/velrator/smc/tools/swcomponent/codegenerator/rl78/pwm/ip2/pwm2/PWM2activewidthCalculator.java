/*
 * Computes the active-width entry of a PWM whose register holds the wait count plus the active
 * count. registerCalculateTriggers must run before any calculation, because it fetches and
 * subscribes to the clock, the three unit options, and the period and wait items and options. The
 * period and wait entries are each turned into register counts, as the entry minus one, and their
 * difference bounds the active width. calculateRegisterValue adds the wait count to the converted
 * width. calculateActualInput subtracts it again before converting back to the active unit.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class PWM2activewidthCalculator extends AbstractItemValueCalculator {

	private IOption clockDivision;

	private IOption periodUnit;

	private IOption waitUnit;

	private IOption actUnit;
	
	private IDynamicItem periodvalue;

	private IDynamicItem waitvalue;

	private IInputSocket inputClock;

	private IOption opperiodvalue;

	private IOption opwaitvalue;
	

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource source = getItem().getOption().getPeers();

		clockDivision = source.getOption("clockSource");
		registerCalculateTrigger(clockDivision);

		inputClock = source.getInputSocket("fclkClock");
		registerCalculateTrigger(inputClock);

		periodUnit = source.getOption("PWMperiodUnit");
		registerCalculateTrigger(periodUnit);

		waitUnit = source.getOption("Waittimeunit");
		registerCalculateTrigger(waitUnit);
		
		actUnit = source.getOption("ActiveTRGIOAunit");
		registerCalculateTrigger(actUnit);
		
		// Both the dynamic items and their options are registered, so an edit through either
		// recomputes this item.
		periodvalue = (IDynamicItem) source.getOption("PWMperiod").getItem(
				"PWMperiod");
		registerCalculateTrigger(periodvalue);

		waitvalue = (IDynamicItem) source.getOption("Waittime").getItem(
				"Waittime");
		registerCalculateTrigger(waitvalue);

		opperiodvalue = source.getOption("PWMperiod");
		registerCalculateTrigger(opperiodvalue);

		opwaitvalue = source.getOption("Waittime");
		registerCalculateTrigger(opwaitvalue);
	}

	@Override
	protected void calculateInput() {

		final IItem item = getItem();

		final double divide = Double.parseDouble(clockDivision.getSelection()
				.getInput());

		final double activeunit = getactiveUnit();
		
		// These locals shadow the IDynamicItem fields of the same name and hold register counts
		// from getperiodvalue and getwaitvalue.
		final long periodvalue = getperiodvalue();

		final long waitvalue = getwaitvalue();

		final double clock = ((Double) inputClock.getValue()).doubleValue();

		// Upper bound in counts. Period entry 1000 and wait entry 100 in count mode give 999 - 99
		// = 900; the lower bound is 0.
		final long activewidthvalue = periodvalue - waitvalue;
		
		// The same bound in the active unit. For example, 900 counts at clock 32000000, divide 1
		// and unit 1e6 give 28.125.
		final double max = ((activewidthvalue) * activeunit) / (clock / divide);
		
		final double min = 0.0;

		int fractionDigits = 0;
		if (actUnit.isActive("ms")) {
			fractionDigits = 6;
		} else if (actUnit.isActive("us")) {
			fractionDigits = 3;
		}

		final boolean effective = getEffective();
		if (effective) {
			if (actUnit.isActive("count")) {
				calculateLongInput(item.getInput(), activewidthvalue, 0L);
			} else {
				calculateDoubleInput(item.getInput(),
						max, RoundingMode.DOWN,
						min, RoundingMode.UP, fractionDigits);
			}
		} else {
			if (clockDivision.getSelection().getId().equals("TRGCLKAinput")) {
				setIssue(null);
				calculateLongInput(item.getInput(), activewidthvalue, 0L);
			} else {
				final ValidClockRatioIssue issue = new ValidClockRatioIssue();
				setIssue(issue);
			}
		}
	}

	@Override
	protected void calculateRegisterValue() {
		double doubleInput = getInput();

		double divide = Double.parseDouble(clockDivision.getSelection()
				.getInput());

		double unit = getactiveUnit();

		double clock = ((Double) inputClock.getValue()).doubleValue();

		double input = doubleInput / unit;
		long regValue;
		final long regmax = getperiodvalue();
		

		// Count mode uses the entry as it is. Time mode rounds entry/unit*clock/divide half up,
		// with no minus one, and caps it at the period register count.
		if (actUnit.isActive("count")) {
			regValue = (int) doubleInput;
		} else {
			int tempValue = Integer.parseInt(doubleToString(
					input * clock / divide , RoundingMode.HALF_UP, 0));
			regValue = (tempValue > regmax ? regmax : tempValue);
		}
		
		// The stored value is offset by the wait register count, so width 900 plus wait 99 gives
		// 999.
		regValue +=getwaitvalu();
		
		setRegisterValue(regValue);
	}
	
	/**
	 * Gives the wait register count for calculateRegisterValue and calculateActualInput. Unlike
	 * getwaitvalue, it treats an unparsable entry as 65535 and still converts it. In time mode it
	 * caps at the period register count instead of 65535, and count mode is not capped.
	 */
	private long getwaitvalu() {
		double doublewaitInput ;

		try {
			doublewaitInput = parseDoubleInput(waitvalue.getInput());
		} catch (Exception e) {
			doublewaitInput = 65535.0;
		}

		double divide = Double.parseDouble(clockDivision.getSelection()
				.getInput());

		double unit = getwaitUnit();

		double clock = ((Double) inputClock.getValue()).doubleValue();

		double input = doublewaitInput / unit;
		long regValue;
		final long regmax = getperiodvalue();

		if (waitUnit.isActive("count")) {
			regValue = (int) doublewaitInput-1 ;
		} else {
			// Math.min keeps the value at most regmax + 1 before rounding, so Integer.parseInt
			// gets a small number, which the ternary then lowers to regmax.
			int tempValue = Integer.parseInt(doubleToString(
					Math.min(input * clock / divide-1, regmax + 1), RoundingMode.HALF_UP, 0));
			regValue = (tempValue > regmax ? regmax : tempValue);
		}
		return regValue;
	}

	@Override
	protected void calculateActualInput() {
		double divide = Double.parseDouble(clockDivision.getSelection()
				.getInput());

		double unit = getactiveUnit();

		double clock = ((Double) inputClock.getValue()).doubleValue();

		long regValue = getRegisterValue();

		long periodvalue = getperiodvalue();

		long waitvalue = getwaitvalue();

		// Removes the wait offset to recover the active counts. Register 999 minus wait 99 gives
		// 900 counts, which is 28.125 at clock 32000000, divide 1 and unit 1e6.
		double actualInput = (regValue - getwaitvalu()) * divide * unit / clock;

		int fractionDigits = 0;

		if (actUnit.isActive("ms")) {
			fractionDigits = 6;
		} else if (actUnit.isActive("us")) {
			fractionDigits = 3;
		}

		final double mastermin = 0.0;
		double mastermax = 0.0;
		final boolean effective = getEffective();
		if (effective) {
			if (actUnit.isActive("count")) {
				actualInput = getInput();
			} else {
				try {
					// The upper clamp is the period-minus-wait width, rounded down. If conversion
					// throws, it stays 0.0, so any positive result is clamped to 0.0.
					mastermax = Double.parseDouble(doubleToString((periodvalue-waitvalue) /
							(clock / divide / unit), RoundingMode.DOWN,
							fractionDigits));
				} catch (Exception e) {
					// do nothing here
				}

				if (actualInput < mastermin) {
					actualInput = mastermin;
				} else if (actualInput > mastermax) {
					actualInput = mastermax;
				}
			}
		} else {
			if (clockDivision.getSelection().getId().equals("TRGCLKAinput")) {
				actualInput = getInput();
			} else {
				actualInput = 0.0;
			}
		}

		setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP,
				fractionDigits));
	}

	/**
	 * Unit of the period entry, used only by getperiodvalue. Count, or no match, falls back to
	 * 1000.
	 */
	private double getUnit() {
		double unit = 1000.0;

		if (periodUnit.isActive("ms")) {
			unit = 1000.0;
		} else if (periodUnit.isActive("us")) {
			unit = 1E06;
		} else if (periodUnit.isActive("ns")) {
			unit = 1E09;
		}
		return unit;
	}
	
	private double getwaitUnit() {
		double unit = 1000.0;

		if (waitUnit.isActive("ms")) {
			unit = 1000.0;
		} else if (waitUnit.isActive("us")) {
			unit = 1E06;
		} else if (waitUnit.isActive("ns")) {
			unit = 1E09;
		}
		return unit;
	}
	
	/**
	 * Returns the period entry as a register count, the entry minus one, capped at 65535. It
	 * returns 65535 when the entry cannot be parsed as a double, and in count mode a failed int
	 * parse leaves 0.
	 */
	private long getperiodvalue() {
		int regValue = 0;
		final double doubleInput;

		try {
			doubleInput = parseDoubleInput(periodvalue.getInput());
		} catch (Exception e) {
			return 65535L;
		}

		double divide = Double.parseDouble(clockDivision.getSelection()
				.getInput());

		double unit = getUnit();

		double clock = ((Double) inputClock.getValue()).doubleValue();

		double input = doubleInput / unit;
		final int regmax = 65535;

		if (periodUnit.isActive("count")) {
			try{
			regValue = parseIntInput(periodvalue.getInput())-1;
			} catch (Exception e){}
		} else {
			// Time mode computes entry/unit*clock/divide minus one, limited to regmax + 1 before
			// rounding half up. For example, 1 ms at clock 32000000 and divide 1 gives 31999.
			regValue = Integer.parseInt(doubleToString(
					Math.min(input * clock / divide -1, regmax + 1), RoundingMode.HALF_UP, 0));
		}

		regValue = (regValue > regmax ? regmax : regValue);
		return regValue;
	}

	private double getactiveUnit() {
		double unit = 1000.0;

		if (actUnit.isActive("ms")) {
			unit = 1000.0;
		} else if (actUnit.isActive("us")) {
			unit = 1E06;
		} else if (actUnit.isActive("ns")) {
			unit = 1E09;
		}
		return unit;
	}
	
	/**
	 * Returns the wait entry as a register count, computed like getperiodvalue but with the wait
	 * unit. The result is 65535 for an unparsable entry, and otherwise the entry minus one capped
	 * at 65535. Only the range calculations use it.
	 */
	private long getwaitvalue() {
		int regValue = 0;
		final double doubleInput;

		try {
			doubleInput = parseDoubleInput(waitvalue.getInput());
		} catch (Exception e) {
			return 65535L;
		}

		double divide = Double.parseDouble(clockDivision.getSelection()
				.getInput());

		double unit = getwaitUnit();

		double clock = ((Double) inputClock.getValue()).doubleValue();

		double input = doubleInput / unit;
		final int regmax = 65535;

		if (waitUnit.isActive("count")) {
			try{
			regValue = parseIntInput(waitvalue.getInput())-1;
			} catch (Exception e){}
		} else {
			regValue = Integer.parseInt(doubleToString(
					Math.min(input * clock / divide -1, regmax + 1), RoundingMode.HALF_UP, 0));
		}

		regValue = (regValue > regmax ? regmax : regValue);
		return regValue;
	}
	
	/**
	 * Checks for a usable clock: a non-zero clock value and an effective selected input on the
	 * clock socket. Any exception gives false.
	 */
	protected boolean getEffective() {
		boolean isEffective = false;
		final double clock = ((Double) inputClock.getValue()).doubleValue();

		if (clock != 0.0) {
			try {
				isEffective = inputClock.getInput(inputClock
						.getSelection()).getEffective();
			} catch (Exception e) {
			}
		}
		return isEffective;
	}
}
