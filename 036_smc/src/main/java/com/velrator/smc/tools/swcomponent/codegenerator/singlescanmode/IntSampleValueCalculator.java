/*
 * Validates a sampling-time input against a range derived from the A/D clock input socket
 * "CountingClockAD", then converts it to a register value and back to an actual value.
 * registerCalculateTriggers binds that socket so a clock change triggers recalculation.
 * calculateInput fills adclk, min and max. calculateRegisterValue reads adclk and assumes
 * calculateInput has already set it. All values are scaled by frequency/1e6, so a 60 MHz clock
 * gives adclk 60.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip2.ui.IP2SSMConstants;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class IntSampleValueCalculator extends AbstractItemValueCalculator {

	/**
	 * Pins the decimal separator to '.' via Locale.ENGLISH. Otherwise Double.valueOf in setRange
	 * could fail on a locale that formats with ','.
	 */
	protected DecimalFormat df=new DecimalFormat("0.000",new DecimalFormatSymbols(Locale.ENGLISH));

	protected IInputSocket inputADClock;
	/**
	 * Clock in MHz, written only by calculateInput and read later by calculateRegisterValue.
	 */
	protected double adclk;

	protected double min;
	protected double max;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource source=getItem().getOption().getPeers();
		inputADClock=source.getInputSocket("CountingClockAD");
		registerCalculateTrigger(inputADClock);
	}

	@Override
	protected void calculateInput() {
		IItem item=getItem();
		double doubleInput = IP2SSMConstants.parseDoubleValue(item.getInput());

		// A parse result of -1.0 is treated as a format error, so an input that really is -1 is
		// reported the same way.
		if (Double.compare(doubleInput, -1.0) == 0) {
			DoubleFormatIssue issue = new DoubleFormatIssue();
			setIssue(issue);
			return;
		}
		double frequency=(Double)inputADClock.getValue();
		// With a zero clock the method returns without setting an issue or an input, and adclk
		// keeps its earlier value.
		if(Double.compare(frequency,0.0)==0){
			return;
		}
		adclk=frequency/1e6;
		setRange();

		// Catches a range whose bounds have inverted. This happens, for example, with a negative
		// clock, where 5/adclk exceeds 255/adclk.
		if (min > max) {
			setInvalidRangeIssue();
			return;
		}

		if(doubleInput<min||doubleInput>max){
			OutRangeIssue issue=new OutRangeIssue();
			// Bounds are passed max first, then min, and the RangeInformation below uses the same
			// order.
			issue.setRange(Double.toString(max), Double.toString(min));
			setIssue(issue);
			return;
		}
		// Reached only when the input lies within [min, max] inclusive, and only this path stores
		// the input.
		setInput(doubleInput);

		RangeInformation issue=new RangeInformation();
		issue.setRange(Double.toString(max), Double.toString(min));
		setIssue(issue);
	}

	protected void setInvalidRangeIssue() {
		OutRangeIssue issue = new OutRangeIssue();
		issue.setRange(Messages.Invalid, Messages.Invalid);
		setIssue(issue);
	}

	protected void setRange() {
		// Bounds are 5 and 255 clock cycles, rounded to three decimals. At adclk 60: min = 5/60 →
		// "0.083" → 0.083 and max = 255/60 → "4.250" → 4.25.
		min = Double.valueOf(df.format(5 / adclk));
		max = Double.valueOf(df.format(255 / adclk));
	}

	@Override
	protected void calculateRegisterValue() {
		double doubleInput=getInput();
		// Cycles = input × MHz, rounded to the nearest whole number. An input of 1.0 at adclk 60
		// gives 60.
		long registerValue=Math.round(doubleInput*adclk);
		setRegisterValue(registerValue);
	}

	@Override
	protected void calculateActualInput() {
		double clock;
		// Falls back to the socket's default clock when the current one is zero, so the division
		// below does not use a zero frequency.
		if(Double.compare((Double)inputADClock.getValue(), 0)!=0){
			clock=(Double)inputADClock.getValue();
		}else{
			clock=(Double)inputADClock.getDefaultValue();
		}
		double frequency=clock/1e6;
		long registerValue=getRegisterValue();
		// Inverse of calculateRegisterValue. A register value of 60 at 60 MHz gives 1.000.
		double actualInput=registerValue/frequency;
		setActualInput(String.format(df.format(actualInput)));
	}

}
