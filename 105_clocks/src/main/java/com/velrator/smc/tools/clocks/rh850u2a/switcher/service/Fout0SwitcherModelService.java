/*
 * Model-side fout0 switcher. initializOptions binds the "fout0switcher" and "ckdivmd" items.
 * getOutPutFrequency passes the superclass frequency and the literal
 * "ppllckswitcher_fout0switcher" to getOutputValue, which divides by the ckdivmd divisor only when
 * the switcher selection equals that literal.
 */
package com.velrator.smc.tools.clocks.rh850u2a.switcher.service;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.service.SwitcherService;

public class Fout0SwitcherModelService extends SwitcherService {
	private OptionItem foutSwitcher;
	private OptionItem ckvidmSelection;

	public Fout0SwitcherModelService(String id) {
		super(id);
	}

	/**
	 * PPLLCK must be non-null because equals is called on it. A null or non-matching switcher
	 * selection returns the value unchanged.
	 */
	public double getOutputValue(double originValue, String PPLLCK) {
		if (PPLLCK.equals(foutSwitcher.getSelection())) {
			return getOutputValueAccordingCkdivmd(originValue);
		}
		return originValue;
	}

	/**
	 * ckdivmd_11 divides by 10, ckdivmd_10 by 8 and ckdivmd_0X by 6; for example, 480 with
	 * ckdivmd_0X gives 80. Unmatched selections leave the value as is.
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
	protected void initializOptions() {
		this.foutSwitcher = this.optionService.getOptionItem("fout0switcher");
		this.ckvidmSelection = this.optionService.getOptionItem("ckdivmd");
	}

	@Override
	public double getOutPutFrequency() {
		return getOutputValue(super.getOutPutFrequency(), "ppllckswitcher_fout0switcher");
	}
}
