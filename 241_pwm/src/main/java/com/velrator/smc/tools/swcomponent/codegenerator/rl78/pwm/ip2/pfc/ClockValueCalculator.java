/*
 * Checks and displays the timer clock that an item of the clock-source option selects.
 * registerCalculateTriggers must run first: it fetches the clock-source option and both
 * timer-clock sockets from the item's peers and makes each a recalculation trigger. calculateInput
 * sets an issue when the clock socket has one or when a divided clock would come from fHOCO, and
 * calculateActualInput writes the resulting frequency into a text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pfc;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputDisabledIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class ClockValueCalculator extends AbstractItemValueCalculator{

	protected IInputSocket fCLK;
	protected IOption optClock;
	protected IInputSocket fCLKfTRD;


	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		
		IAllocatableOptionSource optionSources = getItem()
				.getOption().getPeers();

		optClock =  optionSources.getOption("clockSource");
		registerCalculateTrigger(optClock);
		
		fCLK = optionSources.getInputSocket("timerClockValue");
		registerCalculateTrigger(fCLK);
		
		fCLKfTRD = optionSources.getInputSocket("timerClockSource");
		registerCalculateTrigger(fCLKfTRD);
		
	}

	
	protected void calculateInput() {
			if (checkIssue(fCLK) == null) {
				// divided clocks cannot be derived from fHOCO
				if(!getItem().getId().equals("clk"))
				{
					if("fHOCO".equals(fCLKfTRD.getValue()))
					{
						InvalidClockSource issue = new InvalidClockSource();
						issue.setInput("fHOCO", Messages.TKB3_ex_timerClock);
						setIssue(issue);
					}
					else
					{
						setIssue(null);
					}
				}
				else
				{
					setIssue(null);					
				}
			} else {
				// A problem on the clock socket outranks the fHOCO check and reports the input as
				// disabled, pointing to the clock page.
				InputDisabledIssue issue = new InputDisabledIssue();
				issue.setInput(Messages.TKB3_ex_timerClock, Messages.TKB3_ex_clockPage);
				setIssue(issue);
			}
		}

	protected void calculateRegisterValue() {
		return;
	}

	protected void calculateActualInput() {
		double clock = 0;

		double input = 0;

		if (checkIssue(fCLK) == null) {
			clock = (Double) fCLK.getValue();
			// The item id picks the divider on top of 1000: 32000 with clk4 gives 8.0, while clk
			// or an unlisted id gives 32.0; while the socket has an issue, input stays 0.
			switch (getItem().getId()) {
			case "clk2":
				input = clock / 2000.0;
				break;
			case "clk4":
				input = clock / 4000.0;
				break;
			case "clk8":
				input = clock / 8000.0;
				break;
			case "clk16":				
				input = clock / 16000.0;
				break;
			case "clk32":
				input = clock / 32000.0;
				break;
			// m[MHz] / (2^n)
			default:
				input = clock / 1000.0;
			}
		}

		// {Error} takes the clock source name and xxx takes the frequency with three decimals
		// rounded half up, for example 8.000.
		String info = Messages.TKB3_ex_ClockFrequencyInfo.replace("{Error}", (CharSequence)fCLKfTRD.getValue());
		info = info.replace("xxx",doubleToString(input, RoundingMode.HALF_UP, 3));
		info = Messages.TKB3_ex_ClockFrequencyInfo.replace(Messages.TKB3_ex_ClockFrequencyInfo,info);
		
		setActualInput(info);
	}
	
	public boolean hasError()
	{
		return true;
	}

	public String getError()
	{
		return (String)fCLKfTRD.getValue();
	}

}
