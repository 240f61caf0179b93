/*
 * Validates the ican_divider selection. initialize maps ican_divider_1, _2 and _4 to their
 * divisors and setOptionService stores the item. checkEnableDividerValue divides inputValue by the
 * chosen divisor and sets hasError, which checkValueError returns until the next check.
 */
package com.velrator.smc.tools.clocks.rh850u2a.divider.service;

import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.service.AbstractCommonDividerService;

import java.util.HashMap;

/**
 * ClkRscanDividerModelService
 */
public class ClkRscanDividerModelService extends AbstractCommonDividerService {

    public ClkRscanDividerModelService() {
        this.id = "rscandivider";
        this.comboxActionMap = new HashMap<>();
    }

    @Override
    public void initialize() {
        this.comboxActionMap.put("ican_divider_1", 1);
        this.comboxActionMap.put("ican_divider_2", 2);
        this.comboxActionMap.put("ican_divider_4", 4);
    }

    @Override
    public void setOptionService(OptionService optionService) {
        super.setOptionService(optionService);
        this.dividerOptionItem = optionService.getOptionItem("ican_divider");
    }

    private void setButtonCell(long min, long max, int currentValue) {
        // A result equal to min or max is valid. Input 100 with divisor 4 gives 25, which is
        // flagged for max 20 only while the option is enabled.
        if ((this.inputValue / currentValue < min || this.inputValue / currentValue > max)
                && this.dividerOptionItem.getEnable()) {
            hasError = true;
        } else {
            hasError = false;
        }
    }

    @Override
    public void checkEnableDividerValue(long min, long max) {
        // For a selection missing from the map, get returns null, which throws when unboxed to
        // int.
        int value = this.comboxActionMap.get(this.dividerOptionItem.getSelection());
        this.setButtonCell(min, max, value);
    }

    @Override
    public boolean checkValueError() {
        return hasError;
    }
}
