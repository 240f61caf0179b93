/*
 * Sets the U2C upper-limit range defaults to 0 through 65535, the full unsigned 16-bit span.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.AbstractMasterTxtValueCalculator;

public class U2CUpperLimitValueCalculator extends AbstractMasterTxtValueCalculator {

	
	protected void setRangeDefaultValue()
	{
		rangeMinDefault = 0;
		rangeMaxDefault = 65535;
	}
}
