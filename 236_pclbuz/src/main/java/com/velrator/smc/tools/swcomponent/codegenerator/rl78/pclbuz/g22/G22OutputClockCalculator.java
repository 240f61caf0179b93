/*
 * Computes the frequency produced by the selected OutputClock item and reports an issue when a
 * main-clock-based frequency exceeds the limit for the configured voltage range.
 * registerCalculateTriggers resolves the peer sockets and the option into fields, so it must run
 * before either calculation. Recalculation is triggered by a change on any of the four inputs or
 * the option. calculateInput sets the issue, and calculateActualInput publishes the frequency
 * divided by 1000. The fields item, maxValue and rangeEVDDString are overwritten on each pass and
 * carry values between the helper methods.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.g22;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeSelectionIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;

import java.math.RoundingMode;

public class G22OutputClockCalculator extends AbstractItemValueCalculator {
	protected IInputSocket inputfMAIN;
	protected IInputSocket inputfSXP;
	protected IInputSocket inputEVDD;
	protected IInputSocket inputVDDMode;
	protected IOption optOutputClock;
	protected Item item;
	/**
	 * Written by calculateMaxValue and read back into the out-of-range issue message.
	 */
	protected String rangeEVDDString = "";
	protected int maxValue = 0;

	@Override
	protected void registerCalculateTriggers() {
		// All sockets and the output clock option are looked up among the peers of the option this
		// item belongs to.
		IAllocatableOptionSource options = getItem().getOption().getPeers();
		inputfMAIN = options.getInputSocket(G22Constants.OPTION_CLOCK_MAIN);
		inputfSXP = options.getInputSocket(G22Constants.OPTION_CLOCK_SXL);
		inputEVDD = options.getInputSocket(G22Constants.EVDD);
		inputVDDMode = options.getInputSocket(G22Constants.VDDMODE);
		
		registerCalculateTrigger(inputfMAIN);
		registerCalculateTrigger(inputfSXP);
		registerCalculateTrigger(inputEVDD);
		registerCalculateTrigger(inputVDDMode);
		
		optOutputClock = options.getOption(G22Constants.OPTION_OUTPUT_CLK);
		// Registering the option itself makes a new combo selection trigger recalculation, not
		// only changes to the input sockets.
		registerCalculateTrigger(optOutputClock);
	}

	@Override
	protected void calculateInput() {
		// Only the main-clock and voltage-range sockets take part in issue checking; the subsystem
		// clock socket is never checked.
		setIssue(issueChecking(inputfMAIN, inputEVDD));
	}
	
	private IIssue issueChecking(IInputSocket socket, IInputSocket rangeEVDD) {
		item = (Item) optOutputClock.getSelection();
	    String itemOutputClock = item.getId();
	    // Drops the final digit, so "FMAIN5" becomes "FMAIN" and "FSXP3" becomes "FSXP".
	    String typeClock = itemOutputClock.substring(0, itemOutputClock.length()-1);
	    Double value = outputClockCalculating();
	    
		// Check issue of fMAIN input
    	checkIssue(socket);
		// Check issue of EVDD0 input
		checkIssue(rangeEVDD);
		
	// Only main-clock selections are range-checked; a subsystem-clock selection falls through and
	// returns null.
	if (typeClock.equals("FMAIN")){
		if (checkIssue(socket) == null) {
			if (checkIssue(rangeEVDD) != null) {
				return checkIssue(rangeEVDD);
			} else 	{
				// calculate max of range
				maxValue = calculateMaxValue (rangeEVDD);
				
				// maxValue is in units of 10^6 of value. For example, with fMAIN at 32,000,000 and
				// FMAIN2 selected, 32,000,000 / 4 = 8,000,000 exceeds a limit of 4 × 1,000,000, so
				// an issue is raised. The comparison is strict, so equality passes.
				if (value > maxValue * 1000000) {
					
					OutRangeSelectionIssue issue = new OutRangeSelectionIssue();
					 
					issue.setSelection(rangeEVDDString, optOutputClock.getName(),
							String.valueOf(maxValue * 1000));
					return issue;
				}
			}	
		} else {
			return checkIssue(socket);
		}
	}
		return null;
	}
	
    // Calculate output clock 
	private Double outputClockCalculating() {
		item = (Item) optOutputClock.getSelection();
		
		Double fMAINFreq = (Double) inputfMAIN.getValue();
		Double fSXPFreq = (Double) inputfSXP.getValue();
		
		Integer exponent_Num = 0;
		String itemOutputClock = "";
		String exponent_Str = "";
		String typeClock = "";
		
		itemOutputClock = item.getId();
		// The last character of the item id is the divider digit and the rest is the clock source.
		exponent_Str = itemOutputClock.substring(itemOutputClock.length()-1);
		typeClock = itemOutputClock.substring(0, itemOutputClock.length()-1);
		
		double value;
		if (typeClock.equals("FMAIN")){
			// Main-clock digits 5, 6 and 7 map to exponents 11, 12 and 13. Digits 0 to 4 use the
			// digit itself, so FMAIN6 with fMAIN at 32,000,000 gives 32,000,000 / 4096 = 7812.5.
			if (exponent_Str.equals("5")) {
			   exponent_Num = 11;
				value = (fMAINFreq / Math.pow(2, exponent_Num));
			} else if (exponent_Str.equals("6")) {
				   exponent_Num = 12;
					value = (fMAINFreq / Math.pow(2, exponent_Num));
			} else if (exponent_Str.equals("7")) {
				   exponent_Num = 13;
					value = (fMAINFreq / Math.pow(2, exponent_Num));
			} else {
				exponent_Num = parseIntInput(exponent_Str);
				value = (fMAINFreq/ Math.pow(2, exponent_Num));
			}
		} else {
			// Any non-FMAIN prefix divides fSXP by two to the power of the digit, so FSXP3 gives
			// fSXP / 8.
			exponent_Num = parseIntInput(exponent_Str);
			value =(fSXPFreq / Math.pow(2, exponent_Num));			
		}
	
		return value;
	}
	
	// Calculate output clock's max value
	private int calculateMaxValue(IInputSocket inputEVDD) {
		String valueEVDD = (String) inputEVDD.getValue();
		// Substring tests run in this order and the first match wins. Any value matching none of
		// them falls to the widest range, with a limit of 16.
		if(valueEVDD.contains("1.6")) {
			maxValue = 2;
			rangeEVDDString = "1.6 V \u2264 EVDD0 < 5.5 V";
		}
		else if(valueEVDD.contains("1.8")) {
			String vddMode = (String) inputVDDMode.getValue();
			// In the 1.8 V range, "lpmainmode" halves the limit to 2; every other mode value
			// allows 4.
			if (vddMode.equals("lpmainmode")) {
				maxValue = 2;
			} else {
				maxValue = 4;
			}
			rangeEVDDString = "1.8 V \u2264 EVDD0 < 5.5 V";
		}
		else if(valueEVDD.contains("2.4")) {
			maxValue = 4;
			rangeEVDDString = "2.4 V \u2264 EVDD0 < 5.5 V";
		}
		else if(valueEVDD.contains("2.7")) {
			maxValue = 8;
			rangeEVDDString = "2.7 V \u2264 EVDD0 < 5.5 V";
		}
		else {
			maxValue = 16;	
			rangeEVDDString = "4.0 V \u2264 EVDD0 \u2264 5.5 V";
		}	
		return maxValue;
	}
			
	@Override
	protected void calculateRegisterValue() {
		
	}

	@Override
	protected void calculateActualInput() {
		Double value = outputClockCalculating();
		
		// Divides by 1000 and rounds half-up to three decimals, so 7812.5 becomes "7.813".
		setActualInput(doubleToString(value/1000.0, RoundingMode.HALF_UP, 3));
		
	}

}
