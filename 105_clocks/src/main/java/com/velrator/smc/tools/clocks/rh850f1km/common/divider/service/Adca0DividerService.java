/*
 * Sets the ADCA0 divider error flag by checking the divided frequency against a range, halving the
 * input when the ppllckswitcher_adca0switcher option is active; getOutPutFrequency applies the
 * same halving. initialize must run first, as it fetches both options and fills dviderMap.
 */
package com.velrator.smc.tools.clocks.rh850f1km.common.divider.service;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.service.AbstractDividerService;

import java.util.HashMap;

public class Adca0DividerService extends AbstractDividerService {

	private OptionItem effectOption;

	public Adca0DividerService() {
		this.id = "adca0divider";
	}

	@Override
	public void initialize() {

		this.optionItemDividerMode = optionService.getOptionItem("adca0_divider_count");
		this.effectOption = optionService.getOptionItem("adca0switcher");

		this.dviderMap = new HashMap<String, Integer>();
		this.dviderMap.put("adca0_divider_1", 1);
		this.dviderMap.put("adca0_divider_2", 2);
	}

	public double getOutPutFrequency() {
		if (this.effectOption.isActive("ppllckswitcher_adca0switcher")) {
			return super.getOutPutFrequency() / 2;
		} else {
			return super.getOutPutFrequency();
		}
	}

	@Override
	public void checkEnableDividerValue(long min, long max) {
		// A selection missing from dviderMap yields null, and unboxing it to int throws a
		// NullPointerException.
		int divider = this.dviderMap.get(this.optionItemDividerMode.getSelection());
		setAdca0ButtonCell(min, max, divider);
	}

	private void setAdca0ButtonCell(long min, long max, int divider) {

		if (this.effectOption.isActive("ppllckswitcher_adca0switcher")) {

			if (((this.inputValue / 2) / divider < min) || ((this.inputValue / 2) / divider > max)) {
				// An out-of-range value counts as an error only while the divider option is
				// enabled; for input 100, an active switcher and divider 2, the checked value is
				// 25.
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
