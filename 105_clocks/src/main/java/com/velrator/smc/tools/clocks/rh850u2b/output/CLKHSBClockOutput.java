/*
 * Computes CLK_HSB: a fixed 80 under the SSCG setting, or the internal oscillator output divided
 * according to the CPU frequency. CPU frequencies of 400, 320 and 240 map to divisors 10, 8 and 6.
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
public class CLKHSBClockOutput extends BaseCLKSYSSClockOutput
{
    public CLKHSBClockOutput(OptionService optService, Map<String, ICapability> zec_map)
    {
        super(U2BClockOutputInfo.CLK_HSB, optService, zec_map);
    }
    
    protected void calculateClockValue()
    {
        if(!this.getClockEnable())
        {
            this.setClockValue(0);
            return;
        }

        
        // Selections outside the two cases also leave the value unchanged.
        switch(optSSCGSettingSwitcher.getSelection())
        {
            case "SSCGSetting_SSCGSettingSwitcher":
                this.setClockValue(80);
                break;
        
            case "CLKIOSCSwitcher_SSCGSettingSwitcher":
                double frequency = clkioscClockOutput.getClockValue();
                double cpuFrequency = this.getCPUFrequency();
                // Exact comparison of a double: a CPU frequency matching none of the three values
                // sets nothing, so the previous clock value remains.
                if(cpuFrequency == 400)
                {
                    this.setClockValue(frequency/10);
                }else if(cpuFrequency  == 320)
                {
                    // Example: an oscillator value of 80 gives 10.
                    this.setClockValue(frequency/8);
                }else if(cpuFrequency  == 240)
                {
                    this.setClockValue(frequency/6);
                }
                break;
        }
    }
}
