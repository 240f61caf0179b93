/*
 * Works out the value shown for a timer clock item from the peer "fCLK" input socket. The value is
 * divided by 1000, then by a divider picked by the item id, and formatted with half-up rounding.
 * Changes to the peer "ClockSource" option or to fCLK cause a recalculation. calculateInput
 * attaches an InputDisabledIssue when fCLK reports an issue.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputDisabledIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class fTRGactualvalueCalculator extends AbstractItemValueCalculator
{
	/**
	 * Set in registerCalculateTriggers together with itemID, so both are null until that method
	 * has run.
	 */
	private IInputSocket fCLKClock;
	private String itemID;

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#registerCalculateTriggers()
	 */
	@Override
	protected void registerCalculateTriggers()
	{
		super.registerCalculateTriggers();
		itemID = getItem().getId();
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		IOption clockSource = source.getOption("ClockSource");
		registerCalculateTrigger(clockSource);
		fCLKClock = source.getInputSocket("fCLK");
		registerCalculateTrigger(fCLKClock);
	}

	@Override
	protected void calculateInput()
	{
		if (checkIssue(fCLKClock)==null)
		{
			setIssue(null);
		}else{
			InputDisabledIssue issue = new InputDisabledIssue();
			issue.setInput("fCLK",
					com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip1.Messages.clockPage);
			setIssue(issue);
		}
	}
	@Override
	protected void calculateRegisterValue()
	{
	}

	@Override
	protected void calculateActualInput()
	{
		// Stays 0 when fCLK has an issue, so the shown value becomes a formatted zero.
		double value=0;
		if (checkIssue(fCLKClock)==null){
			// clock in kHz, divided according to the item's divider
			value = (Double)fCLKClock.getValue();
			value /= 1000;
			// For example, an fCLK of 32000000 with item "FTRD4" gives 32000 and then 8000. Any
			// other id keeps the value after the division by 1000.
			switch(itemID)
			{
			case "FTRD2":
				value /= 2;
				break;
			case "FTRD4":
				value /= 4;
				break;
			case "FTRD8":
				value /= 8;
				break;
			case "FTRD32":
				value /= 32;
				break;
			default:
				break;
			}
		}
		setActualInput(doubleToString(value, RoundingMode.HALF_UP,3));
	}
}
