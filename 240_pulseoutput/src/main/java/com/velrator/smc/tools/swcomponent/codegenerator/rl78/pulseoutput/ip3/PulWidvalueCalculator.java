/*
 * Converts a pulse width given in ms, us, ns or raw counts into a timer register value of at most
 * 65535, and back into the width actually reached. calculateInput checks the entry against the
 * range one register can hold. calculateRegisterValue turns time into counts as (input / unit) *
 * clock / divide, and calculateActualInput reverses that. All three depend on getUnit for the
 * units-per-second scale and on getEffective, which is false when the clock is zero or not
 * effective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * The Class PulWidvalueCalculator.
 */
public class PulWidvalueCalculator extends AbstractItemValueCalculator {
        
    /** The clock division. */
    private IOption clockDivision;
    
    /** The count clock. */
    private IInputSocket inputClock;
    
    /** Unit option */
    private IOption pulsUnit;
    
    @Override
    protected void registerCalculateTriggers() {
    	
    	// The base triggers are kept, then the three sources the formulas read are added;
    	// clockDivision, inputClock and pulsUnit are assigned only here, so this must run before
    	// any calculate method.
    	super.registerCalculateTriggers();
    	
		IAllocatableOptionSource sourceparent = this.getItem().getOption().getPeers().getAllocatable().getParent().getAdapter(IAllocatableOptionSource.class);
        
        this.clockDivision = sourceparent.getOption("Prescaler");
        this.registerCalculateTrigger(this.clockDivision);
       
        this.inputClock = sourceparent.getInputSocket("CountingClock");
        this.registerCalculateTrigger(this.inputClock);
        
		IAllocatableOptionSource source = this.getItem().getOption().getPeers();
        	
		this.pulsUnit  = source.getOption("PulWdtUnit");
        this.registerCalculateTrigger(this.pulsUnit);
    }
    
    @Override
    protected void calculateInput() {
    	
        IItem item = this.getItem();
        
        // Prepare
        double divide = Double.parseDouble(this.clockDivision.getSelection().getInput());
        double unit = this.getUnit();
        double clock = (double)this.inputClock.getValue();
        // This is the width of a full 0xFFFF count. With clock 32000000, divide 32 and unit 1000
        // (ms), max = 65535 * 1000 / 1000000 = 65.535.
        double max = (0xFFFF) * unit / (clock / divide);
        double min = 0;
        int fractionDigits = 0;

        if (pulsUnit.isActive("ms")) {
        	fractionDigits = 6;
        }
        else if (pulsUnit.isActive("us")) {
        	fractionDigits = 3;
        }
                       
        if (this.getEffective()) {
        	if (pulsUnit.isActive("count")) {
        		// Count mode checks the raw entry against 0..65535 instead of a time range.
        		this.calculateLongInput(item.getInput(), 65535L, 0L);
        	}
        	else {
                this.calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP, fractionDigits);
        	}
        }
        else {
        	// Without a usable clock no range can be computed, since clock 0 would make max
        	// infinite, so an issue is set instead.
        	ValidClockRatioIssue issue = new ValidClockRatioIssue();
        	this.setIssue(issue);
        }
        
    }
    
    @Override
    protected void calculateRegisterValue() {

    	double doubleInput = this.getInput();
        double divide = Double.parseDouble(this.clockDivision.getSelection().getInput());
        double unit = this.getUnit();
        double clock = (double)this.inputClock.getValue();
        
        double input = doubleInput / unit;
        int registerValue;
        
    	int regmax = 65535;
    	
    	if (pulsUnit.isActive("count")) {
    		// Count mode takes the entry as the register value, dropping any fraction, with no
    		// cap.
    		registerValue = (int) doubleInput;
    	}
    	else {
    		// Rounds half up. For example, 1 ms with clock 32000000 and divide 32 gives 0.001 *
    		// 32000000 / 32 = 1000; anything above 65535 is capped.
    		registerValue =  Integer
    				.parseInt(this.doubleToString(input * clock / divide, RoundingMode.HALF_UP, 0));
    		registerValue = registerValue > regmax ? regmax : registerValue;
    	}
        
        this.setRegisterValue(registerValue);
    }
    
    @Override
    protected void calculateActualInput() {
    	
        double divide = Double.parseDouble(this.clockDivision.getSelection().getInput());
        double unit = this.getUnit();
        double clock = (double)this.inputClock.getValue();
        long regValue = this.getRegisterValue();
                	
        double actualInput = 0;
        // Register 1000 with the same clock and divide gives 1000 * 1000 / 1000000 = 1.0 ms, shown
        // as "1.000000".
        actualInput = regValue * unit / (clock / divide);

        int scale = 0;
        // Scale matches the fraction digits used in calculateInput: 6 for ms, 3 for us, and 0
        // otherwise.
        if (unit == 1000) {
        	scale = 6;
        }
        else if (unit == 1000000) {
        	scale = 3;
        }
 
        double slvmin = 0.0D;
        double slvmax = 0.0D;
        
        if (this.getEffective()) {
        	if (pulsUnit.isActive("count")) {
        		actualInput = this.getInput();
        	}
        	else {

	            try {
	            	// The upper clamp is the same full-count width, rounded down to the scale; if
	            	// this conversion throws, slvmax stays 0.0.
	            	slvmax = Double.parseDouble(this.doubleToString(0xFFFF * unit / (clock / divide), RoundingMode.DOWN, scale));
	            } catch (Exception e) {
	            }
	
	            if (actualInput < slvmin) {
	                actualInput = slvmin;
	            }
	            else if (actualInput > slvmax) {
	            	actualInput = slvmax;
	            }
        	}
        }
        else {
        	actualInput = 0;
        }
        
        this.setActualInput(this.doubleToString(actualInput, RoundingMode.HALF_UP, scale));
   
    }
    
    private double getUnit() {
    	
        // Defaults to 1000 when no time unit is active, as in count mode.
        double unit = 1000.0d;
        if (pulsUnit.isActive("ms")) {
            unit = 1000.0d;
        }
        else if (pulsUnit.isActive("us")) {
            unit = 1000000.0d;
        }
        else if (pulsUnit.isActive("ns")) {
            unit = 1000000000.0d;            
        }
        return unit;
    }
    
    /**
     * Gets the effective flag.
     * 
     * @return true, if successful
     */
    protected boolean getEffective() {
    	
    	boolean isEffective = false;
    	double clock = (double)this.inputClock.getValue();
    	
    	// A zero clock counts as ineffective before any formula divides by clock / divide; an
    	// exception while reading the selected input's flag also leaves the result false.
    	if (clock != 0) {
	        try {
	        	isEffective = this.inputClock.getInput(this.inputClock.getSelection()).getEffective();
	        } catch (Exception e) {
	        }
    	}
        
        return isEffective;
    }
 
}
