/*
 * Computes the actual clock value shown for a phase-counting item from the peer fCLK input socket.
 * It recalculates when the ClockSource option or fCLK changes, and raises an input-disabled issue
 * pointing to the clock page while fCLK has an issue. registerCalculateTriggers must run before
 * the other methods, because it sets itemID and fCLKClock.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.phasecounting.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputDisabledIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class fCLKactualvalueCalculator extends AbstractItemValueCalculator
{
	private String itemID;
	private IInputSocket fCLKClock;
	
	@Override
	protected void registerCalculateTriggers()
	{
		super.registerCalculateTriggers();
		itemID=getItem().getId();
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		IOption clockSource = source.getOption("ClockSource");
		registerCalculateTrigger(clockSource);
		fCLKClock = source.getInputSocket("fCLK");
		registerCalculateTrigger(fCLKClock);
	}

	@Override
	protected void calculateInput()
	{
		if (checkIssue(fCLKClock) == null)
		{
			setIssue(null);
		}
		else
		{
			InputDisabledIssue issue = new InputDisabledIssue();
			issue.setInput("fCLK",Messages.clockPage);
			setIssue(issue);
		}

	}

	@Override
	protected void calculateRegisterValue()
	{
	}
	
	//Actual input
	@Override
	protected void calculateActualInput()
	{
		// Stays 0 when fCLK has an issue, so a value is still published.
		double actualInput = 0;
		if(checkIssue(fCLKClock) == null)
		{
			double clock=(Double)fCLKClock.getValue();
			clock/=1000.0;
			// The item ID picks the divisor; for example, fCLK 32000000 becomes 32000, and "FCLK4"
			// gives 8000.
			switch (this.itemID)
			{
			// Any ID other than the three divided ones gets the undivided clock.
			default:
				actualInput=clock;
				break;
			case "FCLK2":
				actualInput=clock/2;
				break;
			case "FCLK4":
				actualInput=clock/4;
				break;
			case "FCLK8":
				actualInput=clock/8;
				break;
			}
		}
		setActualInput(this.doubleToString(actualInput, RoundingMode.HALF_UP, 3));
	}

}
