/*
 * Checks whether the selected ADCA1 divider gives a frequency outside a given range, and reports
 * the divider's output frequency. setOptionService binds the divider and switcher option items.
 * checkEnableDividerValue turns the current selection into a divisor and records an error flag,
 * which checkValueError returns. While the switcher has ppllckswitcher_adca1switcher active, the
 * range check and the output frequency both use half of the input.
 */
package com.velrator.smc.tools.clocks.rh850f1km.s2.service;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.service.AbstractCommonDividerService;

import java.util.HashMap;

public class Adca1DividerService extends AbstractCommonDividerService {
	/**
	 * Switcher option item, set in setOptionService, so that method must run before the range
	 * check or any frequency query.
	 */
	private OptionItem effectOptionItem;

	private boolean hasError;

	public Adca1DividerService() {
		id = "adca1divider";
		comboxActionMap = new HashMap<>();
		// An unmapped selection makes the later lookup return null, and unboxing that null throws
		// NullPointerException.
		comboxActionMap.put("adca1_divider_1", 1);
		comboxActionMap.put("adca1_divider_2", 2);
	}

	private void setAdca1ButtonCell(long min, long max, int currentValue) {
		if (effectOptionItem.isActive("ppllckswitcher_adca1switcher")) {

			// Example: inputValue 80 with divisor 2 gives 80 / 2 / 2 = 20; the 2d literal makes
			// this a floating-point division.
			if ((inputValue / 2d / currentValue < min) || (inputValue / 2d / currentValue > max)) {
				// An out-of-range value counts as an error only while the divider option is
				// enabled.
				if (dividerOptionItem.getEnable()) {
					hasError = true;
				} else {
					hasError = false;
				}
			} else {
				hasError = false;
			}
			return;
		}

		if ((inputValue / currentValue < min) || (inputValue / currentValue > max)) {
			if (dividerOptionItem.getEnable()) {
				hasError = true;
			} else {
				hasError = false;
			}
		} else {
			hasError = false;
		}

	}

	@Override
	public void checkEnableDividerValue(long min, long max) {
		setAdca1ButtonCell(min, max,
				comboxActionMap.get(dividerOptionItem.getSelection()));
	}

	@Override
	public void initialize() {
	}

	@Override
	public boolean checkValueError() {
		return hasError;
	}

	@Override
	public void setOptionService(OptionService optionService) {
		super.setOptionService(optionService);
		dividerOptionItem = this.optionService.getOptionItem("adca1_divider");
		effectOptionItem = this.optionService.getOptionItem("adca1switcher");
	}

	@Override
	public double getOutPutFrequency() {
		if (effectOptionItem.isActive("ppllckswitcher_adca1switcher")) {
			return super.getOutPutFrequency() / 2;
		} else {
			return super.getOutPutFrequency();
		}
	}

	@Override
	public void dispose() {
		super.dispose();
	}
}
