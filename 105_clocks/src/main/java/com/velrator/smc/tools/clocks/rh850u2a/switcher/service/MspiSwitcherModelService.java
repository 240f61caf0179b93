/*
 * Model-side MSPI clock switcher. initializOptions binds the "mspicswitcher" and "ckdivmd" items
 * and then runs the superclass option setup. getOutPutFrequency divides the superclass frequency
 * by the ckdivmd divisor only while the switcher selects "ppllckswitcher_mspicswitcher".
 */
package com.velrator.smc.tools.clocks.rh850u2a.switcher.service;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.service.SwitcherService;

public class MspiSwitcherModelService extends SwitcherService {
	private OptionItem mspiSwitcher;
	private OptionItem ckvidmSelection;

	public MspiSwitcherModelService(String id) {
		super(id);
	}

	/**
	 * Its own lookups happen before the superclass setup, so both fields are set by the time that
	 * setup returns.
	 */
	@Override
	protected void initializOptions() {
		this.mspiSwitcher = this.optionService.getOptionItem("mspicswitcher");
		this.ckvidmSelection = this.optionService.getOptionItem("ckdivmd");
		super.initializOptions();
	}

	/**
	 * A null or other switcher selection returns the input unchanged.
	 */
	public double getOutputValue(double originValue) {
		if ("ppllckswitcher_mspicswitcher".equals(this.mspiSwitcher.getSelection())) {
			return getOutputValueAccordingCkdivmd(originValue);
		}
		return originValue;
	}

	/**
	 * ckdivmd_11 divides by 10, ckdivmd_10 by 8 and ckdivmd_0X by 6; for example, 480 with
	 * ckdivmd_10 gives 60. Any other selection leaves the value unchanged.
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
