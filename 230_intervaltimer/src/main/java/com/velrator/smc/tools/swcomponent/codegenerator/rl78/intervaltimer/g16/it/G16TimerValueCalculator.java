/*
 * Converts the IT interval entry between user units and a register value, using the clock read
 * from input socket fSXP and the IntervalUnit option. calculateInput bounds the entry, and
 * calculateRegisterValue turns it into a clamped count minus one. calculateActualInput maps the
 * register back to the interval actually achieved. A change to either fSXP or IntervalUnit
 * triggers recalculation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g16.it;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class G16TimerValueCalculator extends AbstractItemValueCalculator{
	protected IInputSocket fSXP;
	protected IOption optUnit;
	/**
	 * Register range is 1..4095; because the register holds the count minus one, valid counts run
	 * from 2 to 4096.
	 */
	protected int regMin = 1;
	protected int regMax = 4095;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		fSXP = optionSource.getInputSocket("fSXP");
		registerCalculateTrigger(fSXP);
		
		optUnit = optionSource.getOption("IntervalUnit");
		registerCalculateTrigger(optUnit);
	}
	
	protected void calculateInput() {
		
		double max = 0.0;
		double min = 0.0;
		double clock = 0.0;
		double unit = 0.0;
		
		int fractionDigits = 0;

		if (getEffective()) {
			clock = (Double) fSXP.getValue();
			fractionDigits = getFractionDigits();
			IItem item = getItem();
			unit = getUnit();
			if (optUnit.isActive("count")) {
				// In count mode the entry itself is the count, so it is bounded by regMax+1 and
				// regMin+1.
				calculateLongInput(item.getInput(), regMax + 1, regMin + 1);
			} else {
				// Time bounds are the count times unit divided by clock. For example, clock 1000
				// in ms gives max 4096*1000/1000 = 4096 and min 2.
				max = (regMax + 1) * unit / clock;
				min = (regMin + 1) * unit / clock;
				calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP, fractionDigits);
			}
		} else {
			setIssue(checkIssue(fSXP));
		}
	}

	protected void calculateRegisterValue() {
		
		double doubleInput = 0.0;
		double clock = 0.0;
		double unit = 0.0;
		int registerValue = 0;
		
		doubleInput = getInput();
		clock = (Double) fSXP.getValue();
		unit = getUnit();

		if (optUnit.isActive("count")) {
			registerValue = (int) doubleInput - 1;
		} else {
			// Rounds entry/unit*clock - 1 half-up to an integer and then clamps it into
			// regMin..regMax. For example, 10 ms at clock 1000 gives 9. A zero clock gives -1 and
			// so regMin.
			registerValue = Integer.parseInt(doubleToString(doubleInput / unit * clock - 1, RoundingMode.HALF_UP, 0));
			registerValue = registerValue < regMin ? regMin : registerValue;
			registerValue = registerValue > regMax ? regMax : registerValue;
		}

		setRegisterValue(registerValue);
	}

	protected void calculateActualInput() {
		double actualValue = 0.0;
		int scale = getFractionDigits();
		
		double max = 0.0;
		double min = 0.0;
		double clock = 0.0;
		double unit = 0.0;
		
		if (getEffective()) {
			clock = (Double) fSXP.getValue();
			unit = getUnit();
			if(optUnit.isActive("count")){
				actualValue = getInput();
			}else{
				max = Double.parseDouble(doubleToString((regMax + 1) * unit / clock, RoundingMode.DOWN, scale));
				min = Double.parseDouble(doubleToString((regMin + 1) * unit / clock, RoundingMode.UP, scale));
				// Reverses the register formula and clamps the result to bounds rounded the same
				// way as in calculateInput; when not effective, the value stays 0.
				actualValue = (getRegisterValue() + 1) * unit / clock;
				actualValue = actualValue < min ? min : actualValue;
				actualValue = actualValue > max ? max : actualValue;
			}
		}

		setError(getError());
		setActualInput(doubleToString(actualValue, RoundingMode.HALF_UP, scale));
	}
	
	private double getUnit() {
		double unit = 0.0;
		
		// Divisor per second: 1000 for ms, 1000000000 for ns, and 1000000 for us or any other
		// unit.
		unit = 1000000;
		if (optUnit.isActive("ms"))
			unit = 1000;
		else if(optUnit.isActive("us"))
			unit = 1000000;
		else if(optUnit.isActive("ns"))
			unit = 1000000000;
		
		return unit;
	}

	private int getFractionDigits() {
		int fractionDigits = 0;
		
		fractionDigits = 0;
		if (optUnit.isActive("ms")) {
			fractionDigits = 6;
		} else if (optUnit.isActive("us")) {
			fractionDigits = 3;
		}
		
		return fractionDigits;
	}

	private boolean getEffective() {
		// True only when fSXP reports no issue and holds a non-zero value, which keeps the
		// divisions by clock from running on zero.
		if (checkIssue(fSXP) == null) {

			if (((Double) fSXP.getValue()).doubleValue() != 0) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public boolean hasError() {
		return true;
	}

	public String getError() {
		
		String error = null;
		
		// Returns "fIL" only when the clock value equals 15000 exactly; every other value gives
		// "fSUB".
		if(((Double) fSXP.getValue()).doubleValue() == 15000)
			error = "fIL";
		else
			error = "fSUB";
		
		return error; 
	}
}
