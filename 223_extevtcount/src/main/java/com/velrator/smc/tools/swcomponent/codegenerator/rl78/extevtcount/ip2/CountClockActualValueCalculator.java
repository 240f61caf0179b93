package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * <p>
 * This calculator calculates the Actual Value.<br /> 
 * </p> 
 * 
 */
public class CountClockActualValueCalculator extends AbstractItemValueCalculator {

	/** The Operation Clock of the software component. */
	private IOption operationClock;
	
	/** The Clock Division of the selection for the Count Clock option. */
	private IOption clockDivision;
	
	/** The input socket of the fCLK. */
	private IInputSocket inputClock;
	
	/**
	 * fCLK, Operation Clock and Clock Source all feed the actual value. A change to any one of
	 * them must rerun the calculation.
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		
		// access Operation Clock input socket
		inputClock = optionSource.getInputSocket(IP2Constants.INPUTSOCKET_FCLK);
		registerCalculateTrigger(inputClock);
		
		// access the option
		operationClock = optionSource.getOption(IP2Constants.OPTION_OPERATION_CLOCK);
		registerCalculateTrigger(operationClock);
		
		clockDivision = optionSource.getOption(IP2Constants.OPTION_COUNTING_CLOCK);
		registerCalculateTrigger(clockDivision);
	}
	
	@Override
	protected void calculateInput() {
		//do nothing.
	}
	
	@Override
	protected void calculateRegisterValue() {
		//do nothing.
	}
	
	@Override
	protected void calculateActualInput() {
		// The unboxing throws NullPointerException if the socket holds no value.
		double clock = (Double)inputClock.getValue();
		// The divisor is parsed from the selected Clock Source item's input text. Non-numeric text
		// throws NumberFormatException.
		double divide = Double.parseDouble(clockDivision.getSelection().getInput());
		// Example: a clock of 32000000 divided by 8, then by 1000, gives 4000. It is stored as
		// "4000.000" after half-up rounding to three decimals.
		double actualInput = clock / divide / 1000;
		setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 3));
	}
}
