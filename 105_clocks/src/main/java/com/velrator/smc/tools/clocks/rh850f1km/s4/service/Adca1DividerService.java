/*
 * Models the ADCA1 clock divider: it maps the two divider selections to divisors 1 and 2, halves
 * its output frequency when the ADCA1 switcher is fed from the PPLLCK line, and records whether
 * the divided input falls outside a range the caller gives. setOptionService must run first,
 * because it caches the divider and switcher option items that the other methods read.
 * checkEnableDividerValue sets the error flag that checkValueError later returns.
 */
package com.velrator.smc.tools.clocks.rh850f1km.s4.service;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.service.AbstractCommonDividerService;

import java.util.HashMap;

public class Adca1DividerService extends
		AbstractCommonDividerService {
	
	private OptionItem effectOptionItem;
	
	private boolean hasError;
	
	public Adca1DividerService() {
		id = "adca1divider";
		comboxActionMap = new HashMap<String, Integer>();
		comboxActionMap.put("adca1_divider_1", 1);
		comboxActionMap.put("adca1_divider_2", 2);
	}
	
	
	/**
	 * Example: with the PPLLCK line active, inputValue 80 and divisor 2, the tested value is 80 /
	 * 2.0 / 2 = 20. The flag is set only when that value is outside [min, max] and the divider
	 * item is enabled.
	 */
	private void setAdca1ButtonCell (long min, long max, int currentValue){
		if (effectOptionItem.isActive("ppllckswitcher_adca1switcher")) {
			if ((((inputValue / 2.0) / currentValue  < min) || 
					((inputValue / 2.0)/ currentValue  > max)) && dividerOptionItem.getEnable()) {
				hasError = true;
			} else {
				hasError = false;
			}
			return;
		}
		if (((inputValue / currentValue  < min ) || (inputValue / currentValue  > max)) && dividerOptionItem.getEnable()) {
			hasError = true;
			return;
		} else {
			hasError = false;
		}
	}
	
	@Override
	public void checkEnableDividerValue (long min, long max){
		// A selection that is not a key of comboxActionMap gives null here, and unboxing it to int
		// throws NullPointerException.
		setAdca1ButtonCell(min, max, comboxActionMap.get(dividerOptionItem.getSelection()));
	}
	
	@Override
	public void setOptionService(OptionService optionService){
		super.setOptionService(optionService);
		dividerOptionItem = this.optionService
				.getOptionItem("adca1_divider");
		
		effectOptionItem = this.optionService.getOptionItem("adca1switcher");
	}

	@Override
	public double getOutPutFrequency() {
		if (effectOptionItem.isActive("ppllckswitcher_adca1switcher")) {
			return super.getOutPutFrequency() / 2.0;
		}
		return super.getOutPutFrequency();
	}

	@Override
	public void dispose() {
		super.dispose();
	}

	@Override
	public void initialize() {
		
	}

	@Override
	public boolean checkValueError() {
		return hasError;
	}

}
