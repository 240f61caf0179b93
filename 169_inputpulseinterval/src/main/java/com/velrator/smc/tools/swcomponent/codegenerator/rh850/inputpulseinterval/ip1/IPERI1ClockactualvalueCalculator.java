/*
 * Derives, for one settings item, a displayed counting-clock value and a register value from peer
 * settings. registerCalculateTriggers stores the Prescaler and Operation options and the
 * IPERI1CountingClock socket in fields, so it must run before the calculate methods.
 * calculateInput flags the prescaler from the clock socket and reads the Bauevalue entry into
 * buadvalue. The other two methods apply that value only while CK3 is active in Operation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;
import java.text.NumberFormat;

public class IPERI1ClockactualvalueCalculator extends AbstractItemValueCalculator {

	private IInputSocket inputClock;
	private IOption clockDivision;
	private double buadvalue = 1;
	private IDynamicItem itembaudvalue;
	private IOption clockCK;
	

	@Override
	 protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource source = getItem().getOption().getPeers();

		clockDivision = source.getOption("Prescaler");
		registerCalculateTrigger(clockDivision);

		inputClock = source.getInputSocket("IPERI1CountingClock");
		registerCalculateTrigger(inputClock);
		clockCK = source.getOption("Operation");
		registerCalculateTrigger(clockCK);
	}
	
	/**
	 * Uses the default locale, HALF_UP rounding, at most six fraction digits and no grouping, so
	 * 1.0/3 becomes 0.333333.
	 */
	private String doubleToString(Double value) {
		NumberFormat instance = NumberFormat.getInstance();
		instance.setRoundingMode(RoundingMode.HALF_UP);
		instance.setMaximumFractionDigits(6);
		instance.setGroupingUsed(false);
		return instance.format(value);
	}
	
	@Override
	protected void calculateInput() { 
		
		clockDivision.getSelection().getAdapter(IItemIssueChecker.class).setIssue(checkIssue(inputClock));
		getck();
	}
	
	private void getck(){
		// Reset on each pass. Without a Bauevalue option, or with CK3 inactive, it stays 0. A zero
		// or unparsable entry becomes 1, so the division in calculateActualInput never divides by
		// zero.
		buadvalue = 0;
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		IOption clockbaud = source.getOption("Bauevalue");
		if((clockbaud != null) && (clockCK.isActive("CK3"))){
			this.itembaudvalue = (IDynamicItem) source.getOption("Bauevalue").getItem("Bauevalue");
			this.registerCalculateTrigger(itembaudvalue);
			String stringInput = itembaudvalue.getInput().trim();
			try {
				buadvalue = parseIntInput(stringInput);
				if (buadvalue == 0) {
					buadvalue=1;
				}
			} catch (Exception e) {
				buadvalue=1;
				
			}
		}
	}

	@Override
	protected void calculateRegisterValue() {
			if((itembaudvalue!=null) && (clockCK.isActive("CK3"))){
			// A baud value of 10 gives register value 9, and a defaulted 1 gives 0.
			int doubleInput = (int)buadvalue - 1;
			setRegisterValue(doubleInput);
		}
	}


	@Override
	protected void calculateActualInput() {
		double clock = (Double)inputClock.getValue();
		double devide = Double.parseDouble(clockDivision.getSelection().getInput());
		double actualInput;
		
		if((itembaudvalue!=null) && (clockCK.isActive("CK3"))){
			// Example: clock 80000000, prescaler 8 and baud value 10 give 80000000 / 8 / 10 / 1000
			// = 1000.
			actualInput = clock/devide/buadvalue/1000; 
		}
		else{
			actualInput = clock/devide/1000; 
		}
		
		setActualInput(doubleToString(actualInput));
		
	}

}
