/*
 * Computes CLK_HBUS from the inherited SSCG setting switcher and CPU frequency. The result is the
 * CPU frequency divided by 3 or 4, or the internal oscillator output divided by 6 or 8. The
 * smaller divisor applies only when the CPU frequency is exactly 240.
 */
package com.velrator.smc.tools.clocks.rh850u2b.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.rh850u2b.U2BClockOutputInfo;

import java.util.Map;

/**
 * @brief	output class.\n
 *
 */
public class CLKHBUSClockOutput extends BaseCLKSYSSClockOutput
{
    public CLKHBUSClockOutput(OptionService optService, Map<String, ICapability> zec_map)
    {
        super(U2BClockOutputInfo.CLK_HBUS, optService, zec_map);
    }
    
    protected void calculateClockValue()
    {
        if(!this.getClockEnable())
        {
            this.setClockValue(0);
            return;
        }

        
        switch(optSSCGSettingSwitcher.getSelection())
        {
            case "SSCGSetting_SSCGSettingSwitcher":
                // Example: 240 gives 80, while 400 gives 100 and 320 gives 80.
                if(this.getCPUFrequency() == 240)
                {
                    this.setClockValue(this.getCPUFrequency()/3);
                }
                else
                {
                    this.setClockValue(this.getCPUFrequency()/4);
                }
                break;
            
            case "CLKIOSCSwitcher_SSCGSettingSwitcher":
                double frequency = clkioscClockOutput.getClockValue();
                // Example: an oscillator value of 48 at CPU 240 gives 8; any other CPU frequency
                // gives 6.
                if(this.getCPUFrequency() == 240)
                {
                    this.setClockValue(frequency/6);
                }
                else
                {
                    this.setClockValue(frequency/8);
                }
                break;
        }
    }
}
