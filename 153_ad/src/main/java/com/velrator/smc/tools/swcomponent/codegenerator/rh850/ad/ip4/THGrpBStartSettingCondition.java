/*
 * Narrows the inherited scan-group start condition to item gprB, checked on each option named by
 * th[#m] with [#m] set to a channel index.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

public class THGrpBStartSettingCondition extends THScanGrpStingCondition {

	@Override
	public void initialize(String parameter) {
		super.initialize(parameter);
		this.optId = "th[#m]";
		this.itemId = "gprB";
	}

}
