/*
 * Overrides the inherited range hook so period values cap at 131068.0 and dead-time values at
 * 65535.0.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx24u;

import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip3.PeriodValueCalculator;

public class RX24U_GPT_Triangle_PeriodValueCalculator extends PeriodValueCalculator
{

    @Override
    protected void updateDeviceRange()
    {
        periodGPTMAX   = 131068.0;
        deadtimeGPTMAX = 65535.0;
    }
}
