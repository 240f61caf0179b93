/*
 * Validates an integer item against a fixed range that subclasses set once in initRangeValue, and
 * uses the input itself as the register value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

public abstract class AbstractADCItemValueCalculator extends AbstractItemValueCalculator {
	
	protected int minValue;
	protected int maxValue;

	public AbstractADCItemValueCalculator() {
		// calculateInput reads minValue and maxValue, so initRangeValue has to assign both.
		initRangeValue();
	}
	
	@Override
	protected void calculateInput() {
		// The bounds are passed max first, then min.
		calculateIntInput( getItem().getInput(), maxValue, minValue);
	}
	
	@Override
	protected void calculateRegisterValue() {
		setRegisterValue( (long)getInput());
	}
	
	@Override
	protected void calculateActualInput() {
		
	}
	
	protected abstract void initRangeValue();

}
