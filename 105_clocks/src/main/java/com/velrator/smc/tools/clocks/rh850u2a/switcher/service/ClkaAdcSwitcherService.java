/*
 * Holds the two option items the ADC clock depends on. It divides a frequency by 20, 16 or 12
 * according to the ckdivmd selection, but only while the source option selects the PPLL path.
 */
package com.velrator.smc.tools.clocks.rh850u2a.switcher.service;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;

import javafx.scene.Parent;

public class ClkaAdcSwitcherService extends Parent {
	private OptionItem ckvidmSelection;
	private OptionItem sourceSelection;

	/**
	 * Must be called before getOutputValue; until then both fields are null and getOutputValue
	 * throws NullPointerException.
	 */
	public void setOptionService(OptionService optionService) {
		this.ckvidmSelection = optionService.getOptionItem("ckdivmd");
		this.sourceSelection = optionService.getOptionItem("adca0switcher");
	}

	/**
	 * A selection string can equal only one literal, so at most one divisor applies. For example,
	 * 240 with ckdivmd_11 gives 12.
	 */
	public double getOutputValue(double originValue) {
		if ("ppllckswitcher_adca0switcher".equals(this.sourceSelection.getSelection())) {
			if ("ckdivmd_11".equals(this.ckvidmSelection.getSelection())) {
				originValue /= 20;
			}
			if ("ckdivmd_10".equals(this.ckvidmSelection.getSelection())) {
				originValue /= 16;
			}
			if ("ckdivmd_0X".equals(this.ckvidmSelection.getSelection())) {
				originValue /= 12;
			}
		}
		return originValue;
	}
}
