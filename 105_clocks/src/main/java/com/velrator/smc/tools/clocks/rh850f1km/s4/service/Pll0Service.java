/*
 * Models the PLL0 source. Its output frequency is the value mapped from the current
 * cll0clk_divider selection, and its option items are enabled only while the cpllck switcher takes
 * PLL0 as its input. initializOptions must run before getOutPutFrequency, getCllClkComboValue or
 * setCllclkComboError, because all three read the cached divider item. setCllclkComboError
 * computes the error flag that checkValueError returns.
 */
package com.velrator.smc.tools.clocks.rh850f1km.s4.service;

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
	 * Maps each cll0clk_divider selection id to the value reported as output frequency. A
	 * selection missing from the map makes the lookups throw NullPointerException when the null
	 * Integer is unboxed.
	 */
	private Map<String, Integer> divider;
	
	public Pll0Service () {
		id = "pll0";
		divider = new HashMap<String, Integer>();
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
		return;
	}
	
	@Override
	public void setOperationEnable (boolean enable) {
		// PLL0 is the active source of the cpllck switcher
		if (optionService.getOptionItem("cpllckswitcher").isActive("pll0_cpllckswitcher")) {
			optionService.getOptionItem("pll0switcher").setEnabled(true);
			optionService.getOptionItem("freqenecy_med_cyc").setEnabled(true);
			optionService.getOptionItem("freqenecy_mod_range").setEnabled(true);
			
			// enable "cll0clk_divider" item
			cll0clkOptionItem.setEnabled(true);
		} else {
			optionService.getOptionItem("pll0switcher").setEnabled(false);
			optionService.getOptionItem("freqenecy_med_cyc").setEnabled(false);
			optionService.getOptionItem("freqenecy_mod_range").setEnabled(false);
			
			// disable "cll0clk_divider" item
			cll0clkOptionItem.setEnabled(false);
		}
	}

	@Override
	public double getOutPutFrequency() {
		// Example: the selection "cll0clk_divider_3" yields 160000.0.
		return Double.valueOf(divider.get(cll0clkOptionItem.getSelection()));
	}

	@Override
	public void dispose() {
		return;
	}

	@Override
	public void initialize() {
		return;
	}

	@Override
	public boolean checkValueError() {
		return hasError;
	}

	@Override
	protected void initializOptions() {
		cll0clkOptionItem = this.optionService.getOptionItem("cll0clk_divider");
	}

	/**
	 * @return value of CLL frequency divider
	 */
	public int getCllClkComboValue() {
		return divider.get(cll0clkOptionItem.getSelection());
	}

	/**
	 * set error status for the CLL output frequency.
	 */
	private void setButtonCell(boolean isError, String optionByte,int currentValue) {
		
		IPlatform platform = ClockPlugin.getPlatform(optionService.getProject());
		
		if ("0".equals(optionByte) 
				&& platform.getRamSize() != 160 
				&& (platform.getRomSize() != 4 || platform.getRamSize() != 192))
		{
			if (240000 == currentValue
					|| (160000 == currentValue && !getDisable()) )
			{
				hasError = true;
			} else {
				hasError = false;
			}
		} else {
			hasError = false;
		}
		
		// hasError ends as true when isError is set, or when PLL0 is not disabled, the option byte
		// is "0" and the value is 240000 or 160000. Otherwise it ends as false.
		if (isError) {
			hasError = isError;
		} else if (!getDisable() && (currentValue == 240000||currentValue == 160000) && "0".equals(optionByte)) {
			hasError = true;
		} else {
			hasError = false;
		}
	}

	/**
	 * @param optionByte
	 *                option field of Option Byte
	 */
	public void setCllclkComboError(boolean isError, String optionByte) {
		if (isError) {
			hasError = isError;
		} 
		else if (getCllClkComboValue() != 160000 || getCllClkComboValue() != 240000) {
			hasError = false;
		}
		
		// Passes the value mapped from the current selection, so the flag matches the selection at
		// the time of this call.
		setButtonCell(isError, optionByte, divider.get(cll0clkOptionItem.getSelection()));
	}
}
