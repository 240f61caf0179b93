/*
 * Same as the group A variant, but matches item "gprB" in options th0, th1 and so on.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

public class THGrpBStartSettingCondition extends THScanGrpStingCondition {

	public THGrpBStartSettingCondition() {
		super();
	}

	@Override
	public void initialize(String parameter) {
		super.initialize(parameter);
		this.optId = "th[#m]";
		this.itemId = "gprB";
	}
}
