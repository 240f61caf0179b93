/*
 * Computes the displayed counting-clock value and, in CK3 mode, a register value from the baud
 * divider. registerCalculateTriggers looks up the Prescaler and Operation options and the
 * CountingClock socket among this item's peers, and registers each as a recalculation trigger.
 * calculateInput marks any counting-clock issue on the selected prescaler and then calls getck,
 * which fills buadvalue and itembaudvalue. calculateRegisterValue and calculateActualInput read
 * those two fields, so they see whatever the last getck call left there.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;
import java.text.NumberFormat;

public class ClockactualvalueCalculator extends AbstractItemValueCalculator {

    /** Counting clock input socket */
    private IInputSocket inputClock;

    /** Clock Division Option */
    private IOption clockDivision;
    
    /** baud rate value */
    private int buadvalue = 1;
    
    /** baud rate value input control */
	private IDynamicItem itembaudvalue;

    /**
     * Operation option; only its CK3 selection brings the baud divider into the results.
     */
    private IOption clockCK;
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        IAllocatableOptionSource source = getItem().getOption().getPeers();

        clockDivision = source.getOption("Prescaler");
        registerCalculateTrigger(clockDivision);

        inputClock = source.getInputSocket("CountingClock");
        registerCalculateTrigger(inputClock);

        
        clockCK = source.getOption("Operation");
		registerCalculateTrigger(clockCK);
    }


    /**
     * This method is specialized <code>Double</code>.
     *
     * @param value
     * @return String
     */
    private String doubleToString(Double value) {
        // The default locale decides the decimal separator, grouping is off and at most six
        // fraction digits are kept, so 12345.1234567 becomes "12345.123457".
        NumberFormat format = NumberFormat.getInstance();
        format.setRoundingMode(RoundingMode.HALF_UP);
        format.setMaximumFractionDigits(6);
        format.setGroupingUsed(false);
        return format.format(value);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void calculateInput() {
        (clockDivision.getSelection().getAdapter(
				IItemIssueChecker.class)).setIssue(checkIssue(inputClock));
		
        getck();
    }

	private void getck() {
		// Reset first so that leaving CK3 gives 0 instead of keeping the old divider.
		buadvalue = 0;
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		if(clockCK.isActive("CK3")) {
			/* CK3 selected: read the baud rate divider if the option exists */
			IOption clockbaud = source.getOption("Bauevalue");
			if (clockbaud != null) {
				itembaudvalue = (IDynamicItem) source.getOption("Bauevalue").getItem("Bauevalue");
				registerCalculateTrigger(itembaudvalue);
				
				/* a zero or invalid divider falls back to 1 */
				String stringInput = itembaudvalue.getInput().trim();
				try {
					buadvalue = parseIntInput(stringInput);
					// Example: "0" gives 1 and "4" stays 4.
					if(buadvalue == 0){
						buadvalue = 1;
					}
				} catch (Exception e) {
					buadvalue = 1;
				}
			}
		}
	}


    @Override
    protected void calculateRegisterValue() {
    	// A register value is set only when the divider item was found and CK3 is active, for
    	// example divider 4 gives register value 3.
    	if(itembaudvalue!= null){
    		if(clockCK.isActive("CK3")){
            	int doubleInput = buadvalue - 1;
            	setRegisterValue(doubleInput);
    		}
    	}
    }
    

    /**
     * {@inheritDoc}
     */
    @Override
    protected void calculateActualInput() {
        // Set Actual Value
    	double clock = (Double)inputClock.getValue();
        // The prescaler selection's input text is the divisor, so "8" divides the clock by 8.
        double devide = Double.parseDouble(clockDivision.getSelection().getInput());

        double actualInput;
        if(itembaudvalue!= null){
        	if(clockCK.isActive("CK3")){
                // Example: clock 32000, prescaler 4, divider 2 gives 32000 / 4 / 2 / 1000 = 4.
                actualInput = ((clock / devide) / buadvalue / 1000.0);
        	}else{
                actualInput = (clock / devide / 1000.0);
        	}
        }else{
            actualInput = (clock / devide / 1000.0);
        }

        setActualInput( doubleToString(actualInput) );
    }
}
