package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * Integer input validated against minValue and maxValue, which the subclass adjusts from the
 * master text on each calculation.
 */
public abstract class AbstractSlavePartCalculator extends AbstractItemValueCalculator {

	protected int minValue;
	protected int maxValue;
	protected int minDefaultValue;
	protected int maxDefaultValue;
	protected IOption optMasterTxt;
	protected IDynamicItem itmMasterTxt;
	
	@Override
	protected void registerCalculateTriggers() 
	{
		super.registerCalculateTriggers();
		// The default range is fetched once, when triggers are registered, not on every
		// calculation.
		getDefaultRange();
	}
	
	/**
	 * Get default range
	 */
	protected abstract void getDefaultRange();

	/**
	 * @see Get Text of Master Part Section ID
	 * @param cmpType
	 * @return
	 */
	protected abstract String getOptMasterPartID(String cmpType);

	/**
	 * @see Get Text of Master Part Section ID
	 * @param cmpType
	 * @return
	 */
	protected abstract String getItmMasterPartID(String cmpType);

	/**
	 * Validate format and range for Input Text.
	 */
	protected void calculateInput() {

		// Must update minValue and maxValue before validation reads them.
		setChangedValue();
		// Maximum first, then minimum.
		calculateIntInput(this.getItem().getInput(), maxValue, minValue);
	}

	/**
	 * Set max and min value for changing by Master Text.
	 */
	protected abstract void setChangedValue();

	/**
	 * @see Actual value = Input value
	 */
	protected void calculateRegisterValue() 
	{
    	// The register value equals the input, with no scaling.
    	this.setRegisterValue((long)getInput());
	}

}
