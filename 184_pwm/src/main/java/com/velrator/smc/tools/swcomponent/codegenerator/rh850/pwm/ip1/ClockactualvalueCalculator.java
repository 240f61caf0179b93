/*
 * Calculates the clock shown for an item from the CountingClock input and the Prescaler selection,
 * and, when Operation is active on CK3, also from the Bauevalue item. It sets the register value
 * from that baud value. Changes to those three sources trigger recalculation, and so does the baud
 * item once it has been found.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;
import java.text.NumberFormat;

/**
 * The Class ClockactualvalueCalculator.
 */
public class ClockactualvalueCalculator extends AbstractItemValueCalculator {

	/** The input clock. */
	private IInputSocket inputClock;

	/** The frequency division. */
	private IOption clockDivision;

	/**
	 * Starts at 1. getck resets it to 0 and then stores the parsed baud input, using 1 in place of
	 * 0 or an unparsable input before it serves as a divisor.
	 */
	private int buadvalue=1;

	/**
	 * Cached baud item. Nothing clears it after Operation leaves CK3, so its readers also test
	 * clockCK.
	 */
	private IDynamicItem itembaudvalue;

	private IOption clockCK;

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#registerCalculateTriggers()
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource source = this.getItem().getOption().getPeers();
		clockDivision = source.getOption("Prescaler");
		this.registerCalculateTrigger(clockDivision);
		inputClock = source.getInputSocket("CountingClock");
		this.registerCalculateTrigger(inputClock);
		clockCK = source.getOption("Operation");
		this.registerCalculateTrigger(clockCK);
		
	}
		/**
		 * Uses the default locale, so the decimal separator follows it. For example, 10000.0 gives
		 * 10000 and 0.1234567 gives 0.123457.
		 */
		private String doubleToString(Double var){
		NumberFormat numberformat =  NumberFormat.getInstance();
		numberformat.setRoundingMode(RoundingMode.HALF_UP);
		numberformat.setMaximumFractionDigits(6);
		numberformat.setGroupingUsed(false);
		return numberformat.format(var);
	}
	
	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateInput()
	 */
	protected void calculateInput() {
		
		// The prescaler selection carries the issue found on the input clock. getck then refreshes
		// buadvalue and itembaudvalue, which the register and actual-input calculations read.
		IItemIssueChecker issue = clockDivision.getSelection().getAdapter(IItemIssueChecker.class);
		issue.setIssue(this.checkIssue(inputClock));
		getck();
	}

	private void getck(){
		buadvalue=0;
		IAllocatableOptionSource source = this.getItem().getOption().getPeers();
		if (clockCK.isActive("CK3")){
			IOption clockbaud = source.getOption("Bauevalue");
				if(clockbaud!=null){
					itembaudvalue = (IDynamicItem)source.getOption("Bauevalue").getItem("Bauevalue");
					this.registerCalculateTrigger(itembaudvalue);
					String stringInput = itembaudvalue.getInput().trim();
					try{
						buadvalue = this.parseIntInput(stringInput);
						if(buadvalue==0){
							buadvalue=1;	
						}
					}
					catch(Exception e){
						buadvalue=1;
					}
				}
		}

	}
	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateRegisterValue()
	 */
	protected void calculateRegisterValue() {
		// Runs only for CK3 with a baud item found: a baud input of 4 gives register value 3.
		// Otherwise no register value is set here.
		if (itembaudvalue!=null && clockCK.isActive("CK3")){
		int doubleInput=buadvalue - 1;
		this.setRegisterValue(doubleInput);
		}
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateActualInput()
	 */
	protected void calculateActualInput() {
		
		// Example: clock 80000000 and prescaler 2 with CK3 and baud 4 give 80000000/2/4/1000 =
		// 10000; without CK3 the result is 40000.
		double clock = (double)((Double)inputClock.getValue());
		double devide = Double.parseDouble(clockDivision.getSelection().getInput());
		double actualInput;
		if (itembaudvalue!=null && clockCK.isActive("CK3")){
		actualInput = (clock / devide/buadvalue/1000);
		}else{
		actualInput = (clock / devide/1000);
		}
		this.setActualInput(doubleToString(actualInput));
	}

}
