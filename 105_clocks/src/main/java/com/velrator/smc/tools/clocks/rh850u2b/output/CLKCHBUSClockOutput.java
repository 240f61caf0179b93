/*
 * Computes the CLKC_HBUS clock on top of BaseCLKSYSCClockOutput, which supplies the
 * PLLSettingSwitcher option and the CLKIOSC output; calculateClockEnable is inherited. The CLKIOSC
 * path divides that clock by 8, and the PLL path reports the fixed value 100.
 */
package com.velrator.smc.tools.clocks.rh850u2b.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.rh850u2b.U2BClockOutputInfo;

import java.util.Map;

public class CLKCHBUSClockOutput extends BaseCLKSYSCClockOutput
{
    public CLKCHBUSClockOutput(OptionService optionService, Map<String, ICapability> capabilityMap)
    {
        super(U2BClockOutputInfo.CLKC_HBUS, optionService, capabilityMap);
    }

    @Override
    protected void calculateClockValue()
    {
        if (!getClockEnable()) {
            setClockValue(0);
            return;
        }
        
        // A selection matching neither case sets nothing, so the previous value stays.
        switch (optPLLSettingSwitcher.getSelection()) {
            case "CLKIOSCSwitcher_PLLSettingSwitcher":
                // For example, a CLKIOSC value of 16 gives 2.
                setClockValue(clkioscClockOutput.getClockValue()/8);
                break;
            case "PLLSetting_PLLSettingSwitcher":
                setClockValue(100);
                break;
        }
    }

}
