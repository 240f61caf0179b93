/*
 * Computes the IWDT timeout period as the time one divided clock tick takes multiplied by the
 * selected timeout cycle count, rounded half-up to six decimals and labelled ms. The IWDTCLK
 * socket, the clock division option and the timeout cycle option are all registered as triggers,
 * so a change to any of them recomputes the value.
 */
package com.velrator.smc.tools.swc.cg.riscv.wdt.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * Timeout Period Calculator
 *
 */


public class IWDTPeriodCalculator extends AbstractItemValueCalculator {
	
	/** The input socket. */
	private IInputSocket inputClock;
	/** The Clock Divsion option. */
	private IOption clockDivision;
	/** The Time Out Cycle option. */
	private IOption timeOutCycle;
	
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		
		inputClock = optionSource.getInputSocket(IWDTIP1Constants.INPUTSOCKET_IWDT);
		registerCalculateTrigger(inputClock);
		
		clockDivision = optionSource.getOption(IWDTIP1Constants.OPTION_CLOCK_DIVISION);
		registerCalculateTrigger(clockDivision);
		
		timeOutCycle = optionSource.getOption(IWDTIP1Constants.OPTION_TIMEOUT_CYCLE);
		registerCalculateTrigger(timeOutCycle);
		
	}

	protected void calculateRegisterValue() {
	}

	protected void calculateInput() {
	}
	

	protected void calculateActualInput() {
		
		double clock = (double) inputClock.getValue();
		double division = Double.parseDouble(clockDivision.getSelection().getInput());
		// Both the division and the cycle count are parsed from the selections' input text, so
		// that text must be numeric.
		double timeOutCyc = Double.parseDouble(timeOutCycle.getSelection().getInput());
		
		// Equal to division * cycles * 1000 / clock. Example: clock 15000, division 1 and 1024
		// cycles give 15000 / 1 / 1000 = 15, then 1 / 15 * 1024 = 68.2666..., which is stored as
		// 68.266667.
		double timeOutPeriod = 1/(clock / division / 1000) * timeOutCyc;
		
		// Set 6 decimal precision in ms
		setActualInput(doubleToString(timeOutPeriod, RoundingMode.HALF_UP, 6));
	}
}
