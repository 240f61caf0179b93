/*
 * Checks the clkwdt_divider selection, mapped to divisors 1 and 32, against a frequency range.
 * checkEnableDividerValue keeps the verdict in hasError, and checkValueError reads it back.
 */
package com.velrator.smc.tools.clocks.rh850u2a.divider.service;

import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.service.AbstractCommonDividerService;

import java.util.HashMap;

/**
 * ClkWdtDividerModelService
 */
public class ClkWdtDividerModelService extends AbstractCommonDividerService {

    /**
     * The map starts empty and initialize fills it, so initialize must run before any check.
     */
    public ClkWdtDividerModelService() {
        this.id = "clkwdtdivider";
        this.comboxActionMap = new HashMap<>();
    }

    @Override
    public void initialize() {
        this.comboxActionMap.put("clkwdt_divider_1", 1);
        this.comboxActionMap.put("clkwdt_divider_32", 32);
    }

    @Override
    public void setOptionService(OptionService optionService) {
        super.setOptionService(optionService);
        this.dividerOptionItem = optionService.getOptionItem("clkwdt_divider");
    }

    private void setButtonCell(long min, long max, int currentValue) {
        // Example: input 64 with clkwdt_divider_32 gives 2, so no error is set for min 1 and max
        // 4. No error is set at all while the option is disabled.
        if ((this.inputValue / currentValue < min || this.inputValue / currentValue > max)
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
}
