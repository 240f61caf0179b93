/*
 * Works out the displayed value and the validity of one clock-choice item. It reads the peer
 * option clockSource and the input sockets timerClockValue and timerClockSource, and registers
 * each as a trigger so that a change in any of them recomputes the item. The item's own id picks
 * the divisor, and validity depends on the timer clock source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.kb3pwm;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputDisabledIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class ClockValueCalculator extends AbstractItemValueCalculator {
	protected IInputSocket fTRD;
	protected IOption optClock;
	protected IInputSocket fCLKfTRD;


	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource optionSource = getItem().getOption()
				.getPeers();

		optClock = optionSource.getOption("clockSource");
		registerCalculateTrigger(optClock);

		fTRD = optionSource.getInputSocket("timerClockValue");
		registerCalculateTrigger(fTRD);

		fCLKfTRD = optionSource.getInputSocket("timerClockSource");
		registerCalculateTrigger(fCLKfTRD);
	}
	
	@Override
	protected void calculateInput() {
		// divided clocks are invalid when the timer clock source is fHOCO
		if (checkIssue(fTRD) == null) {
			 if(!getItem().getId().equals("clk"))
			 { 
				 if("fHOCO".equals(fCLKfTRD.getValue()))
				 {
					 InvalidClockSource issue= new InvalidClockSource();
					 issue.setInput("fHOCO",KB3PWMMMessages.trdClock);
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
		}
		else
		{
			// An issue already on the timer clock value socket takes precedence: the item gets an
			// InputDisabledIssue naming the timer clock and the clock page.
			InputDisabledIssue issue= new InputDisabledIssue();			
			issue.setInput(KB3PWMMMessages.trdClock,KB3PWMMMessages.clockPage);			
			setIssue(issue);
		}
	}

	@Override
	protected void calculateRegisterValue() {
		
	}

	@Override
	protected void calculateActualInput() {
		double actualInput = 0;

		// The result is the socket value divided by 1000 and by the divisor named in the item id,
		// and any unknown id falls back to 1000. For example, 32000000 with item clk8 gives
		// 32000000 / 8000 = 4000, rounded half-up to three fraction digits. When the socket has an
		// issue, the value stays 0.
		if (checkIssue(fTRD) == null) {
			double clock = ((Double) fTRD.getValue());
			switch (getItem().getId()) {
			case "clk":
				actualInput = clock / 1000;
				break;
			case "clk2":				
				actualInput = clock / 2000;
				break;
			case "clk4":				
				actualInput = clock / 4000;
				break;
			case "clk8":				
				actualInput = clock / 8000;
				break;
			case "clk16":				
				actualInput = clock / 16000;
				break;
			case "clk32":				
				actualInput = clock / 32000;
				break;
			default:
				actualInput = clock / 1000;
				break;
			}
		}

		setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP,3));

	}

	public boolean hasError() {
		return true;
	}

	public String getError() {
		
			return (String) fCLKfTRD.getValue();
	}
}
