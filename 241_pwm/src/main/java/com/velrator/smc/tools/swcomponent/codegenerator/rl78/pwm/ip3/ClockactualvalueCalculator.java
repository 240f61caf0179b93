/*
 * Calculator for a master item tied to the counting clock. It recalculates whenever the prescaler,
 * the counting clock socket or the Operation option changes. The clock issue is sent to the
 * selected Operation item, and the actual input is computed from the clock and the division.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class ClockactualvalueCalculator extends AbstractItemValueCalculator {
	private IOption clockDivision;
	private IInputSocket inputClock;
	private IOption clockCK;
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		// The peers of this item's own option, so all three triggers belong to the same
		// allocatable.
		final IAllocatableOptionSource source = getItem().getOption().getPeers();
		
		clockDivision = source.getOption(IP3Constants.OPTION_PRESCALER);
	    registerCalculateTrigger(clockDivision);
		
		inputClock = source.getInputSocket(IP3Constants.INPUTSOCKET_CLOCK);
	    registerCalculateTrigger(inputClock);
	    
	    clockCK = source.getOption(IP3Constants.OPTION_OPERATION);
	    registerCalculateTrigger(clockCK);
	}

	 @Override
	protected void calculateInput() {
		
		final IItemIssueChecker checker = clockCK.getSelection().getAdapter(IItemIssueChecker.class);
        // The result of checkIssue is set on the checker of the currently selected Operation item,
        // so that selection reports the clock issue, not this item.
        checker.setIssue(checkIssue(inputClock));
	}
	 
	 /**
	  * Left empty: this item has no register value to compute.
	  */
	 @Override
	protected void calculateRegisterValue() {
	        
	    }
	 
	 @Override
	protected void calculateActualInput() {
	      // The cast requires the socket value to be a Double. Example: a clock of 32000000 with a
	      // division of 8 gives 32000000 / 8 / 1000 = 4000, which is then formatted to three
	      // decimals with half-up rounding.
	      double clock=((Double)inputClock.getValue()).doubleValue();
	      
	      // The prescaler selection's input text must parse as a number.
	      double divide=Double.parseDouble(clockDivision.getSelection().getInput());
	      
	      double actualInput=clock/divide/1000; 
	      
	      setActualInput(doubleToString(actualInput,RoundingMode.HALF_UP,3));
	   }

	

}
