/*
 * Adapts the shared U2A model for this device: after the base options are initialized, a 156-pin
 * platform has its ADCA0 switcher, divider and clock output and its LPS output masked.
 */
package com.velrator.smc.tools.clocks.service;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.clocks.ClockPlugin;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.rh850u2a.RH850U2AModelService;

/**
 * RH850/U2A6 Controller
 */
public class RH850U2A6 extends RH850U2AModelService
{
    @Override
    protected void initializOptions()
    {
        super.initializOptions();

        IPlatform platform = ClockPlugin.getPlatform(this.optionService.getProject());
        int pinCount = platform.getPinCount();
        // Every other pin count leaves the options as the base set them.
        if (pinCount == 156)
        {
            /* For the 156-pin package, mask the ADCA0 and LPS options. */
            OptionService optionService = getOptionService();
            OptionItem optADCJ2Switcher = optionService.getAnyOptionItem("adca0switcher");
            // A lookup can return null when the model lacks that option, so each item is masked
            // only if found.
            if (optADCJ2Switcher != null)
            {
                optADCJ2Switcher.setMasked(true);
            }
            OptionItem optADCJ2Divider = optionService.getAnyOptionItem("adca0_divider_count");
            if (optADCJ2Divider != null)
            {
                optADCJ2Divider.setMasked(true);
            }
            OptionItem optADCJ2Output = optionService.getAnyOptionItem("clkaadcoutput");
            if (optADCJ2Output != null)
            {
                optADCJ2Output.setMasked(true);
            }
            OptionItem optLPSOutput = optionService.getAnyOptionItem("lpsoutput");
            if (optLPSOutput != null)
            {
                optLPSOutput.setMasked(true);
            }
        }
    }
}
