/*
 * Range check for the rlin_divider1 option, whose selections initialize maps to divisors 1, 4 and
 * 8. checkEnableDividerValue divides inputValue by the selected divisor and records in hasError
 * whether the result leaves [min, max].
 */
package com.velrator.smc.tools.clocks.rh850u2a.divider.service;

import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.service.AbstractCommonDividerService;

import java.util.HashMap;

/**
 * ClkRlinDividerModelService
 */
public class ClkRlinDividerModelService extends AbstractCommonDividerService {

    public ClkRlinDividerModelService() {
        this.id = "rlindivider";
        this.comboxActionMap = new HashMap<>();
    }

    @Override
    public void initialize() {
        this.comboxActionMap.put("rlin_divider_1", 1);
        this.comboxActionMap.put("rlin_divider_4", 4);
        this.comboxActionMap.put("rlin_divider_8", 8);
    }

    @Override
    public void setOptionService(OptionService optionService) {
        super.setOptionService(optionService);
        this.dividerOptionItem = optionService.getOptionItem("rlin_divider1");
    }

    private void setButtonCell(long min, long max, int currentValue) {
        // Example: input 64 with rlin_divider_8 gives 8, an error for min 10 only while the option
        // is enabled.
        if ((this.inputValue / currentValue < min || this.inputValue / currentValue > max)
                && this.dividerOptionItem.getEnable()) {
            hasError = true;
        } else {
            hasError = false;
        }
    }

    @Override
    public void checkEnableDividerValue(long min, long max) {
        // initialize must have run and the selection must be a mapped key, or unboxing the null
        // from get throws.
        int value = this.comboxActionMap.get(this.dividerOptionItem.getSelection());
        this.setButtonCell(min, max, value);
    }

    @Override
    public boolean checkValueError() {
        return hasError;
    }
}
