/*
 * Keeps the start-pointer value within 0 to 63. The defaults are assigned after the base class
 * registers its calculation triggers, not in setRangeDefaultValue.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.AbstractMasterTxtValueCalculator;

public class U2AStartPointerValueCalculator extends AbstractMasterTxtValueCalculator {
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		// This runs after super.registerCalculateTriggers(), so the defaults are assigned only
		// once the base registration has finished.
		this.setRangeValueByChip();
	}

	@Override
	protected void setRangeDefaultValue() {
		// Defaults are set in setRangeValueByChip().
	}

	private void setRangeValueByChip() {
		this.rangeMinDefault = 0;
		this.rangeMaxDefault = 63;
	}
}
