/*
 * Computes a counting clock's displayed value and its divider register from the input clock, the
 * Prescaler selection and, when Operation selects CK3, the Bauevalue item.
 * registerCalculateTriggers caches the options and socket so the later calculate methods can read
 * them. calculateInput sets buadvalue through getck before the register value and actual input use
 * it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;
import java.text.NumberFormat;

public class ClockactualvalueCalculator extends AbstractItemValueCalculator {

    private IInputSocket inputClock;
    private IOption clockDivision;
    /**
     * Divider applied when CK3 is active; getck sets it on each input pass, with 0 or a failed
     * parse turned into 1.
     */
    private int buadvalue = 1;
    private IOption clockCK;
  	/**
  	 * Stays null until CK3 is seen with a Bauevalue option, and keeps its last value afterwards.
  	 */
  	private IDynamicItem itembaudvalue;
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        IAllocatableOptionSource source = getItem().getOption().getPeers();
        clockDivision = source.getOption("Prescaler");
        registerCalculateTrigger(clockDivision);
        inputClock = source.getInputSocket("CountingClock");
        registerCalculateTrigger(inputClock);
        clockCK=source.getOption("Operation");
        registerCalculateTrigger(clockCK);
    }

    /**
     * Rounds half up to at most six fraction digits without grouping, using the default locale's
     * number format.
     */
    private String doubleToString(Double value) {
        NumberFormat format = NumberFormat.getInstance();
        format.setRoundingMode(RoundingMode.HALF_UP);
        format.setMaximumFractionDigits(6);
        format.setGroupingUsed(false);
        return format.format(value);
    }

    /**
     * The Prescaler selection's issue is set from the input clock check before getck runs.
     */
    protected void calculateInput() {
    	(clockDivision.getSelection().getAdapter(
                IItemIssueChecker.class)).setIssue(checkIssue(inputClock));
        getck();
    }
    private void getck() {
    	buadvalue = 0;
    	IAllocatableOptionSource source = getItem().getOption().getPeers() ;
    	if(clockCK.isActive("CK3")){
    		IOption clockbaud = source.getOption("Bauevalue");
    		if(clockbaud!=null){
    		itembaudvalue = (IDynamicItem) source
                    .getOption("Bauevalue").getItem("Bauevalue");
    		registerCalculateTrigger(itembaudvalue);
            String stringInput = itembaudvalue.getInput().trim();
            try {
                buadvalue = parseIntInput(stringInput);
                // A zero baud value becomes 1 so the division in calculateActualInput never
                // divides by zero.
                if(buadvalue == 0 ){
                	buadvalue = 1;
                }
            } catch (Exception e) {
            	buadvalue = 1;
            }
    	}
    	}

    }

    protected void calculateRegisterValue() {
    	// Register is written only in CK3 mode with a known baud item, as buadvalue minus one,
    	// e.g. 10 gives 9.
    	if(itembaudvalue!=null&&clockCK.isActive("CK3")){
        int doubleInput = buadvalue-1;
        setRegisterValue(doubleInput);
    	}
    }

    protected void calculateActualInput() {
        double clock = (Double) inputClock.getValue();
        double devide = Double.parseDouble(this.clockDivision.getSelection()
                .getInput());
        double actualInput;
        if(itembaudvalue!=null&&clockCK.isActive("CK3")){
            // e.g. clock 80000000, prescaler 4 and baud 10 give 80000000 / 4 / 10 / 1000 = 2000.
            actualInput = clock / devide / buadvalue / 1000;
        }else{
        	actualInput = clock / devide / 1000;
        }
        setActualInput(doubleToString(actualInput));
    }
}
