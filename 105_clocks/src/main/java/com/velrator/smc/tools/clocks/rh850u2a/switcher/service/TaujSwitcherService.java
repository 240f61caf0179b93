/*
 * Holds the TAUJ switcher and ckdivmd option items. It divides a frequency by the ckdivmd divisor
 * only while the switcher selects "ppllckswitcher_tauswitcher".
 */
package com.velrator.smc.tools.clocks.rh850u2a.switcher.service;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;

import javafx.scene.Parent;

public class TaujSwitcherService extends Parent {
	private OptionItem taujSwitcher;
	private OptionItem ckvidmSelection;

	/**
	 * Must run before getOutputValue, or the null fields throw NullPointerException.
	 */
	public void setOptionService(OptionService optionService) {
		this.taujSwitcher = optionService.getOptionItem("tauswitcher");
		this.ckvidmSelection = optionService.getOptionItem("ckdivmd");
	}

	public double getOutputValue(double originValue) {
		if ("ppllckswitcher_tauswitcher".equals(this.taujSwitcher.getSelection())) {
			return getOutputValueAccordingCkdivmd(originValue);
		}
		return originValue;
	}

	/**
	 * ckdivmd_11 divides by 10, ckdivmd_10 by 8 and ckdivmd_0X by 6. For example, 160 with
	 * ckdivmd_10 gives 20.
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
