/*
 * Computes the counting clock frequency after the prescaler and, in CK3 mode, after the baud
 * divisor, and in CK3 mode writes baud minus 1 as the register value. Its triggers are the peer
 * Prescaler, CountingClock and Operation, plus the Bauevalue item when that item exists.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1;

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
	private double buadvalue = 1;
	private IOption clockDivision;
	private IDynamicItem itembaudvalue;
	private IOption clockCK;
	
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
		
		IOption clockbaud;
		clockbaud = source.getOption("Bauevalue");
		if(clockbaud != null){
			itembaudvalue = (IDynamicItem)source.getOption("Bauevalue").getItem("Bauevalue");
			registerCalculateTrigger(itembaudvalue);
		}
	}
	
	private String doubleToString(Double value){
		// Uses the default locale's NumberFormat, so the decimal separator follows that locale.
		// The output has no grouping and at most 6 fraction digits, rounded half up.
		NumberFormat format = NumberFormat.getInstance();		                    	
        format.setRoundingMode(RoundingMode.HALF_UP);

        format.setMaximumFractionDigits(6);
        format.setGroupingUsed(false);

        return format.format(value);
	}
	
	
	protected void calculateInput() {
		// The issue that checkIssue finds on the counting clock is attached to the prescaler
		// selection.
		clockDivision.getSelection().getAdapter(IItemIssueChecker.class).setIssue(checkIssue(inputClock));
	}
	/**
	 * Parses the baud value and writes buadvalue minus 1. A parse failure sets buadvalue to 1, so
	 * this writes 0.
	 */
	protected void calculateRegisterValue() {
		if(itembaudvalue != null && clockCK.isActive("CK3") && checkBuadValueEnable()){
			int doubleInput = (int) buadvalue - 1;			
			setRegisterValue(doubleInput);
		}
	}
	
	protected void calculateActualInput() {
		double clock = 1,devide = 1,actualInput = 0;
		clock = (Double) inputClock.getValue();
		devide = Double.parseDouble(clockDivision.getSelection().getInput());
		
		// The null test must come before checkBuadValueEnable, which dereferences itembaudvalue.
		// Evaluation short-circuits, so buadvalue is refreshed only in CK3 mode.
		if(itembaudvalue != null && clockCK.isActive("CK3") && checkBuadValueEnable()){
			// Example: clock 80000000, devide 4 and buadvalue 2 give 80000000 / 4 / 2 / 1000 =
			// 10000.
			actualInput = clock / devide / buadvalue / 1000.0;
		}else{
			actualInput = clock / devide / 1000.0;
		}
        setActualInput(doubleToString(actualInput));
	}
	
	/**
	 * Always returns true, storing in buadvalue the parsed trimmed input, or 1 when parsing
	 * throws.
	 */
	private boolean checkBuadValueEnable(){
		String stringInput = itembaudvalue.getInput().trim();
		try {
			buadvalue = parseIntInput(stringInput);
		} catch (Exception e) {
			buadvalue = 1;
		}
		return true;
	}
}
