/*
 * Works out the allowed range, the 16-bit register value and the resulting actual time for a
 * one-shot pulse interval. The counting clock, the Prescaler selection and, when Operation is CK3,
 * a baud divisor all come from the parent allocatable, and the time unit comes from this item's
 * IntervalUnit peer. calculateInput calls getck first to refresh buadvalue. calculateRegisterValue
 * and calculateActualInput then reuse that value, so they rely on calculateInput having run before
 * them. calculateActualInput also writes the actual time into the peers' slaveClock socket.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1;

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
	 * Zero means no baud divisor is applied; any other value is an extra clock divisor of at least
	 * 1. Only getck sets it.
	 */
	private int buadvalue = 0; // BRS+1の値
	
	private IOption clockDivision; // PRS
	private IOption clockCK; // Operation
	
	/* (非 Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#registerCalculateTriggers()
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		
		// Prescaler, masterchannelsel, CountingClock and Operation are looked up on the parent
		// allocatable, while IntervalUnit belongs to this item's own peers.
		IAllocatableOptionSource sourceparent = getItem().getOption().getPeers().getAllocatable().getParent().getAdapter(IAllocatableOptionSource.class);
				
    	clockDivision = sourceparent.getOption("Prescaler");
    	this.registerCalculateTrigger(clockDivision);
        
		IOption channelnumsel = sourceparent.getOption("masterchannelsel");
		this.registerCalculateTrigger(channelnumsel);
		
		IInputSocket inputClockclock  = sourceparent.getInputSocket("CountingClock");
		this.registerCalculateTrigger(inputClockclock);
		
		clockCK = sourceparent.getOption("Operation");
        this.registerCalculateTrigger(clockCK);
		
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		intervalUnit = source.getOption("IntervalUnit");
		this.registerCalculateTrigger(intervalUnit);
		
		// The same CountingClock socket that is registered as a trigger above, kept so all three
		// calculations can read the clock value.
		inputClock  = sourceparent.getInputSocket("CountingClock");
	}
	
	@Override
	protected void calculateInput() {
		IItem item = getItem();
		// BRS+1の値
		getck();
		// SPS
		double devide = Double.parseDouble(clockDivision.getSelection().getInput());
		// unit = 1000(ms) or 1000000(μs) or 1000000000(ns)
		double unit = getUnit();
		// TMCLock/IVCLockの値
		double clock = (double) inputClock.getValue();
		
		double max;
		double min;
		// Each count lasts devide*buadvalue/clock seconds. For example, with clock 1000000, devide
		// 1, no baud divisor and ms, max = 65536/(1000000/1/1000) = 65.536 and min = 0.001.
		if(buadvalue > 0){
			max = (65536 / ((clock / devide / buadvalue / unit)));
			min = (1 / ((clock / devide / buadvalue / unit)));
		}else{
			max = (65536 / ((clock / devide / unit)));
			min = (1 / ((clock / devide / unit)));
		}
		
		// Decimals kept for the range: 6 for ms, 3 for us, and 0 for ns or when no unit is active.
		int fractionDigits = 0;
		if(intervalUnit.isActive("ms"))
			fractionDigits = 6;
		else if(intervalUnit.isActive("us"))
			fractionDigits = 3;
		
  		calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP, fractionDigits);
	}

	@Override
	protected void calculateRegisterValue() {
		
		double doubleInput = getInput();
		// SPS
		double devide = Double.parseDouble(this.clockDivision.getSelection().getInput());
		// unit = 1000(ms) or 1000000(μs) or 1000000000(ns)
		double unit = getUnit();
		// TMCLock/IVCLockの値
		double clock = (double) inputClock.getValue();
		
		// Converts the input to seconds and then to counts minus one, rounding half up. For
		// example, 10 ms at clock 1000000 with devide 1 gives 0.01*1000000+0.5 truncated to 10000,
		// minus 1, so 9999.
		double input = doubleInput / unit;
		int regmax = 65535;
		int registerValue;
		if(buadvalue > 0){
			registerValue = (int) (input * clock / (devide * buadvalue) + 0.5) - 1;
		}else{
			registerValue = (int) (input * clock / devide + 0.5) - 1;
		}
		
		// Caps the value at the 16-bit maximum.
		registerValue = registerValue > regmax ? regmax : registerValue;
		
		this.setRegisterValue(registerValue);
	}

	@Override
	protected void calculateActualInput() {
		double devide = Double.parseDouble(this.clockDivision.getSelection().getInput());
		// unit = 1000(ms) or 1000000(μs) or 1000000000(ns)
		double unit = getUnit();
		// TMCLock/IVCLockの値
		double clock = (double) inputClock.getValue();
		
		// Adds back the 1 that calculateRegisterValue subtracted. For example, register 9999 with
		// devide 1 and clock 1000000 in ms gives 10000*1*1000/1000000 = 10.
		long regValue = this.getRegisterValue() + 1L;
		double actualInput;
		if(buadvalue > 0){
			actualInput = regValue * devide * unit * buadvalue / clock;
		}else{
			actualInput = regValue * devide * unit / clock;
		}
		
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		IInputSocket  inputCk = source.getInputSocket("slaveClock");
		// Makes the actual interval available to the peers' slaveClock input socket.
		inputCk.setValue(actualInput);
		
		this.setActualInput(actualInputToString(actualInput, unit));
	}
	
	/*
	 * 自作Methods
	 * */	
	private void getck() {
		// Reset on every call, so if Operation is no longer CK3 any earlier divisor is dropped.
		buadvalue = 0;
        
		IAllocatableOptionSource sourceparent = getItem().getOption().getPeers().getAllocatable().getParent().getAdapter(IAllocatableOptionSource.class);
		
		if(this.clockCK.isActive("CK3")){
			IOption clockbaud = sourceparent.getOption("Bauevalue");
	        if(clockbaud != null){
	            // Registers the Bauevalue item as a trigger so a change to it recalculates this
	            // item.
	            IDynamicItem itembaudvalue = (IDynamicItem) sourceparent.getOption("Bauevalue").getItem("Bauevalue");
	            this.registerCalculateTrigger(itembaudvalue);
	            
	    		String stringInput = itembaudvalue.getInput().trim();
	    		 try
	    		 {
	    			 // An entry of zero or one that cannot be parsed becomes 1. If CK3 is active
	    			 // but the parent has no Bauevalue option, the value stays 0.
	    			 buadvalue = parseIntInput(stringInput);
	    			 if(buadvalue == 0){
	    			 	buadvalue = 1;
	    			 }
	    		 }catch(Exception e)
	    		 {
	    			 buadvalue = 1;
	    		 }

	    		 
	        }
			
		}else{
			buadvalue = 0;
		}

	}
	
	private double getUnit() {
		// Falls back to the ms factor when no unit selection is active.
		double unit = 1000;
		if(intervalUnit.isActive("ms"))
			unit = 1000;
		else if(intervalUnit.isActive("us"))
			unit = 1000000;
		else if(intervalUnit.isActive("ns"))	
			unit = 1000000000;
		return unit;
	}

	private String actualInputToString(Double actualInput, Double unit)
    {
		int scale = 0;
		// Uses the same decimal places as calculateInput, keyed on the unit factor instead of the
		// selection.
		if(unit == 1000){
			scale = 6;
		}else if(unit == 1000000){
			scale = 3;
		}
        return doubleToString(actualInput, RoundingMode.HALF_UP, scale);
    }
	
}
