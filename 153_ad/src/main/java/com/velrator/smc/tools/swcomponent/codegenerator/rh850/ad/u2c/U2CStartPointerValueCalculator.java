/*
 * Fixes the allowed start pointer value range to 0 through 63. setRangeDefaultValue is overridden
 * to do nothing, so these bounds come only from setRangeValueByChip.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.AbstractMasterTxtValueCalculator;

public class U2CStartPointerValueCalculator extends AbstractMasterTxtValueCalculator{

	@Override
    protected void registerCalculateTriggers() {
		// The range fields are assigned after the base registration has run.
		super.registerCalculateTriggers();
        setRangeValueByChip();
    }
    
	@Override
	protected void setRangeDefaultValue() {
		//range is set in setRangeValueByChip
	}

	private void setRangeValueByChip() {
		rangeMinDefault = 0;
		rangeMaxDefault = 63;
	}
}
