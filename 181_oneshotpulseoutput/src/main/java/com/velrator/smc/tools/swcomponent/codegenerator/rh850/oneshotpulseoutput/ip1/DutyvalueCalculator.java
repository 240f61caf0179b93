/*
 * Converts a duty time, entered in ms, us or ns, into a 16-bit count register value and back into
 * the time that count really gives. Prescaler, Operation, CountingClock and Bauevalue are read
 * from the parent allocatable, and the dutyvalueUnit option comes from this item's peers.
 * calculateInput calls getck to refresh buadvalue and then sets the input range from 1 to 0xFFFF
 * counts. calculateRegisterValue rounds the time to counts, and calculateActualInput turns the
 * stored count back into a time and also writes it to the slaveClock socket.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class DutyvalueCalculator extends AbstractItemValueCalculator {

	/**
	 * 0 means no extra divider; any value above 0 also divides the clock in every formula.
	 */
	private int buadvalue = 0;

    /** Counting clock input socket */
    private IInputSocket inputClock;

    /** Clock Division Option */
    private IOption clockDivision;

    private IOption clockCK;

	private IOption intervalUnit;
	
    /**
     * {@inheritDoc}
     */
    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        // These options belong to the parent allocatable of this item's peers, not to the peers
        // themselves.
        IAllocatableOptionSource sourceparent = getItem().getOption().getPeers().getAllocatable().getParent().getAdapter(IAllocatableOptionSource.class);
        clockDivision = sourceparent.getOption("Prescaler");
        registerCalculateTrigger(clockDivision); 
        IInputSocket inputClockclock = sourceparent.getInputSocket("CountingClock");
        registerCalculateTrigger(inputClockclock);
        clockCK = sourceparent.getOption("Operation");
		registerCalculateTrigger(clockCK);
		
		IAllocatableOptionSource source =  getItem().getOption().getPeers();
		intervalUnit = source.getOption("dutyvalueUnit");
		registerCalculateTrigger( intervalUnit );
		

        // The calculate methods read the clock from this field.
        inputClock = sourceparent.getInputSocket("CountingClock");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void calculateInput() {
		IItem item = getItem();
        getck();

		double devide = Double.parseDouble(clockDivision.getSelection().getInput());
		double unit = getUnit();
		double clock = (Double) inputClock.getValue();
		double max;
		double min;
		if(buadvalue > 0)
		{
			// Example: clock 80000000, prescaler 8, no divider and unit 1000 give 10000 counts per
			// ms, so max is 6.5535 and min is 0.0001.
			max = (0xFFFF) / ((clock / devide) / buadvalue / unit);

			min = (1) / ((clock / devide) / buadvalue / unit);
			
		} else {
			max = (0xFFFF) / ((clock / devide) / unit);
			min = (1) / ((clock / devide) / unit);
		}
		
		// Fraction digits are 6 for ms and 3 for us; ns and any other unit use 0.
		int fractionDigits = 0;
		if(intervalUnit.isActive("ms")){
			fractionDigits = 6;
		}else if(intervalUnit.isActive("us")){
			fractionDigits = 3;
		}
		// Rounding max down and min up keeps both limits inside the 1 to 0xFFFF count range.
		calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP, fractionDigits);
	
    }

    @Override
    protected void calculateRegisterValue() {
        double doubleInput = getInput();

		double devide = Double.parseDouble(clockDivision.getSelection().getInput());
		double unit = getUnit();
		double clock = (Double) inputClock.getValue();

		// Example: 5 ms gives 0.005, and 0.005 * 80000000 / 8 + 0.5 cast to int gives a register
		// value of 50000.
		double input = doubleInput / unit;
		int registerValue;
		int regmax = 0xFFFF;
		if(buadvalue > 0)
		{
			// Round off
			registerValue = (int)((input * clock) / (devide * buadvalue) + 0.5);
		} else {
			// Round off
			registerValue = (int)((input * clock) / devide + 0.5);
		}
		// Clamped so the value never goes above the 16-bit maximum.
		registerValue = registerValue > regmax ? regmax : registerValue;
        setRegisterValue(registerValue);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void calculateActualInput() {
		
		double devide = Double.parseDouble(clockDivision.getSelection().getInput());
		double unit = getUnit();
		double clock = (Double) inputClock.getValue();
		
		long regValue = getRegisterValue();
		double actualInput;
		if(buadvalue > 0)
		{
			// Reverses the register formula, for example 50000 * 8 * 1000 / 80000000 = 5 ms.
			actualInput = (regValue * devide * unit * buadvalue) / clock;
		} else {
			actualInput = (regValue * devide * unit) / clock;
		}
		
		IAllocatableOptionSource source =  getItem().getOption().getPeers();
		IInputSocket inputCk = source.getInputSocket("slaveClock");
		// Hands the actual time to the slaveClock socket for whatever reads it.
		inputCk.setValue(actualInput);
		setActualInput(actualInputToString( actualInput, unit ));

    }

    /**
     * Reads the baud rate divider of the parent when CK3 is selected,
     * otherwise resets it to 0.
     */
	private void getck() {
		// Reset so that leaving CK3 or losing the option gives 0, and the formulas then skip the
		// divider.
		buadvalue = 0;
		IAllocatableOptionSource sourceparent = getItem().getOption().getPeers().getAllocatable().getParent().getAdapter(IAllocatableOptionSource.class);
		if (clockCK.isActive("CK3")) {
			// CK3 selected: read the baud rate divider if the option exists
			IOption clockbaud = sourceparent.getOption("Bauevalue");
			if (clockbaud != null) {
				IDynamicItem itembaudvalue = (IDynamicItem) sourceparent.getOption("Bauevalue").getItem("Bauevalue");
				registerCalculateTrigger(itembaudvalue);
				
				// a zero or invalid divider falls back to 1
				String stringInput = itembaudvalue.getInput().trim();
				try {
					buadvalue = parseIntInput(stringInput);
					if (buadvalue == 0) {
						buadvalue = 1;
					}
				} catch (Exception e) {
					buadvalue = 1;
				}
			}
		} else {
		// no baud rate divider
			buadvalue = 0;
		}
	}

	/**
	 * Returns how many units make one second: 1000 for ms, 1000000 for us, 1000000000 for ns, and
	 * 1000 when none is active.
	 */
	private double getUnit() {
		Double unit = 1000.0;
		if (intervalUnit.isActive("ms")) {
			unit = 1000.0; 
		} else if (intervalUnit.isActive("us")) {
			unit =  1000.0 * 1000.0;
		}  else if (intervalUnit.isActive("ns")) {
			unit =  1000.0  * 1000.0 * 1000.0;
		}
		return unit;
	}

    /**
     * This method is specialized <code>Double</code>.
     *
     * @param actualInput
     * @param unit
     * @return String
     */
    private String actualInputToString(Double actualInput, Double unit) {
    	int scale = 0;
    	// Example: unit 1000 shows six fraction digits, unit 1000000 shows three, and the ns unit
    	// shows none.
    	if(unit == 1000.0){
    		scale = 6;
    	}else
    	if(unit == (1000.0*1000.0 )){
    		scale = 3;
    	}
        return doubleToString(actualInput, RoundingMode.HALF_UP, scale );
    }
   
}
