/*
 * Sets GPT limits for the triangle period calculator from the platform RAM size. It also picks the
 * smallest power-of-two clock divider whose reachable period exceeds the requested one.
 * SelectClockDiv reads deadtimeGPTMAX, so the limits need to be set before it runs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx26t;

import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip3.PeriodValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.util.Utils;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class RX26T_GPT_Triangle_PeriodValueCalculator extends PeriodValueCalculator
{
    @Override
    protected void updateDeviceRange()
    {
        
        IAllocatableOptionSource opts = getItem().getOption().getPeers();
        int ramSize =
            Utils.getPlatform(opts.getAllocatable().getAllocator().getContext().getProject()).getRamSize();

        // As in the other calculator, only a RAM size of 48 gives the 16-bit limits.
        if (ramSize == 48)
        {
            //AM_GRP_16BIT
            periodGPTMAX = 131068.0;    // 0x1FFFC;
            deadtimeGPTMAX = 65535.0;    // 0xFFFF;
        }
        else
        {
            //AM_GRP_32BIT
            periodGPTMAX = 8589934588.0;    // 0x1FFFFFFFC;
            deadtimeGPTMAX = 4294967295.0;    // 0xFFFFFFFF;
        }
    }
    
    /**
     * Select Clock
     * This calculator depends on mcu because of different condition for selection.
     * @param inputPwmPeriod
     */
    @Override
    protected void SelectClockDiv(double inputPwmPeriod)
    {
        // Dividers are tried as 1, 2, 4 and so on up to 1024, so the first match is the smallest;
        // if none matches, no divider is selected.
        for(int clockDiv = 1; clockDiv <= 1024 ; clockDiv *= 2)
        {
            // For example, clockDiv 4 with deadtimeGPTMAX 65535 gives 4 × 65535 × 2 = 524280,
            // times unitScale, divided by pclk.
            double pwmPeriod = (clockDiv * deadtimeGPTMAX * 2 * unitScale) / pclk;
            // The test is strict, so an input equal to the reachable period moves on to the next
            // divider.
            if(inputPwmPeriod < pwmPeriod)
            {
                SelectClkDiv(clockDiv);
                break;
            }
        }
    }
}
