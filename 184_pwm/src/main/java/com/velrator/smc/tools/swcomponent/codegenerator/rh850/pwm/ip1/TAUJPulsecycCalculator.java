/*
 * Converts a period entered in ms, us or ns into a 32-bit period register count, using the
 * parent's prescaler, counting clock and Operation mode, and reports back the period that count
 * really produces. calculateInput refreshes buadvalue through getck and checks the input against
 * bounds of one count and 2^32 counts. calculateRegisterValue and calculateActualInput reuse that
 * buadvalue without calling getck, so they depend on calculateInput having run first.
 * calculateActualInput also writes the produced period to the slaveClock input socket of this
 * item's peers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class TAUJPulsecycCalculator extends AbstractItemValueCalculator {

    private IInputSocket inputClock;

    private IOption clockDivision;

    private IOption intervalUnit;

    private IOption clockCK;
    
    private int buadvalue = 0;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        IAllocatableOptionSource sourceparent = (getItem().getOption()
                    .getPeers().getAllocatable().getParent().getAdapter(IAllocatableOptionSource.class));
              
        clockDivision = sourceparent.getOption("Prescaler");
        registerCalculateTrigger(clockDivision);

        IOption channelnumsel = sourceparent.getOption("masterchannelsel");
        registerCalculateTrigger(channelnumsel);
        inputClock = sourceparent.getInputSocket("CountingClock");
        registerCalculateTrigger(inputClock);
        
        clockCK = sourceparent.getOption("Operation");
        registerCalculateTrigger(clockCK);
        
        // Unlike the clock settings, the interval unit comes from this item's own peers, not from
        // the parent.
        IAllocatableOptionSource source = getItem().getOption().getPeers();
        this.intervalUnit=source.getOption("IntervalUnit");
        registerCalculateTrigger(this.intervalUnit);
    }

    @Override
    protected void calculateInput() {
             IItem item = getItem();

        double dUPPER_BOUND;
        double dLOWER_BOUND;

        getck();
        double devide  = Double.parseDouble(clockDivision.getSelection()
                .getInput());
        double unit = getUnit();

        double clock = (Double) inputClock.getValue();
        
        // The bounds are the count limits expressed in the interval unit. For example, clock value
        // 80000000, prescaler 1 and unit 1000 give 80000 counts per ms, so the upper bound is
        // 4294967296/80000 = 53687.0912 ms and the lower bound is 1/80000 = 0.0000125 ms.
        if(buadvalue>0)
        {
        	dUPPER_BOUND = 4294967296.0 / ((clock / devide / buadvalue)/unit);
	        dLOWER_BOUND = 1 / (clock / devide/buadvalue / unit);	        
        }
        else
        {
        	dUPPER_BOUND = 4294967296.0 / ((clock / devide )/unit);
	        dLOWER_BOUND = 1 / (clock / devide / unit);	        
        }
 
		// Digit setting passed to calculateDoubleInput: 6 for ms, 3 for us and 0 otherwise,
		// matching the scale that actualInputToString uses.
		int SkipDigit = 0;
		if (this.intervalUnit.isActive("ms")) {
 			SkipDigit = 6;
 		} else if (this.intervalUnit.isActive("us")) {
			SkipDigit = 3;
 		}

        calculateDoubleInput(item.getInput(), dUPPER_BOUND,
                RoundingMode.DOWN, dLOWER_BOUND, RoundingMode.UP, SkipDigit);
    }

    @Override
    protected void calculateRegisterValue() {
        double doubleInput = getInput();
        double devide = Double.parseDouble(clockDivision.getSelection()
                .getInput());
        double unit = getUnit();
        double clock = (Double) inputClock.getValue();
        double value = doubleInput / unit;
        
        long regmax = 4294967296L;
        long registerValue;
        // Rounds and subtracts one in the same way as the duty calculator: 1 ms at 80000 counts
        // per ms gives (long)80000.5 - 1 = 79999.
        if(buadvalue>0)
        { 
		   registerValue = (long) ((value* clock / (devide * buadvalue))+0.5) -1;
        }
		else
		{ 
	       registerValue = (long) ((value* clock / devide)+0.5)-1;
		}
        registerValue = registerValue>regmax?regmax:registerValue;
        
        // the actual input is calculated from the register value, so it has to be set first
        setRegisterValue(registerValue);
    }

    @Override
    protected void calculateActualInput() {
        double devide  = Double.parseDouble(clockDivision.getSelection()
                .getInput());
        double unit = getUnit();
        double clock = (Double) inputClock.getValue();
        // Adding one undoes the minus one in the register formula, so register 79999 with
        // prescaler 1, unit 1000 and clock value 80000000 gives 80000*1*1000/80000000 = 1.0 ms.
        long regValue = getRegisterValue()+1;
        double actualInput;
        if(buadvalue>0)
        {
        	actualInput = (regValue * devide * unit * buadvalue) / clock;
        }
        else
        {
        	actualInput = (regValue * devide * unit) / clock;
        }
		// Publishes the period actually produced, not the one entered, on the slaveClock socket of
		// this item's peers.
		IAllocatableOptionSource source = getItem().getOption().getPeers();
	    IInputSocket inputCk = source.getInputSocket("slaveClock");
	    inputCk.setValue(actualInput);
        setActualInput(actualInputToString(actualInput, unit));
    }
    
    /**
     * Same rule as in the duty calculator: in CK3 mode buadvalue is the parsed Bauevalue, or 1 if
     * it does not parse, and otherwise 0. The Bauevalue item is registered as a trigger on every
     * call.
     */
    private void getck() {		
		buadvalue = 0;
		IAllocatableOptionSource sourceparent = (getItem().getOption()
				.getPeers().getAllocatable().getParent()
				.getAdapter(IAllocatableOptionSource.class));
		if (clockCK.isActive("CK3"))
		{
			IOption clockbaud = sourceparent
					.getOption("Bauevalue");
			if (clockbaud != null) 
			{
				IDynamicItem itembaudvalue = (IDynamicItem) sourceparent
						.getOption("Bauevalue").getItem(
								"Bauevalue");
				registerCalculateTrigger(itembaudvalue);
				String stringInput = itembaudvalue.getInput().trim();
				try
				{
					buadvalue = parseIntInput(stringInput);
				}
				catch (Exception e1)
				{
					buadvalue = 1;
				}
			}
		}
		else
		{
		buadvalue = 0;
		}
	}
    /**
     * Interval divisor: 1000 for ms, 1000000 for us, 1000000000 for ns, and 1000 if none of these
     * is active.
     */
    private double getUnit() {
        double unit = 1000;
 		if (this.intervalUnit.isActive("ms")) {
 			unit = 1000;
 		} else if (this.intervalUnit.isActive("us")) {
			unit = 1000000;
		} else if (this.intervalUnit.isActive("ns")) {
			unit = 1000000000;
		}
		return unit;
	}
    
    /**
     * Scale depends on the unit, giving six decimals for ms, three for us and none otherwise, and
     * rounds half-up.
     */
    private String actualInputToString(final Double actualInput, final Double unit) {
    	int scale = 0;
    	if (unit.doubleValue() == 1000.0)
    		scale = 6;
    	else if (unit.doubleValue() == 1000000.0)
    		scale = 3;
    	return doubleToString(actualInput, RoundingMode.HALF_UP, scale);
    }

}
