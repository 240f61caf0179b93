/*
 * RX26T GPT motor-control child for IP2. It attaches an RX26T_GPT_PeriodValueCalculator to the
 * selected item of each of the eight calculated options named in calOpts.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx26t;

import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip2.MOTORMotorIP2;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;

/**
 * This is the component section for motor control
 *  */
public class RX26T_MOTORMotorIP2 extends MOTORMotorIP2
{
    protected String[] calOpts = new String[] { "PeriodValue", "DdTmValue", "TGRAValue", "TGRBValue",
            "TGRA4Value", "TGRB4Value", "AdConversionInterval", "CrestInterruptInterval" };

    protected void initializeOptionSource( AllocatableOptionSource optionSource )
    {
        for (int i = 0; i < calOpts.length; i++)
        {
            // Each option's current selection must be a DynamicItem, or the cast throws
            // ClassCastException. Every option gets its own calculator instance.
            DynamicItem calOpt = (DynamicItem)optionSource.getOption(calOpts[i]).getSelection();
            calOpt.setValueCalculator(new RX26T_GPT_PeriodValueCalculator());
        }
    }
}
