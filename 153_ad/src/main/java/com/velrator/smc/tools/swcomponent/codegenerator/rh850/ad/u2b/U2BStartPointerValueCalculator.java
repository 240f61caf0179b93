/*
 * Sets the default range of the start pointer text value to 0 through 63. Trigger registration is
 * passed unchanged to the base class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.AbstractMasterTxtValueCalculator;

public class U2BStartPointerValueCalculator extends AbstractMasterTxtValueCalculator {

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
	}

	@Override
	protected void setRangeDefaultValue() {
		rangeMinDefault = 0;
		rangeMaxDefault = 63;
	}
}
