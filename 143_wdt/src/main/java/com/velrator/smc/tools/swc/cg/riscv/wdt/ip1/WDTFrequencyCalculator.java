/*
 * Computes the displayed WDT count clock as the PCLKB input divided by 1000 and by the selected
 * clock division. It also attaches any issue reported for the PCLKB socket to the division
 * selection. The division option, the timeout cycle option and the PCLKB socket are cached and
 * registered as triggers, so a change to any of them recomputes the value.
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
 * Frequency Calculator
 * 
 *
 */

public class WDTFrequencyCalculator extends AbstractItemValueCalculator {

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
		// The issue raised for the clock input is shown on the currently selected division item,
		// through that selection's issue checker adapter.
		IItemIssueChecker checker = optClockDivision.getSelection().getAdapter(IItemIssueChecker.class);
		checker.setIssue(checkIssue(inputClock));
	}

	@Override
	protected void calculateRegisterValue() {
	}

	@Override
	protected void calculateActualInput() {

		clock = (double) inputClock.getValue();
		// The division comes from the selection's id, such as "8192". Example: clock 32000000 with
		// division 8192 gives 32000000 / 1000 / 8192 = 3.90625.
		double actualInput = (clock / 1000.0 / Double.valueOf(optClockDivision.getSelection().getId()));
		setActualInput(doubleToString(Double.valueOf(actualInput)));
	}
	
	/**
	 * Uses the default locale's NumberFormat, so the decimal separator follows the locale. It
	 * keeps at most six fraction digits, rounds half-up and omits grouping, so 3.90625 prints
	 * unchanged and 1234.5 has no thousands separator.
	 */
	private String doubleToString(Double value) {
		NumberFormat format = NumberFormat.getInstance();
		format.setRoundingMode(RoundingMode.HALF_UP);
		format.setMaximumFractionDigits(6);
		format.setGroupingUsed(false);
		return format.format(value);
	}
}
