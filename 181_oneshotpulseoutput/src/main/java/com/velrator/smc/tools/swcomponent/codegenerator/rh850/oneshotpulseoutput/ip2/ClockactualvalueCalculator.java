/*
 * Computes the prescaled counting-clock value shown for an item, plus a register value taken from
 * a divisor item. It uses the Prescaler, CountingClock, Operation and optional Bauevalue settings
 * of the item's own option source. registerCalculateTriggers fills the fields that the other
 * callbacks read. The divisor applies only when the Bauevalue item exists and Operation has CK3
 * active.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;
import java.text.NumberFormat;

public class ClockactualvalueCalculator extends AbstractItemValueCalculator{
	
	private IInputSocket inputClock;
	private IOption clockDivision;
    /**
     * Holds the last parsed divisor. It is reset to 1 when the input is zero or unparsable, so no
     * division ever uses zero.
     */
    private double buadvalue = 1.0d;
    /**
     * Null when the source has no Bauevalue option; each use checks it first.
     */
    private IDynamicItem itembaudvalue;
    private IOption clockCK;
    
	@Override
    protected void registerCalculateTriggers(){
    	super.registerCalculateTriggers();
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		
		clockDivision = source.getOption("Prescaler");
		registerCalculateTrigger(clockDivision);

	   	inputClock = source.getInputSocket("CountingClock");
		registerCalculateTrigger(inputClock);
		
		clockCK = source.getOption("Operation");
		registerCalculateTrigger(clockCK);
		
        IOption clockbaud = source.getOption("Bauevalue");
        if(clockbaud != null)
        {
			itembaudvalue = (IDynamicItem) source.getOption("Bauevalue").getItem("Bauevalue");
			registerCalculateTrigger(itembaudvalue);
		}
    }
	/**
	 * Uses the default locale, so the decimal separator follows it. Output has at most six
	 * fraction digits, half up and ungrouped: 0.12345678 becomes "0.123457".
	 */
	private String doubleToString(Double value) {
        NumberFormat format = NumberFormat.getInstance();
        format.setRoundingMode(RoundingMode.HALF_UP);
        format.setMaximumFractionDigits(6);
        format.setGroupingUsed(false);
        return format.format(value);
    }
	
	@Override
	protected void calculateInput() {
		clockDivision.getSelection().getAdapter(IItemIssueChecker.class).setIssue(checkIssue(inputClock));
	}

	@Override
    protected void calculateRegisterValue() {
        if(itembaudvalue != null && clockCK.isActive("CK3"))
        {
    		// buadvalue is refreshed by checkBuadValueEnable from the current Bauevalue
    		// before it is read here; 4 stores 3.
    		checkBuadValueEnable();
    		int doubleInput = (int)buadvalue - 1;
    		setRegisterValue(doubleInput);
    	}
	}

	@Override
	protected void calculateActualInput() {
		double clock = (Double) inputClock.getValue();
		double devide = Double.parseDouble(clockDivision.getSelection().getInput());
		double actualInput;
		// Clock 80000000, Prescaler 4 and divisor 10 under CK3 give 80000000 / 4 / 10 / 1000 =
		// 2000, or 20000 without the divisor. checkBuadValueEnable comes last, so it runs only
		// once the item is known to exist.
		if(itembaudvalue != null && clockCK.isActive("CK3") && checkBuadValueEnable()){
			actualInput = ((clock / devide) / (buadvalue)) / 1000;
		}else{
			actualInput = (clock / devide)/1000;
		}
		setActualInput(doubleToString(actualInput));
	}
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
				this.buadvalue = 1d;
				return false;
			}
		} catch (Exception e) {
			this.buadvalue = 1d;
			return false;
		}
	}
}
