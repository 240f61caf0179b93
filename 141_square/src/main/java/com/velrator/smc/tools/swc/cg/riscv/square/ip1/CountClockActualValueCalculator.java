/*
 * Computes the counting clock value shown beside the clock option, from the peer input clock and
 * the selected clock division. Only the actual-input step does any work; the input and register
 * steps do nothing. registerCalculateTriggers sets the inputClock and clockDivision fields, and
 * calculateActualInput reads them.
 */
package com.velrator.smc.tools.swc.cg.riscv.square.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class CountClockActualValueCalculator extends AbstractItemValueCalculator {

	private IInputSocket 	inputClock;
	private IOption			clockDivision;
		
	
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
	
		// input socket
		inputClock = optionSource.getInputSocket(IP1Constants.INPUTSOCKET_PCLKB);
		registerCalculateTrigger(inputClock);
				
		// operation clock
		IOption op = optionSource.getOption(IP1Constants.OPTION_OPERATION_CLOCK);
		// The operation clock is only registered as a trigger and its value is never read here, so
		// changing it just reruns the calculation.
		registerCalculateTrigger(op);
		
		//counting clock
		clockDivision = optionSource.getOption(IP1Constants.OPTION_COUNTING_CLOCK);
		registerCalculateTrigger(clockDivision);

	}
	
	protected void calculateInput(){
		// Do nothing
	}

	
	@Override
	protected void calculateRegisterValue() {
		// Do nothing
	}

	
	@Override
	protected void calculateActualInput(){
		double clock = (Double) inputClock.getValue();
		// The selected division item's input string must parse as a number, because it is used as
		// the divisor.
		double divide = Double.parseDouble(clockDivision.getSelection().getInput());
		// For example, a clock value of 32000000 with a division input of "4" gives 32000000 / 4 /
		// 1000 = 8000. That result is then rounded half up to three decimals.
		double actualInput = clock / divide / 1000.0;
		setActualInput(this.doubleToString(actualInput,RoundingMode.HALF_UP,3));	
	}

}
