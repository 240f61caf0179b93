package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * TAU Counting clock Calculator.
 */
public class TAUCountClockActualValueCalculator extends AbstractItemValueCalculator {
	
	/** Operation Clock.*/
	private IInputSocket inputClock;
	/** Clock Division source.*/
	private IOption clockDivision; 
	
	/**
	 * Register calculate trigger.
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource parent = getItem().getOption().getPeers();
		inputClock = parent.getInputSocket(IP1Constants.INPUTSOCKET_FCLK);
		registerCalculateTrigger(inputClock);
		IOption operationClock = parent.getOption(IP1Constants.OPTION_OPERATION_CLOCK);
		registerCalculateTrigger(operationClock);
		clockDivision = parent.getOption(IP1Constants.OPTION_COUNTING_CLOCK);
		registerCalculateTrigger(clockDivision);
	}

	/**
	 * Calculate the input string
	 */
	@Override
	protected void calculateInput() {
		
	}

	/**
	 * Calculate the register value
	 */
	@Override
	protected void calculateRegisterValue() {
		
	}

	/**
	 * Calculate the actual input
	 */
	@Override
	protected void calculateActualInput() {
		// Get the Operation Clock
		double clock = (Double) inputClock.getValue();
		// Get the Clock Division source.
		double clockDiv = Double.parseDouble(this.clockDivision.getSelection().getInput());
		// The value is divided by the counting clock division and then by 1000. For example, a
		// socket value of 32000 with division input "8" gives 32000 / 8 / 1000 = 4. A null socket
		// value throws NullPointerException on unboxing.
		clock = clock / clockDiv;
		// Set unit according user manual
		clock /= 1000.0d;
		// MAX_LENGTH - 3 gives 3 decimal places, rounded HALF_UP.
		setActualInput(doubleToString(clock, RoundingMode.HALF_UP, IP1Constants.MAX_LENGTH - 3));
	}
}
