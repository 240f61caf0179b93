/*
 * Attaches an RX24U calculator to each timing option listed in calOpts, so their derived values
 * use the RX24U period and dead-time limits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx24u;

import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip4.MOTORMotorIP4;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;

public class RX24U_MOTORMotorIP4 extends MOTORMotorIP4
{

    protected String[] calOpts = { "PeriodValue", "DdTmValue", "TGRAValue",
                                    "TGRBValue", "TGRA4Value", "TGRB4Value",
                                    "AdConversionInterval", "CrestInterruptInterval" };

    protected void initializeOptionSource(AllocatableOptionSource optionSource)
    {
        for (int i = 0; i < calOpts.length; i++)
        {
            // Each listed option's current selection must be a DynamicItem or the cast fails.
            // Every option gets its own new calculator instance.
            DynamicItem calOpt = (DynamicItem) optionSource.getOption(calOpts[i]).getSelection();	
            calOpt.setValueCalculator(new RX24U_GPT_Triangle_PeriodValueCalculator());
        }
        
    }
    
}
