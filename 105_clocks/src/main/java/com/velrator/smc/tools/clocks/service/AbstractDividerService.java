/*
 * Divider node that reads its option by dividerId and divides its input by the value dviderMap
 * gives for the current selection. checkValueError returns the result of the last range check.
 */
package com.velrator.smc.tools.clocks.service;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;

import java.util.Map;

public abstract class AbstractDividerService extends AbstractBaseService {
    protected OptionItem optionItemDividerMode;
    protected double inputValue;
    /**
     * maps a divider selection to its divider value.
     */
    protected Map<String, Integer> dviderMap;

    protected String dividerId;
    protected boolean haserror;

    public void resetUIStatus() {
    }

    public void setInputValue(double value) {
        this.inputValue = value;
    }

    @Override
    protected void setDisabled(boolean isDisabled) {
        super.setDisabled(isDisabled);
    }

    @Override
    protected void initializOptions() {
        this.optionItemDividerMode = optionService.getOptionItem(dividerId);
    }

    private void setButtonCell(long top, long below, int divider) {
        // An out-of-range result sets haserror only while the option is enabled; a disabled option
        // always clears it.
        if (((inputValue / divider) < top) || (inputValue / divider > below)) {
            if (optionItemDividerMode.getEnable()) {
                haserror = true;
            } else {
                haserror = false;
            }
        } else {
            haserror = false;
        }
    }

    public void checkEnableDividerValue(long top, long below) {
        // The current selection must be a key of dviderMap, because the mapped Integer is unboxed
        // into divider.
        int divider = dviderMap.get(optionItemDividerMode.getSelection());
        setButtonCell(top, below, divider);
    }

    @Override
    public double getOutPutFrequency() {
        // The division is done in double: input 24.0 with a selection mapped to 4 gives 6.0.
        return inputValue / dviderMap.get(optionItemDividerMode.getSelection());
    }

    @Override
    public boolean checkValueError() {
        return haserror;
    }

    @Override
    public void dispose() {
    }

}
