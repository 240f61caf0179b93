/*
 * Base class for calculators of an integer item input that is bounded only by fixed default
 * limits. calculateInput first has the subclass fill rangeMinDefault and rangeMaxDefault, then
 * checks the input against them. The register value is the input itself, widened to long.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.normal;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

public abstract class AbstractMasterTxtValueCalculator extends AbstractItemValueCalculator {

	/**
	 * Range Default Min Value
	 */
	protected int rangeMinDefault;

	/**
	 * Range Default Max Value
	 */
	protected int rangeMaxDefault;

	@Override
	protected void calculateInput() {
		setRangeDefaultValue();

		// The bounds are passed with the maximum first, then the minimum.
		calculateIntInput(getItem().getInput(), rangeMaxDefault, rangeMinDefault);
	}

	@Override
	protected void calculateActualInput() {
		// Do nothing;
	}

	@Override
	protected void calculateRegisterValue() {
		setRegisterValue((long) getInput());
	}

	protected abstract void setRangeDefaultValue();
}
