/*
 * Computes the CLKC_SBUS clock on top of BaseCLKSYSCClockOutput, using the inherited
 * PLLSettingSwitcher option and CLKIOSC output; calculateClockEnable is inherited. The CLKIOSC
 * path divides that clock by 4, and the PLL path reports the fixed value 200.
 */
package com.velrator.smc.tools.clocks.rh850u2b.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.rh850u2b.U2BClockOutputInfo;

import java.util.Map;

public class CLKCSBUSClockOutput extends BaseCLKSYSCClockOutput
{
    public CLKCSBUSClockOutput(OptionService optionService, Map<String, ICapability> capabilityMap)
    {
        super(U2BClockOutputInfo.CLKC_SBUS, optionService, capabilityMap);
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
                // For example, a CLKIOSC value of 20 gives 5.
                setClockValue(clkioscClockOutput.getClockValue() / 4);
                break;
            case "PLLSetting_PLLSettingSwitcher":
                setClockValue(200);
                break;
        }
    }

}
