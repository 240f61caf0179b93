/*
 * Derives CLK_GTM by selecting one of two clock outputs with the CLKGTMSwitcher option. initialize
 * builds its own CLKCUHSBClockOutput and CLKCSBUSClockOutput and registers them, together with the
 * switcher, as triggers. Both the value and the enable state are copied from whichever output the
 * switcher selects. The two calculate methods therefore share the same case labels and must be
 * kept in step.
 */
package com.velrator.smc.tools.clocks.rh850u2b.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.output.AbstractClockOutput;
import com.velrator.smc.tools.clocks.output.IClockOutput;
import com.velrator.smc.tools.clocks.rh850u2b.U2BClockOutputInfo;

import java.util.Map;

/**
 * @brief  output class.\n
 *
 */
public class CLKGTMClockOutput extends AbstractClockOutput
{
    private OptionItem optCLKGTMSwitcher;
    private IClockOutput  clkcuhsbClockOutput;
    private IClockOutput  clkcsbusClockOutput;

    public CLKGTMClockOutput(OptionService optService, Map<String, ICapability> zec_map)
    {
        super(U2BClockOutputInfo.CLK_GTM, optService, zec_map);
    }
    
    @Override
    protected void initialize()
    {
        optCLKGTMSwitcher = optionService.getOptionItem("CLKGTMSwitcher");
        
        clkcuhsbClockOutput = new CLKCUHSBClockOutput(optionService, capabilityMap);
        clkcsbusClockOutput = new CLKCSBUSClockOutput(optionService, capabilityMap);
        
        this.registerTriggers(optCLKGTMSwitcher);
        this.registerTriggers(clkcuhsbClockOutput);
        this.registerTriggers(clkcsbusClockOutput);
    }

    protected void calculateClockValue()
    {
        if(!getClockEnable())
        {
            this.setClockValue(0);
            return;
        }

        // Neither method has a default action: for an unmatched selection the value and enable
        // state keep what they held before.
        switch(optCLKGTMSwitcher.getSelection())
        {
            case "PLLSettingSwitcher_CLKCUHSB_CLKGTMSwitcher":
                this.setClockValue(clkcuhsbClockOutput.getClockValue());
                break;
            case "PLLSettingSwitcher_CLKCSBUS_CLKGTMSwitcher":
                this.setClockValue(clkcsbusClockOutput.getClockValue());
                break;
            default:
                ;
        }
    }

    protected void calculateClockEnable()
    {
        // This reads the switcher directly, so initialize must have run first; a null option would
        // throw NullPointerException.
        switch(optCLKGTMSwitcher.getSelection())
        {
            case "PLLSettingSwitcher_CLKCUHSB_CLKGTMSwitcher":
                this.setClockEnable(clkcuhsbClockOutput.getClockEnable());
                break;
            case "PLLSettingSwitcher_CLKCSBUS_CLKGTMSwitcher":
                this.setClockEnable(clkcsbusClockOutput.getClockEnable());
                break;
            default:
                ;
        }
    }
}
