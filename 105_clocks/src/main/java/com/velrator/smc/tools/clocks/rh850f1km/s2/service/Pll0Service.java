/*
 * Models the PLL0 block. Its output frequency comes from a fixed table keyed by the selected
 * cll0clk_divider option, and it switches related options on or off according to the
 * cpllckswitcher selection. initializOptions caches the divider option item, which
 * getOutPutFrequency, getCllClkComboValue and the error checks all read. setCllclkComboError
 * computes the error flag that checkValueError returns.
 */
package com.velrator.smc.tools.clocks.rh850f1km.s2.service;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.clocks.ClockPlugin;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.service.AbstractOscillatorService;

import java.util.HashMap;
import java.util.Map;

public class Pll0Service extends AbstractOscillatorService {
	private boolean hasError;

	private OptionItem cll0clkOptionItem;
	/**
	 * Maps each divider selection id to the value used as this block's output. A selection missing
	 * from the map makes the lookups throw NullPointerException on unboxing.
	 */
	private Map<String, Integer> divider;

	public Pll0Service() {
		id = "pll0";
		divider = new HashMap<>();
		divider.put("cll0clk_divider_2", 240000);
		divider.put("cll0clk_divider_3", 160000);
		divider.put("cll0clk_divider_4", 120000);
		divider.put("cll0clk_divider_6", 80000);
	}

	@Override
	protected void setDisabled(boolean disable) {
		super.setDisabled(disable);
	}

	@Override
	public void resetUIStatus() {
	}

	@Override
	public void setOperationEnable(boolean enable) {
		// The four PLL0 settings are enabled only while pll0_cpllckswitcher is the active choice
		// of cpllckswitcher, and disabled otherwise.
		if (optionService.getOptionItem("cpllckswitcher").isActive("pll0_cpllckswitcher")) {
			optionService.getOptionItem("pll0switcher").setEnabled(true);
			optionService.getOptionItem("freqenecy_med_cyc").setEnabled(true);
			optionService.getOptionItem("freqenecy_mod_range").setEnabled(true);
			cll0clkOptionItem.setEnabled(true);
		} else {
			optionService.getOptionItem("pll0switcher").setEnabled(false);
			optionService.getOptionItem("freqenecy_med_cyc").setEnabled(false);
			optionService.getOptionItem("freqenecy_mod_range").setEnabled(false);
			cll0clkOptionItem.setEnabled(false);
		}
	}

	@Override
	public void dispose() {
	}

	@Override
	public void initialize() {
	}

	@Override
	public double getOutPutFrequency() {
		return Double.valueOf(divider.get(cll0clkOptionItem.getSelection()));
	}

	@Override
	protected void initializOptions() {
		cll0clkOptionItem = this.optionService.getOptionItem("cll0clk_divider");
	}

	public int getCllClkComboValue() {
		return divider.get(cll0clkOptionItem.getSelection());
	}

	private void setButtonCell(boolean isError, String optionByte, int currentValue) {
		IPlatform platform = ClockPlugin.getPlatform(optionService.getProject());
		if ("0".equals(optionByte) && (platform.getRamSize() != 160)
				&& ((platform.getRomSize() != 4) || (platform.getRamSize() != 192))) {
			if ((240000 != currentValue) && ((160000 != currentValue) || getDisable())) {
				hasError = false;
			} else {
				hasError = true;
			}
		} else {
			hasError = false;
		}

		// This block sets the final flag. An incoming error always wins. Otherwise a disabled
		// block has no error, and an enabled one is in error only when the value is 240000 or
		// 160000 and optionByte is "0". Example: option byte "0" with cll0clk_divider_3 selected
		// gives 160000 and so an error.
		if (isError) {
			hasError = true;
		} else {
			if (getDisable()) {
				hasError = false;
			} else {
				if (!((currentValue == 240000) || (currentValue == 160000)) || !"0".equals(optionByte)) {
					hasError = false;
				} else {
					hasError = true;
				}
			}
		}
	}

	public void setCllclkComboError(boolean isError, String optionByte) {
		if (isError) {
			hasError = isError;
		} else {
			if ((getCllClkComboValue() != 160000) || (getCllClkComboValue() != 240000)) {
				hasError = false;
			}
		}
		setButtonCell(isError, optionByte, divider.get(cll0clkOptionItem.getSelection()));
	}

	@Override
	public boolean checkValueError() {
		return hasError;
	}

}
