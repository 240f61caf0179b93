/*
 * Derives a delay count interval from a prescaler, the IPERI1 counting clock, an interval unit
 * and, in CK3 mode, a baud value. registerCalculateTriggers looks up these peers and registers
 * them so that a change reruns the calculation. calculateInput sets the allowed range of the
 * entered interval. calculateRegisterValue turns the interval into a 16-bit count, and
 * calculateActualInput turns that count back into the interval it achieves. Only calculateInput
 * refreshes buadvalue through getck, and the other two steps use whatever value it left.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * 
 * <br>Title:IPERI1IntervalvalueCalculator.java
 * 
 *			</br>
 * IP1 Calculation class.
 */
public class IPERI1IntervalvalueCalculator extends AbstractItemValueCalculator {
	
	/** Clock Division. */
	private IOption clockDivision;
	
	/** Unit of the interval. */
	private IOption intervalUnit;
	
	/** Counting clock input. */
	private IInputSocket inputClock;
	
	/** baud rate item. */
	private IDynamicItem itembaudvalue;
	
	/** Clock mode. */
	private IOption clockCK;
	
	/** baud value. */
	private int buadvalue = 0;
	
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

	@Override
	protected void calculateInput() {
		
		IItem item = getItem();
		// This must run first, because it sets buadvalue, which the range formulas below and the
		// later register and actual-input steps all use.
		getck();
		double devide = Double.parseDouble(clockDivision.getSelection().getInput());		
		double unit = getUnit();	
		double clock = (Double) inputClock.getValue();
		double max; 
		double min; 
		// The count spans 1 to 65536 ticks, so max is 65536 tick periods and min is one tick
		// period, in the chosen unit. For example, with clock 40000000, prescaler 1, unit ms
		// (1000) and no baud value, one tick is 0.000025 ms and max is 1.6384 ms. In CK3 mode each
		// tick is also multiplied by buadvalue.
		if (buadvalue > 0) { 
			max = 65536/(clock/devide/ buadvalue/unit);			
			min = 1 / (clock/devide/ buadvalue /unit);			
		} else {
			max = 65536 / (clock / devide /unit);			
			min = 1 / (clock / devide /unit);			
		}
		// Bounds keep 6 decimals for ms, 3 for us and 0 otherwise, with max rounded down and min
		// rounded up so both stay inside the range.
		int fractionDigits = 0;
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
		double clock = (Double) inputClock.getValue();		
		double input = doubleInput / unit;
		
		int regmax = 65535;			
		int registerValue;		
		// The tick count is rounded to nearest, then 1 is subtracted because the register holds
		// ticks minus one. With the clock above and 1 ms: 0.001 * 40000000 / 1 = 40000, plus 0.5
		// truncates to 40000, and minus 1 gives 39999.
		if (buadvalue > 0) {			
			registerValue = (int) ((input * clock) / (devide * (double)  buadvalue) + 0.5) - 1;
		} else {
			registerValue = (int) ((input * clock) / devide + 0.5) - 1;		
		}				
		// The register is capped at the 16-bit maximum 65535.
		registerValue = registerValue > regmax ? regmax : registerValue;
		setRegisterValue(registerValue);
	}

	@Override
	protected void calculateActualInput() {
		
		double devide = Double.parseDouble(clockDivision.getSelection().getInput());
		double unit = getUnit();		
		double clock = (Double) inputClock.getValue();				
		// This adds back the 1 removed in calculateRegisterValue. For example, (39999 + 1) * 1 *
		// 1000 / 40000000 gives 1 ms.
		long registerValue = getRegisterValue() + 1L;				
		double actualInput;
		if (buadvalue > 0) {
			actualInput = ((registerValue * devide * unit * buadvalue) / clock);
		} else {
			actualInput = ((registerValue * devide * unit) / clock);
		}		
		setActualInput(actualInputToString(actualInput, unit));
	}
	
	/**
	 * <p>
	 * Method Name:getck.
	 * </p>
	 * This method is used to get baud rate related information.
	 * 
	 */
	private void getck() {		
		// The reset on each run drops an old baud value once CK3 is no longer selected.
		buadvalue = 0;
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		if (clockCK.isActive("CK3")) {
			// Without a Bauevalue option, buadvalue stays 0 and the plain tick formulas apply.
			if (source.getOption("Bauevalue") == null) {
				return;
			}
			itembaudvalue = (IDynamicItem) source.getOption("Bauevalue").getItem("Bauevalue");
			registerCalculateTrigger(itembaudvalue);
			String stringInput = itembaudvalue.getInput().trim();
			try {
				// A baud value of 0, or text that fails to parse, is treated as 1, so the divisor
				// never becomes 0.
				buadvalue = parseIntInput(stringInput);
				if (buadvalue == 0) {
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
	 * <p>
	 * Method Name:getUnit.
	 * </p>
	 * This method is used to obtain the coefficient of the time unit.
	 *  
	 */
	private double getUnit() {
		// This is the factor from seconds to the display unit, and 1000 (ms) is the default when
		// no unit matches.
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
	 * <p>
	 * Method Name:actualInputToString.
	 * </p>
	 * This method is used to calculate the actual input time string
	 * @param actualInput Actual input time
	 * @param unit coefficient of the time unit
	 * 
	 * @return String Actual input time string
	 */
	private String actualInputToString(Double actualInput, Double unit) {
		
		// The precision matches the bounds in calculateInput: 6 places for ms, 3 for us and 0 for
		// ns.
		int scale = 0;
		if (unit.doubleValue() == 1000) {
			scale = 6;
		} else if (unit.doubleValue() == 1000000) {
			scale = 3;
		}
		return doubleToString(actualInput, RoundingMode.HALF_UP, scale);
	}
	
}
