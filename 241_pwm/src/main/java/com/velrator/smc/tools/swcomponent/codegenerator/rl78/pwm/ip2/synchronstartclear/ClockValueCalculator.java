/*
 * Checks a timer clock-divider item and computes the frequency it shows. The clockSource option
 * and the timerClockValue and timerClockSource sockets are registered as calculation triggers.
 * calculateInput reports a disabled input when the clock value socket has an issue, and rejects
 * fHOCO for divided items. Otherwise it lets slaveGetIssue compare this channel's divider with the
 * one chosen on channel TKB0. calculateActualInput divides the socket's clock value by the item's
 * divider.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.synchronstartclear;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputDisabledIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class ClockValueCalculator extends AbstractItemValueCalculator{
	
	/**
	 * fTRD supplies the numeric clock value and fCLKfTRD the name of the clock source.
	 */
	protected IInputSocket fTRD;
	protected IOption optClock;
	protected IInputSocket fCLKfTRD;
	
	protected String channel;
	
	@Override
	protected void registerCalculateTriggers(){
		super.registerCalculateTriggers();
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		
		optClock = optionSource.getOption("clockSource");
		registerCalculateTrigger(optClock);
		
		fTRD = optionSource.getInputSocket("timerClockValue");
		registerCalculateTrigger(fTRD);
		
		fCLKfTRD = optionSource.getInputSocket("timerClockSource");
		registerCalculateTrigger(fCLKfTRD);
		
		// The channel is cached here and later used to tell the master (channel "0") from the
		// slaves.
		channel = optionSource.getAllocatable().getChannel(ChannelLevel.Level1);
	}

	/**
	 * The item id "clk" is the undivided choice and is exempt from the fHOCO check. Every other
	 * path through slaveGetIssue may clear the issue by setting null.
	 */
	@Override
	protected void calculateInput()
	{
		if (checkIssue(fTRD) == null)
		{
			if (!getItem().getId().equals("clk"))
			{
				if ("fHOCO".equals(fCLKfTRD.getValue()))
				{
					InvalidClockSource invalidClk = new InvalidClockSource();
					invalidClk.setInput("fHOCO",TKBPWMMessages.trdClock);
					setIssue(invalidClk);
				}
				else
				{
					setIssue(slaveGetIssue());
				}
			}
			else
			{
				setIssue(slaveGetIssue()); 
			}
		}
		else
		{
			InputDisabledIssue issue = new InputDisabledIssue();
			issue.setInput(TKBPWMMessages.trdClock,TKBPWMMessages.clockPage);
			setIssue(issue);
		}		
	}
	
	/**
	 * Returns null on channel 0. Otherwise it finds the sibling TKB0 and strips "clk" from its
	 * clockSource selection. An undivided master clock gives an empty string and no issue, and an
	 * undivided slave under a divided master gives the issue. In every other case the issue is
	 * kept only when the master's divider is larger. For example, master clk8 and item clk4 give 8
	 * > 4, so the issue is kept, while item clk16 clears it.
	 */
	protected IIssue slaveGetIssue()
	{
		ClockSourceRangeIssue getIssue = null;
		if (channel.equals("0"))
			return getIssue;
		
		getIssue = new ClockSourceRangeIssue();
		getIssue.setChannel("slave selecting clock cannot faster than master selecting clock.");
		
		Allocatable  slave = getItem().getOption().getAdapter(Allocatable.class);
		Allocatable master = slave.getParent().getChild("TKB0");
		IAllocatableOptionSource optionSource = master.getAdapter(IAllocatableOptionSource.class);
		IOption optClock = optionSource.getOption("clockSource");
		String masetClock = optClock.getSelection().getId();
		
		masetClock = masetClock.replace("clk", "");
		
		if (masetClock.isEmpty())
			return null;
		if (getItem().getId().equals("clk"))
			return getIssue;
		// Both ids must be "clk" followed by decimal digits; any other text makes parseInt throw
		// NumberFormatException.
		if (!(Integer.parseInt(masetClock)>Integer.parseInt(getItem().getId().replace("clk", ""))))
			getIssue = null;

		return getIssue;
	}

	@Override
	protected void calculateRegisterValue() {
		
	}

	/**
	 * Divides the clock value by the divider times 1000 and rounds half up to three decimals. For
	 * example, 32.0 with clk4 gives 32 / 4000 = 0.008. If fTRD has an issue, actualIn stays at 0.
	 */
	@Override
	protected void calculateActualInput() {
		double actualIn = 0;
		if (checkIssue(fTRD) == null)
		{
			double fclktrd = (Double)fTRD.getValue();
			switch (getItem().getId())
			{
			case "clk":
				actualIn = fclktrd / 1000.0;
				break;
			case "clk2":
				actualIn = fclktrd / 2000.0;
				break;
			case "clk4":
				actualIn = fclktrd /4000.0;
				break;
			case "clk8":
				actualIn = fclktrd / 8000.0;
				break;
			case "clk16":
				actualIn = fclktrd / 16000.0;
				break;
			case "clk32":
				actualIn = fclktrd / 32000.0;
				break;
			default:
				actualIn = fclktrd / 1000.0;
				break;
			}
		}
		setActualInput(doubleToString(actualIn,RoundingMode.HALF_UP,3));
	}
	

	@Override
	public boolean hasError(){
		return true;
	}
	
	/**
	 * Returns the clock source socket's value cast to String; any non-String value would throw
	 * ClassCastException.
	 */
	public String getError() {
		return (String) fCLKfTRD.getValue();
	}
	
}
