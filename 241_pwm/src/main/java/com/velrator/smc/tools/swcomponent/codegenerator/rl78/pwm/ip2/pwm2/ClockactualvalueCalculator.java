/*
 * Works out the actual count clock shown for the PWM2 setting from the fCLK input socket and the
 * selected clock source division. registerCalculateTriggers looks up both peers and registers them
 * as triggers, so it must run before the other hooks, which read the two fields it sets.
 * calculateInput copies an input-disabled issue onto the clock source selection when fCLK has an
 * issue, and clears it otherwise. calculateActualInput derives the displayed value; no register
 * value is computed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputDisabledIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * This class extends AbstractItemValueCalculator to calculate the actual count clock value.
 */
public class ClockactualvalueCalculator extends AbstractItemValueCalculator
{	
	private IInputSocket inputClockfclk;
	private IOption clockDivision;
		
	@Override
	protected void registerCalculateTriggers()
	{
		super.registerCalculateTriggers();
		// Both peers come from this item's own option source, and every hook below needs both
		// lookups to have found their peer.
		IAllocatableOptionSource optionSource =getItem().getOption().getPeers();

		this.clockDivision = optionSource.getOption(IP2PWM2Constants.OPCLOCKSOURCE);
		registerCalculateTrigger(this.clockDivision);
		
		this.inputClockfclk = optionSource.getInputSocket(IP2PWM2Constants.CLOCKINPUTFCLK);
		registerCalculateTrigger(this.inputClockfclk);
		
	}
		
	@Override
	protected void calculateInput()
	{
		// A null result means the fCLK socket has no issue, so any issue left on the clock source
		// selection is cleared.
		if(this.checkIssue(inputClockfclk)==null)
		{
			this.clockDivision.getSelection().getAdapter(IItemIssueChecker.class).setIssue(null);
		}
		else
		{
			// The issue names fCLK and the clock page, pointing the user to where the input is
			// set.
			InputDisabledIssue issue = new InputDisabledIssue();
			issue.setInput("fCLK" , PWM2Messages.clockPage);
			this.clockDivision.getSelection().getAdapter(IItemIssueChecker.class).setIssue(issue);
		}
	}

	@Override
	protected void calculateRegisterValue()
	{
		return;
	}

	@Override
	protected void calculateActualInput()
	{
		double clock = (Double) inputClockfclk.getValue();
		// The divisor is parsed from the selection's input string, so every clock source item must
		// carry a numeric input, including the pin input items.
		double divide = Double.parseDouble(clockDivision.getSelection().getInput());
		
		// Example: a clock of 32000000 with divide 8 gives 32000000 / 8 / 1000 = 4000.0, which is
		// shown as 4000.000 after rounding half up to three decimals.
		double actualInput = clock / divide / 1E3;
		// external pin input clocks have no calculable value
		if(clockDivision.getSelection().getId().equals(IP2PWM2Constants.ITEMINPUT)||
				clockDivision.getSelection().getId().equals(IP2PWM2Constants.ITEMINPUTB))
		{
			// The two pin input ids are matched exactly, and the shown value becomes 0.000.
			actualInput = 0;
		}
		setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 3));

	}

	
}
