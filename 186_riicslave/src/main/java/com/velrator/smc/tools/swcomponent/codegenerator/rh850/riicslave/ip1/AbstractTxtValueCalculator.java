/*
 * Base calculator for integer text items. calculateInput first has the subclass fill
 * rangeMaxDefault and rangeMinDefault, then hands the item's input and those bounds to
 * calculateIntInput. The register value is the input cast to long.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

/**
 * IntItemValueCalculator.
 */
public abstract class AbstractTxtValueCalculator extends AbstractItemValueCalculator {

	protected int rangeMaxDefault;
	protected int rangeMinDefault;

	@Override
	protected void calculateInput() {

		//设置默认范围
		setRangeDefaultValue();
		
		calculateIntInput(getItem().getInput(), this.rangeMaxDefault, this.rangeMinDefault);
	}

	@Override
	protected void calculateActualInput() {

	}

	@Override
	protected void calculateRegisterValue() {
		setRegisterValue((long) getInput());
	}
	
	protected abstract void setRangeDefaultValue();
}
