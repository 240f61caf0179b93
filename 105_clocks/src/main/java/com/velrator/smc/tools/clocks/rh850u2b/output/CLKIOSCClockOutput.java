/*
 * Derives CLK_IOSC from either the LSIntOSC or the HSIntOSC option, chosen by the CLKIOSCSwitcher
 * option. It follows the same pattern as CLK_EMG. initialize looks up the three options and
 * registers the switcher and each oscillator's selected item as triggers. calculateClockEnable
 * checks the switcher and then the selected oscillator option, and calculateClockValue reports
 * zero when disabled. The scaling differs: the LSIntOSC value is divided by 1000, and the HSIntOSC
 * value is used undivided.
 */
package com.velrator.smc.tools.clocks.rh850u2b.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.output.AbstractClockOutput;
import com.velrator.smc.tools.clocks.rh850u2b.U2BClockOutputInfo;

import java.util.Map;

/**
 * @brief  output class.\n
 *
 */
public class CLKIOSCClockOutput extends AbstractClockOutput
{
	private OptionItem optLSIntOSCFrequency;
	private OptionItem optHSIntOSCFrequency;
	private OptionItem optCLKIOSCSwitcher;
	
    public CLKIOSCClockOutput(OptionService optService, Map<String, ICapability> zec_map)
    {
        super(U2BClockOutputInfo.CLK_IOSC, optService, zec_map);
    }
    
    @Override
    protected void initialize()
    {
        optLSIntOSCFrequency = optionService.getOptionItem( "LSIntOSC");
        optHSIntOSCFrequency = optionService.getOptionItem("HSIntOSC");
        optCLKIOSCSwitcher = optionService.getOptionItem("CLKIOSCSwitcher");
        

        // The items are taken from each option's selection at initialization time and must be
        // DynamicItem instances, or the cast throws.
        this.registerTriggers((DynamicItem) optLSIntOSCFrequency.getItem( optLSIntOSCFrequency.getSelection()) );
        this.registerTriggers((DynamicItem) optHSIntOSCFrequency.getItem( optHSIntOSCFrequency.getSelection()) );
        this.registerTriggers(optCLKIOSCSwitcher);
    }

    protected void calculateClockValue()
    {
        if(!getClockEnable())
        {
            this.setClockValue(0);
            return;
        }


        
        if(optCLKIOSCSwitcher.isActive("LSIntOSC_CLKIOSCSwitcher"))
        {
        	// Example: a value of 240 gives 0.24.
        	this.setClockValue(this.getTextValue(optLSIntOSCFrequency)/1000);
        }else
        {
        	this.setClockValue(this.getTextValue(optHSIntOSCFrequency));
        }
    }


    protected void calculateClockEnable()
    {
        // A missing or disabled switcher disables the clock before either oscillator option is
        // consulted.
        if(optCLKIOSCSwitcher==null||!optCLKIOSCSwitcher.getEnable())
        {
        	this.setClockEnable(false);
            return;
        }

        if(optCLKIOSCSwitcher.isActive("LSIntOSC_CLKIOSCSwitcher"))
        {
        	this.setClockValue(getTextValue(optLSIntOSCFrequency));
            this.setClockEnable( optLSIntOSCFrequency!=null  && optLSIntOSCFrequency.getEnable() );
        }else
        {
            this.setClockEnable( optHSIntOSCFrequency!=null   && optHSIntOSCFrequency.getEnable() );
        }

    }
}
