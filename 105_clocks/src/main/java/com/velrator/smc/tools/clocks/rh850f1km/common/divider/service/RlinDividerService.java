/*
 * Sets the RLIN divider error flag and output frequency from the rlin_divider selection of 1, 4 or
 * 8, halving the input when ppllckswitcher_rlinswitcher is active. initialize must run before any
 * other method because it loads both options and dviderMap.
 */
package com.velrator.smc.tools.clocks.rh850f1km.common.divider.service;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.service.AbstractDividerService;

import java.util.HashMap;

public class RlinDividerService extends AbstractDividerService {

	private OptionItem effectOption;

	public RlinDividerService() {
		this.id = "rlindivider";
	}

	@Override
	public void initialize() {

		this.optionItemDividerMode = optionService.getOptionItem("rlin_divider");
		this.effectOption = optionService.getOptionItem("rlinswitcher");

		this.dviderMap = new HashMap<String, Integer>();
		this.dviderMap.put("rlin_divider_1", 1);
		this.dviderMap.put("rlin_divider_4", 4);
		this.dviderMap.put("rlin_divider_8", 8);
	}

	public double getOutPutFrequency() {
		if (this.effectOption.isActive("ppllckswitcher_rlinswitcher")) {
			return super.getOutPutFrequency() / 2;
		} else {
			return super.getOutPutFrequency();
		}
	}

	public int getDivide()
	{
		// Returns the raw map value without the switcher halving; an unmapped selection makes the
		// int unboxing throw.
		return this.dviderMap.get(this.optionItemDividerMode.getSelection());
	}
	
	@Override
	public void checkEnableDividerValue(long min, long max) {
		int divider = this.dviderMap.get(this.optionItemDividerMode.getSelection());
		setRlinButtonCell(min, max, divider);
	}

	private void setRlinButtonCell(long min, long max, int divider) {

		if (this.effectOption.isActive("ppllckswitcher_rlinswitcher")) {

			// Example: input 64, switcher active, divider 8 gives (64 / 2) / 8 = 4; a value
			// outside min and max is an error only while the divider option is enabled.
			if (((this.inputValue / 2) / divider < min) || ((this.inputValue / 2) / divider > max)) {
				if (this.optionItemDividerMode.getEnable()) {
					this.haserror = true;
				} else {
					this.haserror = false;
				}
			} else {
				this.haserror = false;
			}

		} else {

			if (((this.inputValue) / divider < min) || ((this.inputValue) / divider > max)) {
				if (this.optionItemDividerMode.getEnable()) {
					this.haserror = true;
				} else {
					this.haserror = false;
				}
			} else {
				this.haserror = false;
			}

		}
	}

}
