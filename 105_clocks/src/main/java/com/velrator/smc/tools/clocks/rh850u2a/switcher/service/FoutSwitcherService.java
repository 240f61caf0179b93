/*
 * Shared by both fout controllers: the option id passed to setOptionService chooses which switcher
 * item is read. getOutputValue divides by the ckdivmd divisor only when that item's selection
 * equals the literal the caller supplies.
 */
package com.velrator.smc.tools.clocks.rh850u2a.switcher.service;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;

import javafx.scene.Parent;

public class FoutSwitcherService extends Parent {
	private OptionItem foutSwitcher;
	private OptionItem ckvidmSelection;

	/**
	 * Must run before getOutputValue, or the null fields throw NullPointerException.
	 */
	public void setOptionService(OptionService optionService, String optionId) {
		this.foutSwitcher = optionService.getOptionItem(optionId);
		this.ckvidmSelection = optionService.getOptionItem("ckdivmd");
	}

	/**
	 * PPLLCK must be non-null; a non-matching selection returns the input untouched.
	 */
	public double getOutputValue(double originValue, String PPLLCK) {
		if (PPLLCK.equals(this.foutSwitcher.getSelection())) {
			return getOutputValueAccordingCkdivmd(originValue);
		}
		return originValue;
	}

	/**
	 * ckdivmd_11 divides by 10, ckdivmd_10 by 8 and ckdivmd_0X by 6. For example, 600 with
	 * ckdivmd_11 gives 60.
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
