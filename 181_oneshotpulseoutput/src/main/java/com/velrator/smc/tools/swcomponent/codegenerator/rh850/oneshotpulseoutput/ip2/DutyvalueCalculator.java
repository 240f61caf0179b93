/*
 * Converts a duty time typed in ms, us or ns into a count register value capped at 65535, and
 * converts that count back to a time. The clock, Prescaler, Operation and optional Bauevalue
 * settings come from the parent allocatable; the dutyvalueUnit option comes from the item's own
 * source. calculateInput bounds the input to the times of 1 and 65535 counts, and
 * calculateRegisterValue turns the time into counts. calculateActualInput converts the counts back
 * and publishes that time on the own source's slaveClock socket. Under CK3 a nonzero Bauevalue
 * divides the clock further.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class DutyvalueCalculator extends AbstractItemValueCalculator {
    private IOption intervalUnit;
    private IInputSocket inputClock;
    /**
     * Always set by checkBuadValueEnable before a formula reads it, and read only after that call
     * returned true, so the initial 0 is never used.
     */
    private int buadvalue = 0;
    private IOption clockDivision;
    private IDynamicItem itembaudvalue;
    private IOption clockCK;
	
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource sourceparent = getItem().getOption().getPeers().getAllocatable().getParent().getAdapter(IAllocatableOptionSource.class);

		clockDivision = sourceparent.getOption("Prescaler");
		registerCalculateTrigger(clockDivision);
		
		IInputSocket inputClockclock = sourceparent.getInputSocket("CountingClock");
		registerCalculateTrigger(inputClockclock);
		
		clockCK = sourceparent.getOption("Operation");
		registerCalculateTrigger(clockCK);
		
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		
		intervalUnit = source.getOption("dutyvalueUnit");
		registerCalculateTrigger(intervalUnit);

       	inputClock = sourceparent.getInputSocket("CountingClock");
		registerCalculateTrigger(inputClock);
		
        IOption clockbaud = sourceparent.getOption("Bauevalue");
        if(clockbaud != null)
        {
			itembaudvalue = (IDynamicItem) sourceparent.getOption("Bauevalue").getItem("Bauevalue");
			registerCalculateTrigger(itembaudvalue);
		}
	}
	
	@Override
	protected void calculateInput() {
		IItem item = getItem();
		double devide = Double.parseDouble(clockDivision.getSelection().getInput());
		double unit = getUnit();
		double clock = (Double) inputClock.getValue();
		double max,min;
		if(clockCK.isActive("CK3") && checkBuadValueEnable()){
			// Counts per unit are clock / Prescaler / divisor / unit. With clock 80000000,
			// Prescaler 1, no CK3 and ms, that is 80000 per ms, so max = 0.8191875 and min =
			// 0.0000125.
			max = 65535 / ((clock / devide)/(buadvalue)/unit);
			min = 1/ ((clock / devide)/(buadvalue)/unit);
		}else{
			max = 65535 / ((clock / devide)/unit);
			min = 1/ ((clock / devide)/unit);
		}
		
		// Six digits for ms and three for us both reach nanosecond resolution; ns or no unit
		// allows whole numbers only.
		int fractionDigits = 0;
		if(intervalUnit.isActive("ms")){
			fractionDigits = 6;
		}else if(intervalUnit.isActive("us")){
			fractionDigits = 3;
		}
		calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP, fractionDigits );
	}

	@Override
	protected void calculateRegisterValue() {
		double doubleInput = getInput();
		double devide = Double.parseDouble(clockDivision.getSelection().getInput());
		double unit = getUnit();
		double clock = (Double) inputClock.getValue();
		double input = doubleInput / unit;
		int regValue;
		int regmax = 65535;
		if(clockCK.isActive("CK3") && checkBuadValueEnable()){
			// Adding 0.5 before the int cast rounds half up for positive values: 0.5 ms at
			// 80000000 with Prescaler 1 gives 0.5 / 1000 * 80000000 = 40000 counts. Larger results
			// are clamped to 65535.
			regValue = (int) ((input * clock / (devide * buadvalue))+0.5d);
		}else{
			regValue = (int) ((input * clock / devide)+0.5d);
		}
		regValue = regValue > regmax ? regmax : regValue;
		setRegisterValue(regValue);
	}

	@Override
	protected void calculateActualInput() {
		double devide = Double.parseDouble(clockDivision.getSelection().getInput());
		double unit = getUnit();
		double clock = (Double) inputClock.getValue();
		long regValue = getRegisterValue();
		// Inverts the register formula: 40000 * 1 * 1000 / 80000000 = 0.5 ms, so the shown value
		// reflects rounding to whole counts.
		double actualInput = regValue*devide*unit;
		if(clockCK.isActive("CK3") && checkBuadValueEnable()){
			actualInput = (actualInput * buadvalue)/clock;
		}else {
			actualInput = actualInput/clock;
		}
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		IInputSocket inputCk = source.getInputSocket("slaveClock");
		// The unrounded time, in the selected unit, goes to the slaveClock socket before
		// formatting.
		inputCk.setValue(actualInput);
		setActualInput(actualInputToString(actualInput,unit));
	}
	/**
	 * Falls back to 1e3, the same as ms, when no unit is active.
	 */
	private double getUnit() {
		double unit = 1e3;

		if(intervalUnit.isActive("ms"))
		{
			unit = 1e3;
		}else if(intervalUnit.isActive("us")){
			unit = 1e6;
		}else if(intervalUnit.isActive("ns")){
			unit = 1e9;
		}
		return unit;
	}
	/**
	 * Six decimals for ms and three for us match the input precision; ns shows none.
	 */
	private String actualInputToString(Double actualInput, Double unit) {
		int scale = 0;
		if(unit == 1e3){
			scale = 6;
		}else if(unit == 1e6)
		{
			scale = 3;
		}
		return doubleToString(actualInput, RoundingMode.HALF_UP, scale);
	}
	/**
	 * Zero or an unparsable input resets the divisor to 1 and returns false, so the formulas fall
	 * back to the undivided clock.
	 */
	private boolean checkBuadValueEnable() {
		String stringInput = itembaudvalue.getInput().trim();
		try {
			this.buadvalue = parseIntInput(stringInput);
			if(buadvalue != 0)
			{
				return true;
			}
			else
			{
				this.buadvalue = 1;
				return false;
			}
		} catch (Exception e) {
			this.buadvalue = 1;
			return false;
		}
	}
}
