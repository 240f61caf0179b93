/*
 * Computes the WDT timeout period from the PCLKB input, the selected clock division and the
 * selected timeout cycle count, formatted with at most six fraction digits. Any issue reported for
 * PCLKB is attached to the division selection. All three inputs are cached and registered as
 * triggers, so a change to any of them recomputes the period.
 */
package com.velrator.smc.tools.swc.cg.riscv.wdt.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;
import java.text.NumberFormat;

/**
 * Timeout Period Calculator
 * 
 *
 */

public class WDTPeriodCalculator extends AbstractItemValueCalculator {

	private IInputSocket inputClock;
	private IOption optClockDivision;
	private IOption optTimeoutCycle;
	private double clock;
	
	@Override
	protected void registerCalculateTriggers() {
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		optClockDivision = source.getOption(IP1Constants.OPTION_CLOCK_DIVISION);
		registerCalculateTrigger(optClockDivision);
		
		optTimeoutCycle = source.getOption(IP1Constants.OPTION_TIMEOUT_CYCLE);
		registerCalculateTrigger(optTimeoutCycle);
		
		inputClock = source.getInputSocket(IP1Constants.IN_PCLKB);
		registerCalculateTrigger(inputClock);
	}

	@Override
	protected void calculateInput() {
		// Attaches the issue raised for the clock input to the selected division item through that
		// item's issue checker adapter.
		IItemIssueChecker checker = optClockDivision.getSelection().getAdapter(IItemIssueChecker.class);
		checker.setIssue(checkIssue(inputClock));
		
		// Timeout cycle selection
		optTimeoutCycle.getSelection().getId();
	}

	@Override
	protected void calculateRegisterValue() {
	}

	@Override
	protected void calculateActualInput() {

		clock = (double) inputClock.getValue();
		// This is the divided clock in ticks per millisecond when the input is in Hz. Example:
		// 32000000 / 1000 / 4 = 8000.
		double clkSel = (clock / 1000 / Double.valueOf(optClockDivision.getSelection().getId()));
		
		// A zero input clock gives a period of 0 instead of dividing by a zero tick rate.
		// Otherwise, continuing the example, 1 / 8000 * 1024 = 0.128.
		if(Double.compare((double) inputClock.getValue(), 0) != 0) {
			setActualInput(doubleToString(Double.valueOf(1 / clkSel * Double.parseDouble(optTimeoutCycle.getSelection().getId()))));
		}else {
			setActualInput(doubleToString(Double.valueOf(0)));
		}
	}
	
	/**
	 * Formats with the default locale, rounding half-up to at most six fraction digits and without
	 * grouping separators.
	 */
	private String doubleToString(Double value) {
		NumberFormat format = NumberFormat.getInstance();
		format.setRoundingMode(RoundingMode.HALF_UP);
		format.setMaximumFractionDigits(6);
		format.setGroupingUsed(false);
		return format.format(value);
	}
}
