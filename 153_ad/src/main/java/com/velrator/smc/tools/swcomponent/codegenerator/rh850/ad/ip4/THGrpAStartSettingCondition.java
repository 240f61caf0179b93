/*
 * Narrows the inherited scan-group start condition to item gprA, checked on each option named by
 * th[#m] with [#m] set to a channel index.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

public class THGrpAStartSettingCondition extends THScanGrpStingCondition {

	@Override
	public void initialize(String parameter) {
		super.initialize(parameter);
		this.optId = "th[#m]";
		this.itemId = "gprA";
	}

}
