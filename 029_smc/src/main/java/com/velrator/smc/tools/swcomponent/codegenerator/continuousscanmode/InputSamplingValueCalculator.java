/*
 * Converts a sampling time typed by the user into an AD clock tick count and back. calculateInput
 * parses the text as decimal or 0x hex and sets adclk to the "CountADClock" socket value divided
 * by 1,000,000. It asks setRange for limits, then either sets an issue or stores the input along
 * with a RangeInformation. calculateRegisterValue rounds input times adclk to ticks, and
 * calculateActualInput divides the ticks back by the clock to show the time actually achieved.
 * Subclasses override only setRange.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class InputSamplingValueCalculator extends AbstractItemValueCalculator {
	protected IInputSocket inputADClock;
	protected DecimalFormat df;
	/**
	 * Written by calculateInput and setRange, and read by calculateRegisterValue, so ticks use the
	 * clock of the last accepted input.
	 */
	protected double adclk,min ,max;

	public InputSamplingValueCalculator() {
		// English symbols keep '.' as decimal separator, so Double.valueOf can parse the formatted
		// text back under any default locale.
		df = new DecimalFormat ("0.000" ,new DecimalFormatSymbols(Locale.ENGLISH));
	}

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource source = this.getItem().getOption().getPeers();
		inputADClock = source.getInputSocket("CountADClock");
		// Makes a change of the clock socket trigger recalculation as well.
		registerCalculateTrigger(inputADClock);
	}
	
	@Override
	protected void calculateInput() {
		IItem item = this.getItem();
		String stringInput = item.getInput().trim();
		double doubleInput;
		try {
			if(stringInput.startsWith("0x") || stringInput.startsWith("0X")) {
				// Hex is parsed as an int, so "0x1A" becomes 26.0 and hex fractions are rejected.
				doubleInput = (double)(Integer.parseInt(stringInput.substring(2), 16));
			} else {
				doubleInput = Double.parseDouble(stringInput);
			}
		} catch(NumberFormatException e) {
			DoubleFormatIssue issue = new DoubleFormatIssue();
			this.setIssue(issue);
			return;
		}
		double frequency = ((Double)inputADClock.getValue()).doubleValue();
		// With a zero clock, no range check runs, the input is not stored and no issue is set.
		if(Double.compare(frequency, 0.0) != 0) {  			
			adclk = (frequency )/ (1000000);
			this.setRange();
			if (min > max ) {
				this.setInvalidRangeIssue();
				return;
			}
			// Example: clock 32,000,000 gives adclk 32, min 5/32 = 0.156 and max 255/32 = 7.969,
			// so an input of 8 is out of range.
			if(doubleInput < min || doubleInput > max) {
				OutRangeIssue issue = new OutRangeIssue();
				// The range is passed with max first, then min.
				issue.setRange(Double.toString(max), Double.toString(min));
				this.setIssue(issue);
				return;
			}

			this.setInput(doubleInput);
			RangeInformation issue = new RangeInformation();
			issue.setRange(Double.toString(max), Double.toString(min));
			this.setIssue(issue);
		}
	}

	protected void setInvalidRangeIssue() {
		OutRangeIssue issue = new OutRangeIssue();
		issue.setRange(Messages.Invalid , Messages.Invalid);
		this.setIssue(issue);
	}

	protected void setRange() {
		min = Double.valueOf(df.format(5/adclk));
		max = Double.valueOf(df.format(255/adclk));
	}
	
	@Override
	protected void calculateRegisterValue() {
		double doubleInput = this.getInput();
		// Example with adclk 32: input 1.0 gives 32 ticks, and 0.4 gives round(12.8) = 13.
		long registerValue = Math.round(doubleInput * adclk);
		this.setRegisterValue(registerValue);
	}
	
	@Override
	protected void calculateActualInput() {
		double clock;
		// Falls back to the socket's default clock when the current value is zero, so an actual
		// time can still be shown.
		if(Double.compare(((Double)inputADClock.getValue()).doubleValue(), 0.0) != 0) {
			clock = (double)inputADClock.getValue();
		} else {
			clock = (double)inputADClock.getDefaultValue();
		}
		double frequency = clock /(1000000);
		if(Double.compare(frequency , 0.0) != 0) {	
			long registerValue = this.getRegisterValue();
			// Example: 13 ticks at frequency 32 gives 0.40625, shown as "0.406".
			double actualInput = registerValue / frequency;
			this.setActualInput(String.format(df.format(actualInput)));
		}
	}
}
