package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

/**
 * Calculate the AD channel item value, such as register value, actual value,
 * input value and so on
 */
public abstract class AbstractADCItemValueCalculator extends
		AbstractItemValueCalculator {

	protected int minValue;
	protected int maxValue;

	public AbstractADCItemValueCalculator() {
		// An overridable method is called during construction. Subclass instance fields are still
		// unset at this point, so subclasses must only assign the limits here.
		initRangeValue();
	}

	@Override
	protected void calculateActualInput() {

	}

	@Override
	protected void calculateInput() 
	{
		// Note the argument order: the maximum comes before the minimum.
		calculateIntInput(getItem().getInput(), maxValue, minValue);
	}

	@Override
	protected void calculateRegisterValue() {
		// The register value is the validated input, unchanged.
		setRegisterValue((long) getInput());

	}

	/**
	 * Init range max and min value
	 */
	abstract protected void initRangeValue();
}
