/*
 * Range check for the divider in option wdta_divider_count, whose selections map to divisors 1 and
 * 128. checkEnableDividerValue turns the selection into a divisor and stores in hasError whether
 * inputValue over it falls outside [min, max] while the option is enabled.
 */
package com.velrator.smc.tools.clocks.rh850u2a.divider.service;

import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.service.AbstractCommonDividerService;

import java.util.HashMap;

/**
 * ClkaWdtDividerModelService
 */
public class ClkaWdtDividerModelService extends AbstractCommonDividerService {

    public ClkaWdtDividerModelService() {
        this.id = "wdtadivider";
        this.comboxActionMap = new HashMap<>();
    }

    @Override
    public void initialize() {
        this.comboxActionMap.put("wdta_divider_1", 1);
        this.comboxActionMap.put("wdta_divider_128", 128);
    }

    private void setButtonCell(long min, long max, int currentValue) {
        // Example: input 256 with wdta_divider_128 gives 2, outside a range of 4 to 8, so the
        // error is set while the option is enabled.
        if ((this.inputValue / currentValue < min || this.inputValue / currentValue > max)
                && this.dividerOptionItem.getEnable()) {
            hasError = true;
        } else {
            hasError = false;
        }
    }

    @Override
    public void setOptionService(OptionService optionService) {
        super.setOptionService(optionService);
        this.dividerOptionItem = optionService.getOptionItem("wdta_divider_count");
    }

    @Override
    public void checkEnableDividerValue(long min, long max) {
        // Needs setOptionService first, since that is where dividerOptionItem is assigned.
        int value = this.comboxActionMap.get(this.dividerOptionItem.getSelection());
        this.setButtonCell(min, max, value);
    }

    @Override
    public boolean checkValueError() {
        return hasError;
    }
}
