/*
 * Checks and reports the timer count clock for one clock item. It recalculates whenever the
 * clockSource option, the timerClockValue socket or the timerClockSource socket changes.
 * calculateInput sets an issue when the timer clock input has one, or when a divided item is
 * chosen while the clock source is fHOCO. calculateActualInput turns the input frequency into an
 * information message. No register value is computed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputDisabledIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class ClockValueCalculator extends AbstractItemValueCalculator {
	protected IOption optClock;
	protected IInputSocket fCLK;
	protected IInputSocket fCLKfTRD;

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource peers = getItem().getOption().getPeers();
		
		optClock = peers.getOption("clockSource");
		registerCalculateTrigger(optClock);

		fCLK = peers.getInputSocket("timerClockValue");
		this.registerCalculateTrigger(fCLK);
		
		fCLKfTRD = peers.getInputSocket("timerClockSource");
		this.registerCalculateTrigger(fCLKfTRD);
		
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void calculateInput() {

		// A null result lets the clock source rules run; otherwise a disabled-input issue naming
		// the clock page is set.
		if (this.checkIssue(fCLK) == null) 
		{
			// Only divided items are restricted: the undivided "clk" item is accepted with any
			// clock source, while the others are rejected when the source is fHOCO.
			if(!getItem().getId().equals("clk"))
			{
				if ("fHOCO".equals(fCLKfTRD.getValue())) 	
				{
					InvalidClockSource error = new InvalidClockSource();
					error.setInput("fHOCO",Messages.TKB3_ex_timerClock);
					setIssue(error);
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
		}
		else
		{
			InputDisabledIssue error = new InputDisabledIssue();
			error.setInput(Messages.TKB3_ex_timerClock,Messages.TKB3_ex_clockPage);
			setIssue(error);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void calculateRegisterValue() {
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void calculateActualInput() {
		
		// Stays 0 when the timer clock socket has an issue, so the message then shows a zero
		// frequency.
		double clockValue = 0;
		
		if (this.checkIssue(fCLK) == null) 
		{
			double value = ((Double) fCLK.getValue()).doubleValue();
			
			// Divides by 1000 times the divisor, so a value of 32000000 with "clk8" gives
			// 32000000/8000 = 4000. Ids not listed fall back to the undivided "clk" case.
			switch(this.getItem().getId())
			{
				case "clk":
					clockValue = value/1000d; 
					break;
				case "clk2":
					clockValue = value/2000d; 
					break;
				case "clk4":
					clockValue = value/4000d; 
					break;
				case "clk8":
					clockValue = value/8000d; 
					break;
				case "clk16":
					clockValue = value/16000d; 
					break;
				case "clk32":
					clockValue = value/32000d; 
					break;
				default:
					clockValue = value/1000d; 
					break;
			}
		}

		// {Error} receives the clock source text, which must be a String for the cast to succeed,
		// and xxx receives the frequency rounded half up to three decimals.
		String info = Messages.TKB3_ex_ClockFrequencyInfo.replace("{Error}",(CharSequence) fCLKfTRD.getValue());
		info = info.replace("xxx",this.doubleToString(clockValue, RoundingMode.HALF_UP, 3));
		info = Messages.TKB3_ex_ClockFrequencyInfo.replace(Messages.TKB3_ex_ClockFrequencyInfo,info);
		
		this.setActualInput(info);
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean hasError() {
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getError() {
		return (String) this.fCLKfTRD.getValue();
	}

}
