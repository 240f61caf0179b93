/*
 * Works out the counting clock prompt: the divided clock value and the minimum and maximum
 * measurable interval. These are recomputed whenever the fCLK socket, the operation clock or the
 * counting clock changes. registerCalculateTriggers stores the socket and the counting clock
 * option that calculateActualInput later reads, so it must run first. LabelTextBindingToRange
 * reads the results through getActualInput, getMinValue and getMaxValue.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class ClockPromptCalculator extends AbstractItemValueCalculator {
	
	private IInputSocket inputClock;  
	private IOption clockDivision;
	private String minValue;
	private String maxValue;
	
	private int regMinValue = 0x0000;
	/**
	 * With the +1 in calculateActualInput these give counts of 1 and 65536; 65536 * 2 * 1000 =
	 * 131,072,000 still fits in an int before the division in double.
	 */
	private int regMaxValue = 0xFFFF;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();

		inputClock = optionSource.getInputSocket(IP1Constants.INPUTSOCKET_FCLK);
		registerCalculateTrigger(inputClock);
		
		// Only registered as a trigger; its value is not read in this class.
		IOption operationClock = optionSource.getOption(IP1Constants.OPTION_OPERATION_CLOCK);
		registerCalculateTrigger(operationClock);
	
		clockDivision = optionSource.getOption(IP1Constants.OPTION_COUNTING_CLOCK);
		registerCalculateTrigger(clockDivision);
	}

	@Override
	protected void calculateInput() {
		// do nothing;
	}

	@Override
	protected void calculateRegisterValue() {
		// do nothing;
	}

	@Override
	protected void calculateActualInput() {
		double clock = (Double) inputClock.getValue();
		double divide = Double.parseDouble(clockDivision.getSelection().getInput());
		
		double actualMinValue = 0.0;
		double actualMaxValue = 0.0;
		double inputClockValue = 0.0;
		// A zero or ineffective clock leaves all three values at 0.0, which avoids an infinite
		// result from dividing by a zero clock.
		if (getEffective())
		{
			// Example: clock 32000000 and divide 1 give min 1000000 / 32000000 = 0.03125, shown as
			// 0.032; max 131072000 / 32000000 = 4.096; and actual input 32000.
			actualMinValue = (regMinValue + 1) * 1000000 / (clock / divide);
			actualMaxValue = (regMaxValue + 1) * 2 * 1000 / (clock / divide);
			inputClockValue = clock / divide / 1000.0;
		}
		
		// Rounding the minimum up and the maximum down keeps the shown range inside the computed
		// one.
		setMinValue(doubleToString(actualMinValue, RoundingMode.UP, 3));
		setMaxValue(doubleToString(actualMaxValue, RoundingMode.DOWN, 6));
		setActualInput(doubleToString(inputClockValue, RoundingMode.HALF_UP, 3));
		
	}
	
	/**
	 * Checks whether the selected input clock is non-zero and effective.
	 * @return true if the input clock is effective
	 */
	protected boolean getEffective()
	{		
		boolean isEffective = false;
		double clock = (Double) inputClock.getValue();
		if (clock != 0.0)
		{
			try {
				isEffective = inputClock.getInput(inputClock.getSelection()).getEffective();
			} catch (Exception e) {
			}
		}
		
		return isEffective;
	}

	private void setMinValue(String currentMin) {
		if (currentMin == null) {
			return;
		}
		if (currentMin.equals(minValue)) {
			return;
		}
		this.minValue = currentMin;

	}

	private void setMaxValue(String currentMax) {
		if (currentMax == null) {
			return;
		}
		if (currentMax.equals(maxValue)) {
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
