/*
 * Computes the frequency picked by the OutputClock option and flags fMAIN-based picks that exceed
 * a ceiling set by the EVDD range. registerCalculateTriggers looks up the peer sockets and option
 * by their IP1Constants keys and registers each one, so any change re-runs the calculation.
 * outputClockCalculating divides the selected source frequency by a power of two. calculateInput
 * turns that value into an issue or null, and calculateActualInput publishes it divided by 1000.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeSelectionIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;

import java.math.RoundingMode;

public class OutputClockCalculator extends AbstractItemValueCalculator {

	protected IInputSocket inputfMAIN;
	protected IInputSocket inputfSXP;
	protected IInputSocket inputEVDD;
	protected IInputSocket inputVDDMode;

	protected IOption optOutputClock;
	protected Item item;
	/**
	 * Written by calculateMaxValue and read by issueChecking when it builds the out-of-range
	 * issue.
	 */
	protected String rangeEVDDString = "";
	protected int maxValue = 0;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource options = getItem().getOption()
				.getPeers();

		this.inputfMAIN = options.getInputSocket(IP1Constants.OPTION_CLOCK_MAIN);

		this.inputfSXP = options
				.getInputSocket(IP1Constants.OPTION_CLOCK_SXL);

		this.inputEVDD = options
				.getInputSocket(IP1Constants.EVDD);

		this.inputVDDMode = options
				.getInputSocket(IP1Constants.VDDMODE);

		this.registerCalculateTrigger(this.inputfMAIN);
		this.registerCalculateTrigger(this.inputfSXP);
		this.registerCalculateTrigger(this.inputEVDD);
		this.registerCalculateTrigger(this.inputVDDMode);

		this.optOutputClock = options.getOption(IP1Constants.OPTION_OUTPUT_CLK);

		this.registerCalculateTrigger(this.optOutputClock);
	}

	protected void calculateInput() {
		setIssue(issueChecking(inputfMAIN, inputEVDD));
	}

	/**
	 * Returns the first issue it finds, checking in order: a problem on the fMAIN socket, a
	 * problem on the EVDD socket, then the frequency ceiling; any non-FMAIN selection returns
	 * null. For example, with EVDD at 2.7 V and fMAIN at 32,000,000, FMAIN1 gives 16,000,000,
	 * which is above 8 × 1,000,000, so the issue reports "8000".
	 */
	private IIssue issueChecking(IInputSocket socket, IInputSocket rangeEVDD) {
		item = (Item) optOutputClock.getSelection();

		String itemOutputClock="";
		String typeClock="";
		itemOutputClock = item.getId();
		// Drops the last character, so "FMAIN3" becomes "FMAIN"; an empty id would make substring
		// throw.
		typeClock = itemOutputClock.substring(0, itemOutputClock.length() - 1);

		Double value;
		value = outputClockCalculating();

		checkIssue(socket);
		checkIssue(rangeEVDD);

		if (typeClock.equals("FMAIN")) {

			if (checkIssue(socket) != null) {
				return checkIssue(socket);

			} else {
				if (checkIssue(rangeEVDD) != null) {
					return checkIssue(rangeEVDD);

				} else {
					maxValue = calculateMaxValue(rangeEVDD);
					if (value > (maxValue * 1000000)) {
						OutRangeSelectionIssue issue = new OutRangeSelectionIssue();
						issue.setSelection(rangeEVDDString, optOutputClock.getName(), String.valueOf(maxValue*1000));
						return issue;
					} else {
						return null;
					}

				}

			}

		} else {
			return null;
		}

	}

	/**
	 * Matches the EVDD text by substring in a fixed order, so the first of 1.6, 1.8, 2.4 or 2.7
	 * that it contains wins, and anything else gives 16. Only the 1.8 case reads the VDD mode,
	 * where "lpmainmode" lowers the limit from 4 to 2. The method also stores the result and the
	 * range text in the fields.
	 */
	protected int calculateMaxValue(IInputSocket inputEVDD) {

		String valueEVDD = (String) inputEVDD.getValue();

		if (valueEVDD.contains("1.6")) {
			maxValue = 2;
			rangeEVDDString = "1.6 V ≤ EVDD0 < 5.5 V";
		} else if (valueEVDD.contains("1.8")) {
			String vddMode = (String) inputVDDMode.getValue();
			if (vddMode.equals("lpmainmode")) {
				maxValue = 2;
			}else{
			maxValue = 4;
			}
			rangeEVDDString = "1.8 V ≤ EVDD0 < 5.5 V";
		} else if (valueEVDD.contains("2.4")) {
			maxValue = 4;
			rangeEVDDString = "2.4 V ≤ EVDD0 < 5.5 V";
		} else if (valueEVDD.contains("2.7")) {
			maxValue = 8;
			rangeEVDDString = "2.7 V ≤ EVDD0 < 5.5 V";
		} else {
			maxValue = 16;
			rangeEVDDString = "4.0 V ≤ EVDD0 ≤ 5.5 V";
		}
		return maxValue;
	}

	protected void calculateRegisterValue() {
	}

	protected void calculateActualInput() {
		Double value;
		value = outputClockCalculating();
		// For example, 15625.0 is scaled to 15.625 and rounded half-up to three decimals.
		setActualInput(doubleToString(value/1000, RoundingMode.HALF_UP, 3));

	}

	/**
	 * Treats the selection's last character as a divider digit. FMAIN0..FMAIN4 and any non-FMAIN
	 * id divide by 2 raised to that digit, so an fSXP of 32768 with FSXP3 gives 4096.
	 */
	private Double outputClockCalculating() {
		item = (Item) optOutputClock.getSelection();
		Double fMAINFreq = (Double) inputfMAIN.getValue();
		Double fSXPFreq = (Double) inputfSXP.getValue();
		Double value = 0.0;
		Integer exponent_Num = 0;
		String itemOutputClock="";
		String exponent_Str="";
		String typeClock="";

		itemOutputClock = item.getId();
		exponent_Str = itemOutputClock.substring(itemOutputClock.length() -1);
		typeClock = itemOutputClock.substring(0, itemOutputClock.length() - 1);

		if(typeClock.equals("FMAIN")){
			// FMAIN5..FMAIN7 divide fMAIN by 2^11..2^13
			if(exponent_Str.equals("5")){
				// 0b1011 is 11, so an fMAIN of 32,000,000 gives 15,625.
				exponent_Num = 0b1011;
				value = fMAINFreq / Math.pow(2.0,exponent_Num.intValue());
			}else if(exponent_Str.equals("6")){
				exponent_Num = 0b1100;
				value = fMAINFreq / Math.pow(2.0,exponent_Num.intValue());
			}else if(exponent_Str.equals("7")){
				exponent_Num = 0b1101;
				value = fMAINFreq / Math.pow(2.0,exponent_Num.intValue());
			}else{
				exponent_Num = parseIntInput(exponent_Str);
				value = fMAINFreq / Math.pow(2.0,exponent_Num.intValue());
			}

		}else{
			exponent_Num = parseIntInput(exponent_Str);
			value = fSXPFreq / Math.pow(2.0,exponent_Num.intValue());
		}

		return value;
	}

}
