/*
 * Makes the channel scan condition look for item "gprA" in options th0, th1 and so on.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

public class THGrpAStartSettingCondition extends THScanGrpStingCondition {

	public THGrpAStartSettingCondition() {
		super();
	}

	@Override
	public void initialize(String parameter) {
		super.initialize(parameter);
		this.optId = "th[#m]";
		this.itemId = "gprA";
	}

}
