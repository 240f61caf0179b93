/*
 * Computes an item's actual input as the counting clock divided by the selected prescaler and then
 * by 1000, rounded half-up to six decimals. It recalculates whenever the prescaler, the clock
 * socket or the Operation option changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class ClockactualvalueCalculator extends AbstractItemValueCalculator {

	private IInputSocket inputClock;

	private IOption clockDivision;
	
	private IOption clockCK;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource source = getItem().getOption().getPeers();

		clockDivision = source.getOption(IP1Constants.OPTION_PRESCALER);
		registerCalculateTrigger(clockDivision);

		inputClock = source.getInputSocket(IP1Constants.INPUTSOCKET_CLOCK);
		registerCalculateTrigger(inputClock);

		clockCK = source.getOption(IP1Constants.OPTION_OPERATION);
		registerCalculateTrigger(clockCK);
	}
	
	/**
	 * Only the actual input is derived here; this method and calculateRegisterValue leave the
	 * input and register value untouched.
	 */
	@Override
	protected void calculateInput() {
	}

	@Override
	protected void calculateRegisterValue() {
	}

	@Override
	protected void calculateActualInput() {

		double clkdiv = Double.parseDouble(clockDivision.getSelection()
				.getInput());
		double clock = (Double) inputClock.getValue();
		// Example: a 32000000 clock with prescaler 4 gives 32000000 / 4 / 1000 = 8000.000000. A
		// prescaler input that is not numeric makes parseDouble throw.
		double actalvalue = clock / clkdiv / 1000;
		setActualInput(doubleToString(actalvalue, RoundingMode.HALF_UP, 6));
	}

}
