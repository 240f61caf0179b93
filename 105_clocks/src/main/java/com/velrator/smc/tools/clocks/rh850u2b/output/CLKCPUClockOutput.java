/*
 * Computes the CLK_CPU clock on top of BaseCLKSYSSClockOutput, which provides the
 * SSCGSettingSwitcher option, the CLKIOSC output and getCPUFrequency. The SSCG path reports
 * getCPUFrequency directly, while the CLKIOSC path divides the CLKIOSC value.
 */
package com.velrator.smc.tools.clocks.rh850u2b.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.rh850u2b.U2BClockOutputInfo;

import java.util.Map;

public class CLKCPUClockOutput extends BaseCLKSYSSClockOutput
{
    public CLKCPUClockOutput(OptionService optionService, Map<String, ICapability> capabilityMap)
    {
        super(U2BClockOutputInfo.CLK_CPU, optionService, capabilityMap);
    }

    @Override
    protected void calculateClockValue()
    {
        if (!getClockEnable()) {
            setClockValue(0);
            return;
        }
        
        switch (optSSCGSettingSwitcher.getSelection()) {
            case "CLKIOSCSwitcher_SSCGSettingSwitcher":
                double clkiosc = clkioscClockOutput.getClockValue();
                // A CLKIOSC value below 1 is divided by 6 when getCPUFrequency returns 240, and by
                // 8 otherwise. Values of 1 or more are halved in both branches, e.g. 0.6 gives 0.1
                // or 0.075, and 20 gives 10.
                if (getCPUFrequency() == 240) {
                    setClockValue((clkiosc < 1) ? (clkiosc / 6) : (clkiosc / 2));
                } else {
                    setClockValue((clkiosc < 1) ? (clkiosc / 8) : (clkiosc / 2));
                }
                
                break;
            case "SSCGSetting_SSCGSettingSwitcher":
                setClockValue(getCPUFrequency());
                break;
        }
    }
}
