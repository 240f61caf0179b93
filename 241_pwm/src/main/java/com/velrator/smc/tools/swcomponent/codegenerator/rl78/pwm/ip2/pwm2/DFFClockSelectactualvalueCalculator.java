/*
 * Computes the displayed digital filter clock from the fCLK socket, the count clock source option
 * and the filter clock select option. registerCalculateTriggers must run first, because it looks
 * up and registers all three peers and every other method reads them. When the filter select is
 * TRGCS, the filter follows the count source division; otherwise it uses its own division. Any
 * fCLK issue is copied onto the filter select item, and getEffective reports whether the selected
 * fCLK input is effective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * This class extends AbstractItemValueCalculator to calculate the digital filter clock value.
 */
public class DFFClockSelectactualvalueCalculator extends AbstractItemValueCalculator
{
	
	private IInputSocket inputClockfclk;
	private IOption clockDivision;
	private IOption dffclockDivision;
	


	
	@Override
	protected void registerCalculateTriggers()
	{
		super.registerCalculateTriggers();
		IAllocatableOptionSource optionSource =getItem().getOption().getPeers();

		this.clockDivision = optionSource.getOption(IP2PWM2Constants.OPCLOCKSOURCE);
		registerCalculateTrigger(this.clockDivision);

		this.dffclockDivision = optionSource.getOption(IP2PWM2Constants.OPTRGDFFCS);
		registerCalculateTrigger(this.dffclockDivision);

		this.inputClockfclk = optionSource.getInputSocket(IP2PWM2Constants.CLOCKINPUTFCLK);
		registerCalculateTrigger(this.inputClockfclk);
		
	}
		
	@Override
	protected void calculateInput()
	{	
		// Passing checkIssue's result straight through also clears the issue when fCLK has none.
		dffclockDivision.getSelection().getAdapter(IItemIssueChecker.class).setIssue(this.checkIssue(inputClockfclk));
	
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
		// Both divisors are parsed before the branch, so every selection of both options needs a
		// numeric input even when that divisor goes unused.
		double divide = Double.parseDouble(clockDivision.getSelection().getInput());
		double dffdivide = Double.parseDouble(dffclockDivision.getSelection().getInput());
		// Default case: fCLK 32000000 with a filter divisor of 32 gives 1000.000.
		double actualInput = clock / dffdivide / 1E3;
		// the filter uses the count source clock
		if(this.dffclockDivision.getSelection().getId().equals("TRGCS"))
		{
			actualInput = clock / divide / 1E3;
		}	
		setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 3));
	}

	protected boolean getEffective()
	{
		boolean isEffective=false;
		double clock = (Double) inputClockfclk.getValue();
		// A zero clock counts as not effective without consulting the socket. Any exception from
		// the lookup also leaves the result false.
		if(clock != 0.0)
		{
			try
			{
				isEffective= this.inputClockfclk.getInput(this.inputClockfclk.getSelection()).getEffective();
			}
			catch(Exception e)
			{
				//do nothing
			}
		}
		return isEffective;
	}
}
