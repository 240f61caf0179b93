/*
 * Checks the selected ADC clock divider against a frequency range, with an extra ckdivmd division
 * after the divisor. initialize maps selection strings to divisors and setOptionService captures
 * the ckdivmd and divider items. checkEnableDividerValue then looks up the divisor, computes the
 * output and stores the verdict in hasError for checkValueError.
 */
package com.velrator.smc.tools.clocks.rh850u2a.divider.service;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.service.AbstractCommonDividerService;

import java.util.HashMap;

/**
 * ClkAdcDividerModelService
 */
public class ClkAdcDividerModelService extends AbstractCommonDividerService {

    /**
     * Its selection picks the extra divisor in getOutputValue. Only setOptionService sets it.
     */
    private OptionItem ckvidmSelection;

    public ClkAdcDividerModelService() {
        this.id = "clkadcdivider";
        this.comboxActionMap = new HashMap<>();
    }

    @Override
    public void initialize() {
        // These keys must cover every selection the clkadc_divider item can hold. For any other
        // selection, get returns null and unboxing it in checkEnableDividerValue throws.
        this.comboxActionMap.put("clkadc_divider_1", 1);
        this.comboxActionMap.put("clkadc_divider_2", 2);
    }

    @Override
    public void setOptionService(OptionService optionService) {
        super.setOptionService(optionService);
        this.ckvidmSelection = optionService.getOptionItem("ckdivmd");
        this.dividerOptionItem = optionService.getOptionItem("clkadc_divider");
    }

    @Override
    public double getOutPutFrequency() {
        return this.getOutputValue(super.getOutPutFrequency());
    }

    private void setButtonCell(long min, long max, int currentValue) {
        // Compares inputValue divided by the divisor and then by the ckdivmd division. An error
        // is raised only while the divider option is enabled.
        double outputValue = this.getOutputValue(this.inputValue / currentValue);
        // Example: inputValue 480, divisor 2 and ckdivmd_11 give 12, which is an error for min 20.
        if ((outputValue < min || outputValue > max)
                && this.dividerOptionItem.getEnable()) {
            hasError = true;
        } else {
            hasError = false;
        }
    }

    @Override
    public void checkEnableDividerValue(long min, long max) {
        int value = this.comboxActionMap.get(this.dividerOptionItem.getSelection());
        this.setButtonCell(min, max, value);
    }

    @Override
    public boolean checkValueError() {
        return hasError;
    }

    /**
     * Selections are compared as exact strings, so at most one division applies. Any other
     * selection returns the value unchanged.
     */
    public double getOutputValue(double originalValue) {
        if ("ckdivmd_11".equals(this.ckvidmSelection.getSelection())) {
            originalValue /= 20;
        }
        if ("ckdivmd_10".equals(this.ckvidmSelection.getSelection())) {
            originalValue /= 16;
        }
        if ("ckdivmd_0X".equals(this.ckvidmSelection.getSelection())) {
            originalValue /= 12;
        }

        return originalValue;
    }

}
