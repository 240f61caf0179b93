/*
 * Works out the allowed range, the 16-bit register value and the achieved interval for a
 * pulse-cycle setting of a slave channel. Prescaler, counting clock and Operation come from the
 * parent allocatable's options, the time unit from the item's peers, and an optional Bauevalue
 * item further divides the clock when CK3 is selected. Each calculate method re-reads these
 * inputs, and calculateActualInput also writes the achieved interval into the peers' slaveClock
 * input socket. Triggers must be registered first, since every field is filled there.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

	public class PulsecycleCalculator extends AbstractItemValueCalculator {
		/**
		 * Baud divisor, rewritten by checkBuadValueEnable each time the CK3 branch is tested; it
		 * is read only inside that branch, after the call.
		 */
		private int buadvalue = 0;
		private IInputSocket inputClock;
		private IOption clockDivision;
		private IOption intervalUnit;
		private IDynamicItem itembaudvalue;
		private IOption clockCK;

		@Override
		protected void registerCalculateTriggers() {
			super.registerCalculateTriggers();
			IAllocatableOptionSource sourceparent = getItem().getOption().getPeers().getAllocatable().getParent().getAdapter(IAllocatableOptionSource.class);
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
	        IAllocatableOptionSource source = getItem().getOption().getPeers();
	        intervalUnit = source.getOption("IntervalUnit");
	        registerCalculateTrigger(intervalUnit);	
	        IOption clockbaud = sourceparent.getOption("Bauevalue");
	        if (clockbaud != null) {
				itembaudvalue = (IDynamicItem)clockbaud.getItem("Bauevalue");
				registerCalculateTrigger(itembaudvalue);
	        }
		}
	 
	    protected void calculateInput() {	    	
			// The valid range is 1 to 65536 counts of the prescaled clock
			// (further divided by the baud value for CK3), in the selected unit.
	    	IItem item = getItem();
			double maxvalue;
			double minvalue;
			double devide = Double.parseDouble(clockDivision.getSelection().getInput());
			double unit = getUnit();
			double clock = (Double)inputClock.getValue();
			if (clockCK.isActive("CK3") && checkBuadValueEnable()) {
				// Counts per unit are clock / devide / unit; e.g. clock 80000000, devide 8 and ms
				// (unit 1000) give 10000 counts per ms, so the range is 0.0001 to 6.5536.
				maxvalue = 65536 / (clock  / devide / buadvalue / unit);			
			    minvalue = 1 / (clock  / devide / buadvalue / unit);
			}
			else {
			    maxvalue = 65536 / (clock  / devide / unit);			
			    minvalue = 1 / (clock  / devide / unit);
			}
			int fractionDigits = 0;
			// Decimal places follow the unit: six for ms, three for us, none otherwise, matching
			// actualInputToString.
			if (intervalUnit.isActive("ms")) {
				fractionDigits = 6;
			} else if (intervalUnit.isActive("us")) {
				fractionDigits = 3;
			}
			calculateDoubleInput(item.getInput(), maxvalue, RoundingMode.DOWN, minvalue, RoundingMode.UP, fractionDigits);
		}
		/**
		 * Calculate the register value.
		 */ 
		protected void calculateRegisterValue() {
			double standby = getInput();		 
			double unit = getUnit();			
			double devide = Double.parseDouble(clockDivision.getSelection().getInput());
			double clock = (Double)inputClock.getValue();
			int regmax = 65535;
			int registerValue;
			double standbyd = standby / unit;
			// Rounds the count to the nearest whole number and subtracts one, the inverse of the
			// +1 in calculateActualInput; e.g. 1 ms at clock 80000000 with divisor 8 gives
			// 10000.5, truncated to 10000, then 9999.
			if (clockCK.isActive("CK3") && checkBuadValueEnable()) {
				registerValue = (int)(standbyd * clock / (devide * buadvalue) + 0.5) - 1;
			}
			else {
			    registerValue = (int)(standbyd * clock / devide + 0.5) - 1;
			}
			// Only the upper bound is clamped, to 65535.
			registerValue = ((registerValue > regmax)?regmax:registerValue);
			setRegisterValue(registerValue);
		}
	 
		/**
		 * Calculate the actual input.
		 */
		@Override
		protected void calculateActualInput() {			
			double actualInput;
			double devide = Double.parseDouble(clockDivision.getSelection().getInput());		
			double unit = getUnit();
			double clock = (Double)inputClock.getValue();
			// Adds back the one subtracted in calculateRegisterValue; e.g. 9999 with divisor 8,
			// unit 1000 and clock 80000000 gives 10000 × 8 × 1000 / 80000000 = 1 ms.
			long regValue = (getRegisterValue()+1);
			if (clockCK.isActive("CK3") && checkBuadValueEnable()) {
				actualInput = (regValue * devide  * unit * buadvalue) / clock;
			}
			else {
			    actualInput = (regValue * devide * unit) / clock;
			}
			IAllocatableOptionSource source  = getItem().getOption().getPeers();
			IInputSocket inputCk = source.getInputSocket("slaveClock");
			inputCk.setValue(actualInput);
			
			setActualInput(actualInputToString(actualInput, unit));
		}
		
		private double getUnit() {
			// Falls back to 1000, the ms factor, when no listed unit is active.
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
			int scale = 0;
			// unit is a Double, unboxed here for the numeric comparison with the literal.
			if (unit == 1000) { // ms
				scale = 6;
			} else if (unit == 1000000 ) { // us 
				scale = 3;
			}				
			return doubleToString(actualInput, RoundingMode.HALF_UP, scale);
		}

		/**
		 * Sets buadvalue as a side effect; zero or unparsable input falls back to 1 and returns
		 * false, so no division by zero follows. Without a Bauevalue option it returns false.
		 */
		private boolean checkBuadValueEnable() {
			if (itembaudvalue == null) {
				return false;
			}
			String stringInput = itembaudvalue.getInput().trim();
			try {
				buadvalue =  parseIntInput(stringInput);
				if (buadvalue != 0) {
					return true;
				}
				buadvalue = 1;
				return false;
			}
			catch (Exception ex) {
				buadvalue = 1;
				return false;
			}
		}

	}
