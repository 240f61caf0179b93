/*
 * Divider node whose output frequency is its input value divided by the integer that
 * comboxActionMap gives for the selected option. Its range check flags an error only while that
 * option is enabled.
 */
package com.velrator.smc.tools.clocks.service;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;

import java.util.Map;

public abstract class AbstractCommonDividerService extends AbstractBaseService {
	protected OptionItem dividerOptionItem;
	protected double inputValue;
	protected String optionId;
	protected boolean hasError;
	protected Map<String, Integer> comboxActionMap;

	public void setUnused(boolean isUnused) {
		this.setDisabled(isUnused);
	}

	@Override
	public void resetUIStatus() {
	}

	/**
	 * top acts as the lower bound and below as the upper: input 48 with divider 4 gives 12, so top
	 * 1 and below 10 set hasError when the divider option is enabled.
	 */
	private void setButtonCell(long top, long below, int divider) {
		if (((inputValue / divider) < top) || (inputValue / divider > below)) {
			if (dividerOptionItem.getEnable()) {
                hasError = true;
            } else {
                hasError = false;
            }
        } else {
            hasError = false;
        }
	}

	public void checkEnableDividerValue(long top, long below) {
		int divider = comboxActionMap.get(dividerOptionItem.getSelection());
		setButtonCell(top, below, divider);

	}

	public void setInputValue(double value) {
		this.inputValue = value;
	}

	/**
	 * initializes the divider option item from the option id.
	 */
	protected void initializOptions() {
		this.dividerOptionItem = optionService.getOptionItem(optionId);
	}

	@Override
	public void dispose() {
	}

	public double getOutPutFrequency() {
		return inputValue / comboxActionMap.get(dividerOptionItem.getSelection());
	}

}
