/*
 * Follows the same flow as IPERI1ClockactualvalueCalculator, but parses an int baud value itself
 * instead of calling parseIntInput. registerCalculateTriggers stores the Prescaler and Operation
 * options and the IPERI1CountingClock socket. calculateInput flags the prescaler and runs getck.
 * calculateRegisterValue and calculateActualInput use buadvalue only while CK3 is active in
 * Operation. A baud entry that throws while parsing puts a DoubleFormatIssue on the Bauevalue
 * selection instead of falling back to 1.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.InputpulseintervalPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;
import java.text.NumberFormat;

public class IPERI2ClockactualvalueCalculator extends AbstractItemValueCalculator {

	private IInputSocket inputClock;
	private IOption clockDivision;
	private int buadvalue = 1;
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
		buadvalue = 0;
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		IOption clockbaud = source.getOption("Bauevalue");
		if((clockbaud != null) && (clockCK.isActive("CK3"))){
			this.itembaudvalue = (IDynamicItem) source.getOption("Bauevalue").getItem("Bauevalue");
			this.registerCalculateTrigger(itembaudvalue);
			String stringInput = itembaudvalue.getInput().trim();
			try {
				// Hex with a 0x or 0X prefix is read in base 16, so 0x1F gives 31. Decimal allows
				// leading zeros, so 010 gives 10. Anything else, including 0, blank or a signed
				// number, falls back to 1.
				if (stringInput.matches("^0[xX][0-9a-fA-F]+$")) {
					buadvalue = Integer.parseInt(stringInput.substring(2), 16);
					
				}
				else if (stringInput.matches("^0*[1-9]\\d*$")) {
					buadvalue = Integer.parseInt(stringInput);
					
				}
				else{
					buadvalue=1;
				}
			} catch (Exception e) {
				
				// Reached when a matched string overflows int, such as 0xFFFFFFFF or 99999999999;
				// buadvalue then keeps the 0 set at the top of getck.
				DoubleFormatIssue issue = new DoubleFormatIssue();
				IItemIssueChecker issueChecker = clockbaud.getSelection().getAdapter(IItemIssueChecker.class);
				issueChecker.setIssue(issue);
				InputpulseintervalPlugin.logException(e);
				return;
				
			}
		}
	}

	@Override
	protected void calculateRegisterValue() {
			if((itembaudvalue!=null) && (clockCK.isActive("CK3"))){
			// Example: entry 0x10 gives buadvalue 16 and register value 15.
			int doubleInput = buadvalue - 1;
			setRegisterValue(doubleInput);
		}
	}


	@Override
	protected void calculateActualInput() {
		double clock = (Double)inputClock.getValue();
		double devide = Double.parseDouble(clockDivision.getSelection().getInput());
		double actualInput;
		
		if((itembaudvalue!=null) && (clockCK.isActive("CK3"))){
			// clock / devide is a double, so buadvalue is divided as a double: clock 40000000,
			// prescaler 4 and baud 10 give 1000.
			actualInput = clock/devide/buadvalue/1000; 
		}
		else{
			actualInput = clock/devide/1000; 
		}
		
		setActualInput(doubleToString(actualInput));
		
	}

}
