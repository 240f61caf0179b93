/*
 * Model-side TAUJ clock switcher. initializOptions binds the "tauswitcher" and "ckdivmd" items.
 * getOutPutFrequency divides the superclass frequency by the ckdivmd divisor only while the
 * switcher selects "ppllckswitcher_tauswitcher".
 */
package com.velrator.smc.tools.clocks.rh850u2a.switcher.service;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.service.SwitcherService;

public class TaujSwitcherModelService extends SwitcherService {
	private OptionItem taujSwitcher;
	private OptionItem ckvidmSelection;

	public TaujSwitcherModelService(String id) {
		super(id);
	}

	@Override
	protected void initializOptions() {
		this.taujSwitcher = this.optionService.getOptionItem("tauswitcher");
		this.ckvidmSelection = this.optionService.getOptionItem("ckdivmd");
	}

	/**
	 * Relies on initializOptions having filled both fields; a null or other switcher selection
	 * returns the input unchanged.
	 */
	public double getOutputValue(double originValue) {
		if ("ppllckswitcher_tauswitcher".equals(this.taujSwitcher.getSelection())) {
			return getOutputValueAccordingCkdivmd(originValue);
		}
		return originValue;
	}

	/**
	 * ckdivmd_11 divides by 10, ckdivmd_10 by 8 and ckdivmd_0X by 6. For example, 240 with
	 * ckdivmd_0X gives 40; other selections leave the value unchanged.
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
