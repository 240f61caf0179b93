package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * Recalculates the timn min/max and the counting clock whenever fCLK, the operation clock or the
 * counting clock changes.
 */
public class ClockPromptCalculator extends AbstractItemValueCalculator {

	private int regMinValue = 0;
	private int regMaxValue = 0xffff;
	private IInputSocket inputClock;
	private IOption clockDivision;
	
	private String minValue;
	private String maxValue;

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#registerCalculateTriggers()
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		//register handler for fCLK changed 
		inputClock = optionSource.getInputSocket(IP2Constants.INPUTSOCKET_FCLK);
		registerCalculateTrigger(inputClock);
		
		//register handler for operation clock changed 
		IOption operationClock = optionSource.getOption(IP2Constants.OPTION_OPERATION_CLOCK);
		registerCalculateTrigger(operationClock);
		
		//register handler for counting clock changed 
		clockDivision = optionSource.getOption(IP2Constants.OPTION_COUNTING_CLOCK);
		registerCalculateTrigger(clockDivision);
	}

	
	protected void calculateInput() {
		return;
	}

	protected void calculateRegisterValue() {
		return;
	}

	protected void calculateActualInput() {
		double clock = (Double) inputClock.getValue();
		// The divisor is parsed from the selected counting clock's input text, which must be
		// numeric.
		double divide = Double.parseDouble(clockDivision.getSelection().getInput());
		
		double minValue = 0;
		double maxValue = 0;
		double actualInput = 0;
		
		// if clock source effective, calculate the min/max value of timn
		if (getEffective()) {
			// Example: clock 32,000,000 and divide 1 give min 0.03125 -> "0.032", max 4.096 and
			// actual "32000.000"; if not effective, all three are 0.
			minValue = (this.regMinValue + 1)*1000000/(clock/divide);
			// (0xffff + 1) * 2 * 1000 = 131,072,000 is computed as an int before the division, so
			// a much larger regMaxValue would overflow.
			maxValue = (this.regMaxValue + 1)*2*1000/(clock/divide);
			actualInput = (clock/divide)/1000;
		}
		
		// set calculated min/max value into text
		// round up to 3 decimals
		setMinValue(doubleToString(minValue, RoundingMode.UP, 3));
		// round down to 6 decimals
		setMaxValue(doubleToString(maxValue, RoundingMode.DOWN, 6));
		// round half up to 3 decimals
		setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 3));
	}
	
	protected boolean getEffective(){
		
		boolean isEffective = false; 
		
		double clock = (Double) inputClock.getValue();
		// A zero fCLK is never effective, which keeps the divisions from dividing by zero; an
		// exception during the lookup also means not effective.
		if (clock != 0) {
			try {
				isEffective = inputClock.getInput(inputClock.getSelection()).getEffective();
			} catch (Exception e) {
				isEffective = false;
			}
		}
		
		return isEffective;
	}
	

	/**
	 * Set the min value of the timn field if it is not null and has changed.
	 * 
	 * @param currentMin
	 *            the string value to set as min value.
	 */
	private void setMinValue(String currentMin) {
		
		// Null keeps the previous value.
		if (null == currentMin) {
			return;
		}

		if (currentMin.equals(this.minValue)) {
			return;
		}

		this.minValue = currentMin;
	}

	/**
	 * Set the max value of the timn field if it is not null and has changed.
	 * 
	 * @param currentMax
	 *            the string value to set as max value.
	 */
	private void setMaxValue(String currentMax) {

		if (null == currentMax) {
			return;
		}

		if (currentMax.equals(this.maxValue)) {
			return;
		}

		this.maxValue = currentMax;
	}
	
	public String getMinValue() {
		return minValue;
	}

	public String getMaxValue() {
		return maxValue;
	}
}
