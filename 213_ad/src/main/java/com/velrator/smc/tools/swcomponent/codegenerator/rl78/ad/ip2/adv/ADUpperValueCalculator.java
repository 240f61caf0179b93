/*
 * Validates the upper bound item as an integer from 1 to 255 and uses the input directly as its
 * register value; ADLowerValueCalculator reads this item to cap the lower bound.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.adv;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

public class ADUpperValueCalculator extends AbstractItemValueCalculator{

	/**
	 * The minimum of 1 keeps the lower bound's range (0 to upper minus one) from being empty.
	 */
	protected int rangeMaxDefault = 255; 
	protected int rangeMinDefault = 1;
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateActualInput()
	 */
	protected void calculateActualInput() {
		//no need to calculate
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateInput()
	 */
	protected void calculateInput() {
		calculateIntInput(getItem().getInput(), rangeMaxDefault, rangeMinDefault);
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateRegisterValue()
	 */
	protected void calculateRegisterValue() {
		this.setRegisterValue((long) getInput());
	}

}
