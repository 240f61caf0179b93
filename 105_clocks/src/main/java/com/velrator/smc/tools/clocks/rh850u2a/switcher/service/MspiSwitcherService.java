/*
 * Holds the MSPI switcher and ckdivmd option items. It divides a frequency by the ckdivmd divisor
 * only while the switcher selects "ppllckswitcher_mspicswitcher".
 */
package com.velrator.smc.tools.clocks.rh850u2a.switcher.service;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;

import javafx.scene.Parent;

public class MspiSwitcherService extends Parent {
	private OptionItem mspiSwitcher;
	private OptionItem ckvidmSelection;

	/**
	 * Must run before getOutputValue, or the null fields throw NullPointerException.
	 */
	public void setOptionService(OptionService optionService) {
		this.mspiSwitcher = optionService.getOptionItem("mspicswitcher");
		this.ckvidmSelection = optionService.getOptionItem("ckdivmd");
	}

	public double getOutputValue(double originValue) {
		if ("ppllckswitcher_mspicswitcher".equals(this.mspiSwitcher.getSelection())) {
			return getOutputValueAccordingCkdivmd(originValue);
		}
		return originValue;
	}

	/**
	 * ckdivmd_11 divides by 10, ckdivmd_10 by 8 and ckdivmd_0X by 6. For example, 300 with
	 * ckdivmd_0X gives 50; other selections leave the value unchanged.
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
}
