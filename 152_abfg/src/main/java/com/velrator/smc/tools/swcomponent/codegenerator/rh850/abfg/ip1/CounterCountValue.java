/*
 * Counter calculator whose bounds, min 1 and max 15, are set when triggers register rather than in
 * setRangeDefaultValue, which is empty.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.abfg.ip1;

public class CounterCountValue extends AbstractMasterTxtValueCalculator {
	
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		setRangeValueByChip();
	}

	@Override
	protected void setRangeDefaultValue() {
	}
	
	private void setRangeValueByChip() {
		rangeMinDefault = IP1Constants.VIR_MIN_DEFAULT;
		rangeMaxDefault = IP1Constants.VIR_MAX_DEFAULT;
	}
	
}
