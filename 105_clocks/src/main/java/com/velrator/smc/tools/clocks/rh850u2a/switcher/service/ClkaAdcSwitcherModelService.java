/*
 * Model-side ADC clock switcher. initializOptions looks up the "ckdivmd" and "adca0switcher"
 * items, and getOutPutFrequency runs the superclass frequency through getOutputValue. That method
 * divides only when the source selection is "ppllckswitcher_adca0switcher".
 */
package com.velrator.smc.tools.clocks.rh850u2a.switcher.service;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.service.SwitcherService;

public class ClkaAdcSwitcherModelService extends SwitcherService {
	private OptionItem ckvidmSelection;
	private OptionItem sourceSelection;

	public ClkaAdcSwitcherModelService(String id) {
		super(id);
	}

	/**
	 * Never reports a value error, whatever the current selections are.
	 */
	@Override
	public boolean checkValueError() {
		return false;
	}

	/**
	 * ckdivmd_11 divides by 20, ckdivmd_10 by 16 and ckdivmd_0X by 12; any other or null selection
	 * leaves the value unchanged. For example, 480 with ckdivmd_10 gives 30. The fields must have
	 * been filled by initializOptions, otherwise a null field throws NullPointerException.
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

	@Override
	public double getOutPutFrequency() {
		return getOutputValue(super.getOutPutFrequency());
	}

	@Override
	protected void initializOptions() {
		this.ckvidmSelection = this.optionService.getOptionItem("ckdivmd");
		this.sourceSelection = this.optionService.getOptionItem("adca0switcher");
	}
}
