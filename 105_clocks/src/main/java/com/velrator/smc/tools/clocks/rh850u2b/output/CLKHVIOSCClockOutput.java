/*
 * Reports the HVIntOSC option's value unchanged as CLK_HVIOSC. The clock is enabled only while
 * that option exists and is enabled, and the option item itself is registered as the single
 * trigger.
 */
package com.velrator.smc.tools.clocks.rh850u2b.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.output.AbstractClockOutput;
import com.velrator.smc.tools.clocks.rh850u2b.U2BClockOutputInfo;

import java.util.Map;

/**
 * @brief  output class.\n
 *
 */
public class CLKHVIOSCClockOutput extends AbstractClockOutput
{
	private OptionItem optHVIntOSCFrequency;
	
    public CLKHVIOSCClockOutput(OptionService optService, Map<String, ICapability> zec_map)
    {
        super(U2BClockOutputInfo.CLK_HVIOSC, optService, zec_map);
    }
    
    @Override
    protected void initialize()
    {
        optHVIntOSCFrequency = optionService.getOptionItem("HVIntOSC");
        
		registerTriggers(optHVIntOSCFrequency);
	}

    protected void calculateClockValue()
    {
        // The enable state is checked first, so a disabled or missing option yields zero instead
        // of a frequency.
        if(!getClockEnable())
        {
            this.setClockValue(0);
            return;
        }

        this.setClockValue( this.getTextValue(optHVIntOSCFrequency) );
    }


    protected void calculateClockEnable()
    {
		// The null check keeps a missing option from throwing; it simply reports disabled.
		this.setClockEnable( optHVIntOSCFrequency!=null  && optHVIntOSCFrequency.getEnable() );

    }
}
