/*
 * RX26T triangle-wave GPT motor-control child for IP3. It redirects the GPT_PCLK binding to pclkc.
 * It disables and masks GPT8 and GPT9, plus GPT3 on 32-pin packages, in the master combo and the
 * three slave combo options. It also attaches an RX26T_GPT_Triangle_PeriodValueCalculator to the
 * selected item of each of the eight options listed in calOpts.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx26t;

import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip3.MOTORMotorIP3;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.util.Utils;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * This is the component section for motor control
 *  */
public class RX26T_MOTORMotorIP3 extends MOTORMotorIP3
{
    /**
     * These are the ids of the options whose selected items receive calculators, the same eight
     * ids as in the IP2 variant.
     */
    protected String[] calOpts = new String[] { "PeriodValue", "DdTmValue", "TGRAValue", "TGRBValue",
            "TGRA4Value", "TGRB4Value", "AdConversionInterval", "CrestInterruptInterval" };

    protected void initializeInputBinding( AllocatableDependenceSource dependenceSource, RequirementBinding binding )
    {
        super.initializeInputBinding( dependenceSource, binding );

        // Tested after super, so pclkc overrides the parent's key for this one binding only.
        if (binding.getId().equals("GPT_PCLK"))
        {
            binding.setDependenceKey("pclkc");
        }
    }

    /**************************************************************************
    Function Name:  initializeOption
    @param option:  The option to be initialized
    Return value:   N/A
    Description:    Initializes target MCU specific options.
                    GPT8, GPT9 (and GPT3 on 32-pin packages) are disabled
                    in the channel combo boxes.
    **************************************************************************/
    protected void initializeOption( Option option )
    {
        // The parent's initialisation runs first, so the disabling below overrides any enabled
        // state it set on these items.
        super.initializeOption(option);
        // pin count of the package
        boolean is32Pin = Utils.getPinCountInformation(getAllocator()).equals("32");

        // Only these four combo option ids are filtered; any other option keeps the parent's
        // setup.
        if (option.getId().equals("mastercombo") || option.getId().equals("salvecombo1")
             || option.getId().equals("salvecombo2") || option.getId().equals("salvecombo3"))
        {
            for (Item item : option.getAnyItems())
            {
                // GPT8 and GPT9 are removed on every package, GPT3 only when the pin count string
                // is "32". For example, a 48-pin package keeps GPT3 enabled.
                if (item.getId().equals("GPT8") || item.getId().equals("GPT9")
                    || (item.getId().equals("GPT3") && is32Pin))
                {
                    item.setEnabled(false);
                    item.setMasked(true);

                    if (option.getId().equals("salvecombo3") && is32Pin)
                    {
                        // On a 32-pin package, salvecombo3 is set to GPT4 each time a removed item
                        // is found. This can run up to three times, always with the same result.
                        option.setSelection("GPT4");
                    }
                }
            }
        }
    }

    protected void initializeOptionSource( AllocatableOptionSource optionSource )
    {
        for (int i = 0; i < calOpts.length; i++)
        {
            // Same pattern as the IP2 variant but with the triangle calculator. A selection that
            // is not a DynamicItem throws ClassCastException.
            DynamicItem calOpt = (DynamicItem)optionSource.getOption(calOpts[i]).getSelection();
            calOpt.setValueCalculator(new RX26T_GPT_Triangle_PeriodValueCalculator());
        }
    }
}
