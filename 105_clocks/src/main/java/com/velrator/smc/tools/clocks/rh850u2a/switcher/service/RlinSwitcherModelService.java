/*
 * Model-side RLIN clock switcher. initializOptions binds the switcher, ckdivmd and "rlin_divider1"
 * items. getOutPutFrequency returns the superclass frequency, divided by the ckdivmd divisor while
 * the switcher selects "ppllckswitcher_rlinswitcher".
 */
package com.velrator.smc.tools.clocks.rh850u2a.switcher.service;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.service.SwitcherService;

public class RlinSwitcherModelService extends SwitcherService {
	private OptionItem rlinSwitcher;
	private OptionItem ckvidmSelection;
	private OptionItem divider;

	public RlinSwitcherModelService(String id) {
		super(id);
	}

	@Override
	protected void initializOptions() {
		this.rlinSwitcher = this.optionService.getOptionItem("rlinswitcher");
		this.ckvidmSelection = this.optionService.getOptionItem("ckdivmd");
		this.divider = this.optionService.getOptionItem("rlin_divider1");
	}

	/**
	 * Each call also sets the divider item's enabled state: it is disabled while the PPLL source
	 * is selected and enabled otherwise. Reading the output therefore changes option state as well
	 * as computing the value.
	 */
	public double getOutputValue(double originValue) {
		if ("ppllckswitcher_rlinswitcher".equals(this.rlinSwitcher.getSelection())) {
			this.divider.setEnable(false);
			return getOutputValueAccordingCkdivmd(originValue);
		}
		this.divider.setEnable(true);
		return originValue;
	}

	/**
	 * ckdivmd_11 divides by 10, ckdivmd_10 by 8 and ckdivmd_0X by 6. For example, 480 with
	 * ckdivmd_11 gives 48; unmatched selections leave the value unchanged.
	 */
	private double getOutputValueAccordingCkdivmd(double originValue) {
		if ("ckdivmd_11".equals(this.ckvidmSelection.getSelection())) {
			originValue /= 10;
		}
		if ("ckdivmd_10".equals(this.ckvidmSelection.getSelection())) {
			originValue /= 8;
		}
		if ("ckdivmd_0X".equals(this.ckvidmSelection.getSelection())) {
			originValue /= 6;
		}
		return originValue;
	}

	@Override
	public double getOutPutFrequency() {
		return getOutputValue(super.getOutPutFrequency());
	}
}
