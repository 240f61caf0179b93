/*
 * Model-side external clock switcher that stores its input, but replaces an input of exactly 10000
 * with 200000.0.
 */
package com.velrator.smc.tools.clocks.rh850u2a.switcher.service;

import com.velrator.smc.tools.clocks.service.SwitcherService;

public class ExclkSwitcherModelService extends SwitcherService {
	public ExclkSwitcherModelService(String id) {
		super(id);
	}

	@Override
	public void setInputValue(double value) {
		// The absolute difference is never negative, so this branch runs only on exact equality
		// with 10000.
		if (Math.abs(10000 - value) <= 0)
			super.setInputValue(200000.0);
		else
			super.setInputValue(value);
	}
}
