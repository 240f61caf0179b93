package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * Counting clock Calculator.
 */
public class ITLCountClockActualValueCalculator extends AbstractItemValueCalculator {
	
    /** Operating Clock.*/
	private IOption operationClock;
	/** Clock Division source.*/
	private IOption clockDivision; 
	/** Operation Clock fIHP.*/
	private IInputSocket inputClockFIH; 
	/** Operation Clock fIMP.*/
	private IInputSocket inputClockFIM; 
	/** Operation Clock fMXP.*/
	private IInputSocket inputClockFMX; 
	/** Operation Clock fSXP.*/
	private IInputSocket inputClockFSXP; 
	
	/**
	 * Register calculate trigger.
	 */
	@Override
	protected void registerCalculateTriggers() {
		// The superclass registration runs first. The option and socket lookups below then use the
		// peers of this item's own option.
		super.registerCalculateTriggers();
		IAllocatableOptionSource parent = getItem().getOption().getPeers();
		// These literal ids must stay equal to IP1Constants.OPTION_ITL_OPERATION_CLOCK_0 and the
		// four INPUTSOCKET_F*P values. Otherwise the lookups return other entries than the ones
		// the interval calculators use.
		operationClock = parent.getOption("OperationClock0");
		registerCalculateTrigger(operationClock);
		clockDivision = parent.getOption(IP1Constants.OPTION_COUNTING_CLOCK);
		registerCalculateTrigger(clockDivision);
		inputClockFIH = parent.getInputSocket("OperationClockFIHP");
		registerCalculateTrigger(inputClockFIH);
		inputClockFIM = parent.getInputSocket("OperationClockFIMP");
		registerCalculateTrigger(inputClockFIM);
		inputClockFMX = parent.getInputSocket("OperationClockFMXP");
		registerCalculateTrigger(inputClockFMX);
		inputClockFSXP = parent.getInputSocket("OperationClockFSXP");
		registerCalculateTrigger(inputClockFSXP);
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

        // The socket value is scaled down by 1000 first and then divided by the counting clock
        // division. For example, a socket value of 24000 with division input "4" gives 24000 /
        // 1000 / 4 = 6.
        double value = 0.0d;
        // Get the Operation Clock
        value = getOperationClockValue();
        // Get the Clock Division source.
        value = value / Double.parseDouble(clockDivision.getSelection().getInput());
        // The result is rounded HALF_UP to 3 decimal places, the same precision
        // TAUCountClockActualValueCalculator gets from MAX_LENGTH - 3.
        setActualInput(doubleToString(value, RoundingMode.HALF_UP, 3));
	}
	
	/**
	 * Calculate the sub clock value
	 * @return sub clock value
	 */
	private double getOperationClockValue() {
		double value = 0.0d;
		// An ELCL selection, or any other id, hits the default case and leaves the value at 0, so
		// the result is 0. A socket value that is null throws NullPointerException on unboxing. A
		// value that is not a Double throws ClassCastException.
		switch (operationClock.getSelection().getId()) {
		case IP1Constants.ITEM_FIHP:
			value = (Double) inputClockFIH.getValue();
			break;
		case IP1Constants.ITEM_FIMP:
			value = (Double) inputClockFIM.getValue();
			break;
		case IP1Constants.ITEM_FMXP:
			value = (Double) inputClockFMX.getValue();
			break;
		case IP1Constants.ITEM_FSXP:
            value = (Double) inputClockFSXP.getValue();
            break;
		default:
			break;
		}
		// Set unit according user manual
		value /= 1000.0d;
		return value;
	}

}
