/*
 * Reports the switcher's output frequency divided by four when the first button is selected, and
 * unchanged otherwise.
 */
package com.velrator.smc.tools.clocks.rh850f1km.s2;

import com.velrator.smc.tools.clocks.common.controller.SwitcherController;

/**
 * The fout sources switcherController class
 */
public class FoutSwitcherController extends SwitcherController {

	@Override
	public double getOutPutFrequency() {
		if (getRbOne().isSelected()) {
			return super.getOutPutFrequency()/4.0;
		}

		return super.getOutPutFrequency();
	}

}
