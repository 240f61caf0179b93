/*
 * A switcher whose output frequency is a quarter of the inherited value while its first radio
 * button is selected.
 */
package com.velrator.smc.tools.clocks.rh850f1km.s4;

import com.velrator.smc.tools.clocks.common.controller.SwitcherController;

public class FoutSwitcherController extends SwitcherController {
	@Override
	public double getOutPutFrequency() {
		if (getRbOne().isSelected()) {
			return super.getOutPutFrequency() / 4;
		} else {
			return super.getOutPutFrequency();
		}
	}
}
