/*
 * Validates an integer text field against default bounds that subclasses refresh in
 * setRangeDefaultValue before every calculation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

public abstract class AbstractMasterTxtValueCalculator extends AbstractItemValueCalculator {
	
	protected int rangeMaxDefault;
	protected int rangeMinDefault;
	
	@Override
	protected void calculateInput() {
		// The bounds are refreshed on each call, so a change to them takes effect on the next
		// calculation.
		setRangeDefaultValue();
		calculateIntInput( getItem().getInput(), rangeMaxDefault, rangeMinDefault);
	}
	
	@Override
	protected void calculateRegisterValue() {
		setRegisterValue( (long)getInput());
	}
	
	@Override
	protected void calculateActualInput() {
		
	}
	
	protected abstract void setRangeDefaultValue();

}
