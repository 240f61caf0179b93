/*
 * Runs the common divider setup and then forces the ADC divider option on, so
 * ClkAdcaDividerModelService, which reads the same item, reports out-of-range values.
 */
package com.velrator.smc.tools.clocks.rh850u2a.divider;

import com.velrator.smc.tools.clocks.common.controller.CommonDividerController;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.rh850u2a.U2AConstants;

/**
 * ADCJ2Divider
 */
public class ADCJ2Divider extends CommonDividerController {

    @Override
    public void setOptionService(OptionService optionService) {
        super.setOptionService(optionService);
        // Always enable the ADCJ2 divider option
        OptionItem optADCJ2Divider = optionService.getOptionItem(U2AConstants.OPT_ADCJ2_DIVIDER);
        // If the option service has no item for this key, nothing is enabled.
        if(optADCJ2Divider != null){
            optADCJ2Divider.setEnable(true);
        }
    }

}
