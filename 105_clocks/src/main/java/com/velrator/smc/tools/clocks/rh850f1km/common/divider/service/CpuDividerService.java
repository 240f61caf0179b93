/*
 * Records whether the CPU clock, divided by the selected divider of 1, 2, 4 or 8, lies outside a
 * given range, and checkValueError reports that stored flag. initialize sets optionId and
 * comboxActionMap, which checkEnableDividerValue needs.
 */
package com.velrator.smc.tools.clocks.rh850f1km.common.divider.service;

import com.velrator.smc.tools.clocks.service.AbstractCommonDividerService;

import java.util.HashMap;

public class CpuDividerService extends AbstractCommonDividerService {

	public CpuDividerService() {
		this.id = "cpudivider";
	}

	public void initialize() {

		this.optionId = "cpu_divider";
		this.comboxActionMap = new HashMap<String, Integer>();
		this.comboxActionMap.put("cpu_divider_1", 1);
		this.comboxActionMap.put("cpu_divider_2", 2);
		this.comboxActionMap.put("cpu_divider_4", 4);
		this.comboxActionMap.put("cpu_divider_8", 8);
	}

	private void setButtonCell(long min, long max, int divider) {

		// below the minimum is always an error; above the maximum only while the divider is enabled
		if (((this.inputValue) / divider < min)
				|| ((this.inputValue) / divider > max) && this.dividerOptionItem.getEnable()) {
			this.hasError = true;
		} else {
			this.hasError = false;
		}
	}

	@Override
	public void checkEnableDividerValue(long min, long max) {
		// The divider comes from comboxActionMap keyed by the option's selection; for input 160
		// and selection cpu_divider_4 the checked value is 40.
		int divider = this.comboxActionMap.get(this.dividerOptionItem.getSelection());
		setButtonCell(min, max, divider);
	}

	@Override
	public boolean checkValueError() {
		return hasError;
	}
}
