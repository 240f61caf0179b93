/*
 * Checks the fCLK and fCLK_DALI input sockets for problems and derives a displayed clock value
 * from fCLK and the Clockselect option. registerCalculateTriggers must run first, because it fills
 * the three fields that the other methods read. Each pass of calculateInput sets exactly one issue
 * or clears it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.g24;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputDisabledIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class ClockactualvalueCalculator extends AbstractItemValueCalculator {

	private IInputSocket inputClock;

	private IInputSocket fclkdaliClock;
	
	private IOption clockDivision;

	protected void registerCalculateTriggers() {

		super.registerCalculateTriggers();
		
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		
		clockDivision = source.getOption("Clockselect");  //$NON-NLS-1$

		registerCalculateTrigger(clockDivision);

		inputClock = source.getInputSocket("fCLK");     //$NON-NLS-1$

		registerCalculateTrigger(inputClock);
		
		fclkdaliClock = source.getInputSocket("fCLK_DALI");
		
		registerCalculateTrigger(fclkdaliClock);
	}

	protected void calculateInput() {

	    IIssue issue = checkIssue(inputClock);
        IIssue fclkdaliissue = checkIssue(fclkdaliClock);
 
		// An fCLK problem takes precedence: the 32768 and fCLK_DALI checks run only when fCLK has
		// no issue, so a fCLK_DALI issue stays hidden while fCLK is disabled.
		if (issue == null) {
        double clock = (Double)inputClock.getValue();
		// This is an exact floating-point match, so only a value of exactly 32768.0 raises the
		// invalid-source issue.
		if (clock==32768.000)
		{
		    InvalidClockSource invalidSourceIssue = new InvalidClockSource();
            invalidSourceIssue.setInput(Messages.fSUB, Messages.fCLK);
            setIssue(invalidSourceIssue);
		}
		else if(fclkdaliissue !=null) 
		{
			ClockSourceRangeIssue rangeIssue = new ClockSourceRangeIssue();
            rangeIssue.setChannel(Messages.fclkdaliissue);
            setIssue(rangeIssue);
		}
        else 
        {
            // Clears any issue left from an earlier pass once every check has passed.
            setIssue(null);
        } 
		}
		
        else {
            InputDisabledIssue disabledIssue = new InputDisabledIssue();
            disabledIssue.setInput(Messages.fCLK,Messages.Clockpage);
            setIssue(disabledIssue);
        }
		
	}
	
	
	@Override
	protected void calculateRegisterValue() {
		
		
	}

	
	@Override
	protected void calculateActualInput() {

		
		double clock = (Double)inputClock.getValue();
		// The divider is 4 raised to the parsed selection; e.g. fCLK 32000000 with selection 1
		// gives 32000000 / 4 / 1000 = 8000.0 before formatting.
		double divide = Math.pow(2, 2 * Double.parseDouble(clockDivision.getSelection().getInput()));
		double actualInput = (clock/divide)/1000;
		
		
		setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 3));
	}
}
