/*
 * Stores the switcher input, but an input of exactly 10000 is replaced by 200000.0. Any other
 * input, including NaN, passes through unchanged.
 */
package com.velrator.smc.tools.clocks.rh850u2a.switcher;

import com.velrator.smc.tools.clocks.common.controller.SwitcherController;

public class ExclkSwitcherController extends SwitcherController {
	@Override
	public void setInputValue(double inputValue) {
		if (Math.abs(10000 - inputValue) <= 0)
			super.setInputValue(200000.0);
		else
			super.setInputValue(inputValue);
	}
}
