/*
 * Computes the displayed IWDT clock value as the input clock divided by the selected division
 * ratio and by 1000, rounded half-up to three decimals. The registered triggers make the framework
 * recompute it when the IWDTCLK socket or the division option changes.
 */
package com.velrator.smc.tools.swc.cg.riscv.wdt.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class IWDTFreqCalculator extends AbstractItemValueCalculator {

	 
	/** The input socket. */
	private IInputSocket inputClock;
	/** The Clock Divsion option. */
	private IOption clockDivision;
	
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		
		// The socket and option are looked up through the option's peers and cached in fields, and
		// calculateActualInput reads them, so this registration must run first.
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		
		inputClock = optionSource.getInputSocket(IWDTIP1Constants.INPUTSOCKET_IWDT);
		registerCalculateTrigger(inputClock);
		
		clockDivision = optionSource.getOption(IWDTIP1Constants.OPTION_CLOCK_DIVISION);
		registerCalculateTrigger(clockDivision);
	}

	protected void calculateRegisterValue() {
	}

	protected void calculateInput() {
	}
	

	protected void calculateActualInput() {
		
		double clock = (double) inputClock.getValue();
		// The division is parsed from the selection's input text, so that text must be numeric,
		// such as "16".
		double division = Double.parseDouble(clockDivision.getSelection().getInput());
		
		// Example: a socket value of 120000 with division 16 gives 120000 / 16 / 1000 = 7.5.
		double actualInput = clock / division / 1000d;
		
		// Set 3 decimal precision in KHz
		setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 3));
	}
}
