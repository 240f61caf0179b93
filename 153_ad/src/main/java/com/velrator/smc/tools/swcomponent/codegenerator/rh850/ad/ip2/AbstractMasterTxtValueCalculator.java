/*
 * Integer item calculator whose input is checked against a default range that the subclass sets
 * just before each calculation. The input is used unchanged as the register value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

public abstract class AbstractMasterTxtValueCalculator extends AbstractItemValueCalculator {
	protected int rangeMaxDefault;
	protected int rangeMinDefault;
	
	protected void calculateInput() {
		// The range fields are refreshed on every call, so they must be set by this hook before
		// calculateIntInput reads them on the next line.
		setRangeDefaultValue();
		calculateIntInput(getItem().getInput(), rangeMaxDefault, rangeMinDefault);
	}

	protected void calculateRegisterValue() {
		setRegisterValue((long) getInput());
	}

	protected void calculateActualInput() {
		// do nothing;
	}

	protected abstract void setRangeDefaultValue();
}
