/*
 * Checks the selected ADC divider against a range, with no extra division step. initialize maps
 * selection strings to divisors 1 and 2, and setOptionService picks up the OPT_ADCJ2_DIVIDER item,
 * which ADCJ2Divider enables. checkEnableDividerValue leaves the verdict in hasError for
 * checkValueError.
 */
package com.velrator.smc.tools.clocks.rh850u2a.divider.service;

import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.rh850u2a.U2AConstants;
import com.velrator.smc.tools.clocks.service.AbstractCommonDividerService;

import java.util.HashMap;

/**
 * ClkAdcaDividerModelService
 */
public class ClkAdcaDividerModelService extends AbstractCommonDividerService {

    public ClkAdcaDividerModelService() {
        this.id = "adca0divider";
        this.comboxActionMap = new HashMap<>();
    }

    @Override
    public void initialize() {
        this.comboxActionMap.put("adca0_divider_1", 1);
        this.comboxActionMap.put("adca0_divider_2", 2);
    }

    @Override
    public void setOptionService(OptionService optionService) {
        super.setOptionService(optionService);
        this.dividerOptionItem = optionService.getOptionItem(U2AConstants.OPT_ADCJ2_DIVIDER);
    }

    private void setButtonCell(long min, long max, int currentValue) {
        // Bounds are inclusive. Input 80 with divisor 2 gives 40, which is no error for max 40.
        // While the option is disabled, no error is set.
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
