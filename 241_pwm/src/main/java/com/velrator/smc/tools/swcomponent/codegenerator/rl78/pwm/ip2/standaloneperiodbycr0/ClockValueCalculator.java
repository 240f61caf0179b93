/*
 * Checks one divided timer clock choice and shows the clock it yields. It registers the
 * clockSource option and both timer clock sockets as calculation triggers. It flags an unusable
 * clock value socket, or a divided clock whose timer clock source is fHOCO. Its actual input is
 * the socket value divided by the item's ratio, and the item id (clk, clk2 through clk32) picks
 * both the fHOCO rule and the divisor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.standaloneperiodbycr0;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputDisabledIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class ClockValueCalculator extends AbstractItemValueCalculator {

	protected IOption optClock;
	protected IInputSocket fTRD;
	protected IInputSocket fCLKfTRD;

	@Override
	protected void registerCalculateTriggers()
	{
		super.registerCalculateTriggers();

		// get instance itself
		IAllocatableOptionSource optionSource  = this.getItem().getOption().getPeers();

		// get Clock for this Option.
		optClock = optionSource.getOption("clockSource");
		registerCalculateTrigger(optClock);
		
		// get fTRD value
			fTRD = optionSource.getInputSocket("timerClockValue");
			registerCalculateTrigger(fTRD);
		fCLKfTRD = optionSource.getInputSocket("timerClockSource");
		registerCalculateTrigger(fCLKfTRD);

	}

	/**
	 * 
	 * @see AbstractItemValueCalculator#calculateInput()
	 */
	@Override
	protected void calculateInput() {
		
		// An issue on the timer clock value socket takes priority and disables the item, pointing
		// the user at the clock page.
		if( checkIssue(fTRD) != null ) {
			InputDisabledIssue issue = new InputDisabledIssue();
			issue.setInput(TKBPWMMessages.trdClock, TKBPWMMessages.clockPage);
			setIssue(issue);
		} else {
			// The undivided clk item is accepted with any timer clock source.
			if ( getItem().getId().equals("clk")) {
				setIssue(null);
			}
			// a divided clock cannot be used with fHOCO
			else if ("fHOCO".equals(fCLKfTRD.getValue())) {
				InvalidClockSource issue = new InvalidClockSource();
				issue.setInput("fHOCO", TKBPWMMessages.trdClock);
				setIssue(issue);
			}
			else {
				setIssue(null);
			}
		}
	}

	/**
	 * 
	 * @see AbstractItemValueCalculator#calculateRegisterValue()
	 */
	@Override
	protected void calculateRegisterValue() {
		// do nothing.
		return;
	}

	/**
	 * 
	 * @see AbstractItemValueCalculator#calculateActualInput()
	 */
	@Override
	protected void calculateActualInput() {
		String value = "";
		double dValue = 0;
		// When the socket has an issue, the actual input is built from 0.
		if(checkIssue(fTRD) == null) {
			dValue = (Double) fTRD.getValue();
			value = getItem().getId();
			// The divisor is the item's ratio times 1000, e.g. a socket value of 32000 with clk4
			// gives 32000/4000 = 8, shown as 8.000; unknown ids fall back to the clk divisor.
			switch (value) {
			case "clk" :
				dValue = dValue/1000;
				break;
			case "clk2" :
				dValue = dValue/2000;
				break;
			case "clk4" :
				dValue = dValue/4000;
				break;
			case "clk8" :
				dValue = dValue/8000;
				break;
			case "clk16" :
				dValue = dValue/16000;
				break;
			case "clk32" :
				dValue = dValue/32000;
				break;
			default :
				dValue = dValue/1000;
			}
		}
		setActualInput(doubleToString(dValue, RoundingMode.HALF_UP, 3));
	}

	/**
	 * Check Clock is Error or not.
	 *
	 * @return true:Error
	 *
	 */
	public boolean hasError() {
			return true;
	}

	/**
	 * Get Error message String
	 *
	 * @return the timer clock source
	 */
	public String getError() {
		return (String) fCLKfTRD.getValue();
	}



}
