/*
 * Checks the divider value entered for the item, derives the register value from it and sets the
 * value shown as actually used. Each step depends on whether the input edge option selects both
 * edges. registerCalculateTriggers must run first, since it fetches the edge option the other
 * methods read and registers it so a change re-runs the calculation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class DividerValueCalculator extends AbstractItemValueCalculator
{
	
	private IOption optInputEdgeSelect;

	private static final int DOUBLE = 2;
    private static final int DATA_REGISTER_MIN = 0;
    private static final int DATA_REGISTER_MAX = 65535;

	@Override
    protected void registerCalculateTriggers()
	{
		super.registerCalculateTriggers();
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		optInputEdgeSelect = optionSource.getOption(IP2Constants.OPTION_INPUT_EDGE);
		registerCalculateTrigger(optInputEdgeSelect);
	}	
	// ------------------------------------------------------------------------
	
	protected void calculateInput()
	{
		IItem item = getItem();
		
		int minValue;
		int maxValue;
		
		// Both edges allow 1 to 65536. A single edge allows 2 to 131072, twice that range, because
		// the register value is halved below.
		if ( optInputEdgeSelect.isActive(IP2Constants.ITEM_BOTH_EDGE) )
		{
			minValue = 1;
			maxValue = (DATA_REGISTER_MAX + 1);
		}
		else
		{
			minValue = 2;
			maxValue = (DATA_REGISTER_MAX + 1) * DOUBLE;
		}
		// The arguments are passed as maximum, then minimum.
		calculateIntInput(item.getInput(), maxValue, minValue);
	}
	
	protected void calculateRegisterValue()
	{
		double input = getInput();
	    long regValue;
	    
	    if ( optInputEdgeSelect.isActive(IP2Constants.ITEM_BOTH_EDGE) )
	    {
	    	 regValue = (long) ( ( input ) - 1 );
	    }
	    else
	    {
	    	 // Example: single edge with input 10 gives 10/2-1 = 4, and both edges with 10 gives
	    	 // 9. An odd single-edge input of 11 gives 4.5, which truncates to 4 and matches the
	    	 // actual value of 10 shown below.
	    	 regValue = (long) ( (input / DOUBLE) - 1 );
	    }
	    setRegisterValue(regValue);
	}

	protected void calculateActualInput()
	{
		double input = getInput();
		
		if ( optInputEdgeSelect.isActive(IP2Constants.ITEM_BOTH_EDGE) )
		{
			// With both edges the entered value is shown unchanged, truncated to an integer.
			setActualInput(Integer.toString((int)input));
		}
		else
		{
			// single edge: an odd divider is shown rounded down to the even value
			if( ( (int)input ) % 2 != 0 )
			{
				double actualValue = input - 1;
				setActualInput(Integer.toString((int)actualValue));
			}
			else
			{
				setActualInput(Integer.toString((int)input));
			}
		}
	}

}
