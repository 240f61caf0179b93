package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 *
 * Calculate measure minimum and maximum Prompt
 *
 */
public class ClockPromptCalculator extends AbstractItemValueCalculator
{
	/**
	 * the operation clock
	 */
	private IInputSocket inputClock;
	
	/**
	 * counting source clock
	 */
	private IOption clockDivision;
	
	/**
	 * minimum prompt
	 */
	private String minValue;
	
	/**
	 * maximum prompt
	 */
	private String maxValue;
	
	/**
	 * minimum register
	 */
	private int regMinValue = 0x0000;
	
	/**
	 * maximum register
	 */
	private int regMaxValue = 0xffff;
	
	@Override
	protected void registerCalculateTriggers()
	{
		super.registerCalculateTriggers();
		
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		
		inputClock = optionSource.getInputSocket(IP2Constants.INPUTSOCKET_FCLK);
		// The clock socket value must be a non-null Double, because calculateActualInput unboxes
		// it.
		registerCalculateTrigger(inputClock);
		
		IOption operationClock = optionSource.getOption(IP2Constants.OPTION_OPERATION_CLOCK);
		// The operation clock is only a trigger here; its value is never read.
		registerCalculateTrigger(operationClock);
		
		// The selected item's input must parse as a number, because it is used as the divider.
		clockDivision = optionSource.getOption(IP2Constants.OPTION_COUNTING_CLOCK);
		registerCalculateTrigger(clockDivision);
	}
	
	@Override
	protected void calculateInput()
	{
		// do nothing
	}
	
	@Override
	protected void calculateRegisterValue()
	{
		// do nothing
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateActualInput()
	 */
	@Override
	protected void calculateActualInput()
	{
		//get the clock setting value 
		double clock = (Double)inputClock.getValue();
		//Operating clock division ratio
		double divide = Double.parseDouble(clockDivision.getSelection().getInput());
		// These locals shadow the fields of the same name; the fields change only through the
		// setters below.
		double minValue = 0.0;
		double maxValue = 0.0;
		double actualInput = 0.0;
		
		// With clock 32 and divide 4 the rate is 8, so min = 1*1000000/8 = 125000, max =
		// 65536*2000/8 = 16384000, and actual = 0.008. When not effective, all three stay 0.0.
		if (getEffective()) {
			//minimum prompt
			minValue = (regMinValue + 1) * 1000000 / (clock / divide);
			//maximum prompt
			maxValue = (regMaxValue + 1) * 2 * 1000 / (clock / divide);
			//actual input
			actualInput = clock / divide / 1000;
		}
		
		// Min rounds up and max rounds down, so the shown range never goes past the computed
		// bounds.
		setMinValue(doubleToString(minValue, RoundingMode.UP, 3));
		setMaxValue(doubleToString(maxValue, RoundingMode.DOWN, 6));
		setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 3));
	}
	
	/**
	 * return the effective
	 */
	protected boolean getEffective()
	{
		//set default value
		boolean isEffective = false;
		double clock = (Double)inputClock.getValue();
		
        // A zero clock is never effective and skips the socket lookup, which also keeps the
        // formulas above from dividing by zero.
        if(clock != 0.0 )
        {
        	// Any exception while reading the selected input's state leaves the result false.
        	try
        	{
        		 //IP2 Operation Clock  state
            	 isEffective = inputClock.getInput(inputClock.getSelection()).getEffective();	
			}
        	catch (Exception e)
        	{
				//ignore
			}
		}
		return isEffective;
	}
	
	/**
	 * set minimum value
	 * @param currentMin
	 */
	private void setMinValue(String currentMin)
	{
		// A null keeps the previous text, so the label shows the last good value.
		if (currentMin == null) {
			return;
		}
		
		if (currentMin.equals(minValue))
		{
			return ;
		}
		
		minValue = currentMin;
	}
	
	/**
	 * set maximum value
	 * 
	 * @param currentMax
	 */
	private void setMaxValue(String currentMax)
	{
		if (currentMax == null) {
			return;
		}
		
		if (currentMax.equals(maxValue))
		{
			return ;
		}
		
		maxValue = currentMax;
	}
	
	/**
	 * get minimum value
	 * @return min
	 */
	public String getMinValue()
	{
		return minValue;
	}
	
	/**
	 * get maximum value
	 *
	 * @return max
	 */
	public String getMaxValue()
	{
		return maxValue;
	}
}
