/*
 * Integer item calculator whose input is checked against a [minValue, maxValue] range set by the
 * subclass, with that input used unchanged as the register value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

public abstract class AbstractADCItemValueCalculator extends AbstractItemValueCalculator {
	protected int minValue;
	protected int maxValue;
	
	public AbstractADCItemValueCalculator() {
		super();
		// The subclass hook runs inside this constructor, so an override must not depend on its
		// own instance fields, which are not yet initialized.
		initRangeValue();
	}

	protected void calculateInput() {
		calculateIntInput(getItem().getInput(), maxValue, minValue);
	}

	protected void calculateRegisterValue() {
		// The register value is the input widened to long; for example, input 100 gives register
		// value 100.
		setRegisterValue((long) getInput());
	}

	protected void calculateActualInput() {
		//Nothing to do;
	}
	
	//To be override for special calculation;
	protected abstract void initRangeValue();

}
