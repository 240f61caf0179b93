/*
 * Sets the GPT period and dead-time upper limits for the inherited period calculation. The limits
 * are chosen from the RAM size of the project's platform, which is reached through the option's
 * peer allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx26t;

import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip2.PeriodValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.util.Utils;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class RX26T_GPT_PeriodValueCalculator extends PeriodValueCalculator
{
    @Override
    protected void updateDeviceRange()
    {
        IAllocatableOptionSource opts = getItem().getOption().getPeers();
        int ramSize =
            Utils.getPlatform(opts.getAllocatable().getAllocator().getContext().getProject()).getRamSize();
        
        // Only a RAM size of exactly 48 selects the 16-bit limits; any other value, including
        // zero, gets the 32-bit limits.
        if (ramSize == 48)
        {
            //AM_GRP_16BIT
            periodGPTMAX = 131068.0; // 0x1FFFC;
            deadtimeGPTMAX = 65535.0; //0xFFFF;
        }
        else
        {
            //AM_GRP_32BIT
            periodGPTMAX = 8589934588.0; // 0x1FFFFFFFC; 
            deadtimeGPTMAX = 4294967295.0; //0xFFFFFFFF;
        }
    }
}
