/*
 * Computes the CLKC_HSB clock on top of BaseCLKSYSCClockOutput, using the inherited
 * PLLSettingSwitcher option and CLKIOSC output. The CLKATAUJ and CLKCANFDC outputs build their own
 * instances of this class as a source. The CLKIOSC path divides by 10, and the PLL path reports
 * 80.
 */
package com.velrator.smc.tools.clocks.rh850u2b.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.rh850u2b.U2BClockOutputInfo;

import java.util.Map;

public class CLKCHSBClockOutput extends BaseCLKSYSCClockOutput
{
    public CLKCHSBClockOutput(OptionService optionService, Map<String, ICapability> capabilityMap)
    {
        super(U2BClockOutputInfo.CLKC_HSB, optionService, capabilityMap);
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
                // For example, a CLKIOSC value of 20 gives 2.
                setClockValue(clkioscClockOutput.getClockValue() / 10);
                break;
            case "PLLSetting_PLLSettingSwitcher":
                setClockValue(80);
                break;
        }

    }

}
