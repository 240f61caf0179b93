/*
 * Sets the parent's default text value range to 0 through 65535, the full unsigned 16-bit span.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.AbstractMasterTxtValueCalculator;

public class U2AUpperLimitValueCalculator extends AbstractMasterTxtValueCalculator {

	@Override
	protected void setRangeDefaultValue() {
		rangeMinDefault = 0;
		rangeMaxDefault = 65535;	
	}

}
