/*
 * Sets the per-channel option pattern th[#m] after super.initialize, but sets no item id, so the
 * inherited itemId is used.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

public class THGrpStartSettingCondition extends THScanGrpStingCondition {

	@Override
	public void initialize(String parameter) {
		super.initialize(parameter);
		this.optId = "th[#m]";
	}

}
