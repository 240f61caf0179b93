/*
 * Computes the CLKC_LSB clock on top of BaseCLKSYSCClockOutput, which provides the
 * PLLSettingSwitcher option and the CLKIOSC output; calculateClockEnable is inherited. The CLKIOSC
 * path divides that clock by 20, and the PLL path reports the fixed value 40.
 */
package com.velrator.smc.tools.clocks.rh850u2b.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.rh850u2b.U2BClockOutputInfo;

import java.util.Map;

public class CLKCLSBClockOutput extends BaseCLKSYSCClockOutput
{
    public CLKCLSBClockOutput(OptionService optionService, Map<String, ICapability> capabilityMap)
    {
        super(U2BClockOutputInfo.CLKC_LSB, optionService, capabilityMap);
    }

    @Override
    protected void calculateClockValue()
    {
        if (!getClockEnable()) {
            setClockValue(0);
            return;
        }
        // Any unmatched selection leaves the previous value in place.
        switch (optPLLSettingSwitcher.getSelection()) {
            case "CLKIOSCSwitcher_PLLSettingSwitcher":
                // For example, a CLKIOSC value of 40 gives 2.
                setClockValue(clkioscClockOutput.getClockValue() / 20);
                break;
            case "PLLSetting_PLLSettingSwitcher":
                setClockValue(40);
                break;
        }
    }

}
