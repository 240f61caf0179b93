/*
 * Fixes the allowed range for the matchValue item of the AccumulationMatchValue option at 0 to 31.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.AbstractSlaveTxtValueCalculator;

public class U2BMatchValueStingCalculator extends AbstractSlaveTxtValueCalculator {

	
	@Override
	protected void setRangeDefaultValue() {
		rangeMinDefault = 0;
		rangeMaxDefault = 31;
	}

	@Override
	protected void setRangeValue() {
		// With no control item yet, the current range fields stay as they were. Only the defaults
		// are in place.
		if(ctrlItem == null) {
			return;
		}
		// Copies the fixed defaults, so the range never depends on other settings.
		rangeMin = this.rangeMinDefault;
		rangeMax = this.rangeMaxDefault;
	}

	
	@Override
	protected String getCtrlOptId() {
		return "AccumulationMatchValue"; //$NON-NLS-1$
	}

	@Override
	protected String getCtrlItemId() {
		return "matchValue"; //$NON-NLS-1$
	}
}
