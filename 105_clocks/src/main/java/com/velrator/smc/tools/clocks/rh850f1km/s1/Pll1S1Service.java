/*
 * Non-UI counterpart of the PLL1 controller: reads the CLL divider selection from an option item,
 * maps its id to a frequency through cllmap, and records whether that choice is flagged as an
 * error. initialize fills the map and initializOptions fetches the option item, and both must run
 * before the getters or checkValueError are used.
 */
package com.velrator.smc.tools.clocks.rh850f1km.s1;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.service.AbstractOscillatorService;

import java.util.HashMap;
import java.util.Map;

public class Pll1S1Service extends AbstractOscillatorService {

	private OptionItem cllckOptionItem;
	
	private static String cllDividerId = "cllclk_divider";

	public static String dividerFourId = "cllclk_divider_4";

	public static String dividerFiveId = "cllclk_divider_5";
	
	public static String dividerSixId = "cllclk_divider_6";

	public Map<String,Integer> cllmap;
	
	private boolean hasError;
	
	public Pll1S1Service(){
		id = "pll1";
	}
	
	@Override
	public void resetUIStatus() {
	}

	@Override
	public void setOperationEnable(boolean enable) {
		this.optionService.getOptionItem("pll1").setEnable(enable);
		cllckOptionItem.setEnable(enable);
		this.optionService.getOptionItem("pll1sourceswitcher").setEnable(enable);

	}

	@Override
	protected void initializOptions() {
		cllckOptionItem = optionService.getOptionItem(cllDividerId);
	}

	/**
	 * Computes the same flag as setCllclkComboError. After that call, hasError is true only when
	 * isError is set and the selected frequency is not 80000.
	 */
	private void setButtonCell(boolean isError) {
		if (isError) {
			if (getCllClkComboValue() != 80000) {
				hasError = true;
			} else {
				hasError = false;
			}
		} else {
			hasError = false;
		}
	}

	public int getCllClkComboValue() {
		// The selection must be one of the three ids put into cllmap; any other id yields null,
		// and unboxing it throws.
		return cllmap.get(cllckOptionItem.getSelection());
	}

	public void setCllclkComboError(boolean isError) {
		// Example: with cllclk_divider_6 selected the frequency is 80000, so the flag stays false
		// even when isError is true.
		if (isError && getCllClkComboValue() != 80000) {
			hasError = true;
		}else{
			hasError = false;
		}
		setButtonCell(isError);
	}
	
	@Override
	public void dispose() {
		
	}

	@Override
	public double getOutPutFrequency() {
		return cllmap.get(cllckOptionItem.getSelection());
	}

	@Override
	public void initialize() {
		cllmap = new HashMap<String,Integer>();
		cllmap.put(dividerFiveId, 96000);
		cllmap.put(dividerFourId, 120000);
		cllmap.put(dividerSixId, 80000);
	}

	@Override
	public boolean checkValueError() {
		return hasError;
	}

}
