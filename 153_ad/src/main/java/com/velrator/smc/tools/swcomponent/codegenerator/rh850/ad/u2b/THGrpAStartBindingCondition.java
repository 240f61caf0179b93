/*
 * Binding condition that sets its option-id template to "th[#m]A" after the base initialization.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

public class THGrpAStartBindingCondition extends THScanGrpBdingCondition {
	@Override
	public void initialize(String source) {
		super.initialize(source);
		this.optId = "th[#m]A";
	}
}
