/*
 * Performs the TAU range check without a UI: it sets haserror when the divided input leaves a
 * range, halving the input while ppllckswitcher_tauswitcher is active, and getOutPutFrequency
 * halves the same way. initialize must be called first to load tau_divider_count, tauswitcher and
 * dviderMap.
 */
package com.velrator.smc.tools.clocks.rh850f1km.common.divider.service;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.service.AbstractDividerService;

import java.util.HashMap;

public class TauDividerService extends AbstractDividerService {

	private OptionItem effectOption;

	public TauDividerService() {
		this.id = "taudivider";
	}

	public void initialize() {

		this.optionItemDividerMode = optionService.getOptionItem("tau_divider_count");
		this.effectOption = optionService.getOptionItem("tauswitcher");

		this.dviderMap = new HashMap<String, Integer>();
		this.dviderMap.put("tau_divider_1", 1);
		this.dviderMap.put("tau_divider_2", 2);
		this.dviderMap.put("tau_divider_4", 4);
		this.dviderMap.put("tau_divider_8", 8);

	}

	public double getOutPutFrequency() {
		if (this.effectOption.isActive("ppllckswitcher_tauswitcher")) {
			return super.getOutPutFrequency() / 2;
		} else {
			return super.getOutPutFrequency();
		}
	}

	@Override
	public void checkEnableDividerValue(long min, long max) {

		// A selection outside the four mapped keys returns null from the map and throws on
		// unboxing.
		int divider = this.dviderMap.get(this.optionItemDividerMode.getSelection());
		setAdca0ButtonCell(min, max, divider);
	}

	private void setAdca0ButtonCell(long min, long max, int divider) {

		if (this.effectOption.isActive("ppllckswitcher_tauswitcher")) {

			if (((this.inputValue / 2) / divider < min) || ((this.inputValue / 2) / divider > max)) {
				// Out-of-range is recorded only while the divider option is enabled; for input
				// 120, an active switcher and divider 4, the checked value is 15.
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
