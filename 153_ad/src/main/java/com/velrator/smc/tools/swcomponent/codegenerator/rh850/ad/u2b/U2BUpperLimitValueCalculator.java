/*
 * Sets the U2B default range for this master text value to 0x00000000 through 0x00007FFE, that is
 * 0 to 32766.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.AbstractMasterTxtValueCalculator;

public class U2BUpperLimitValueCalculator  extends AbstractMasterTxtValueCalculator{

	@Override
	protected void setRangeDefaultValue() {
		rangeMinDefault = 0x00000000;
		rangeMaxDefault = 0x00007FFE;
	}
}
