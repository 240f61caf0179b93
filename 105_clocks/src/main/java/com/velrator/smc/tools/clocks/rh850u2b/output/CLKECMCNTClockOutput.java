/*
 * Mirrors a CLKEMGClockOutput: initialize builds a private instance and registers it as a trigger.
 * The clock value and enable state are then copied straight from it.
 */
package com.velrator.smc.tools.clocks.rh850u2b.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.output.AbstractClockOutput;
import com.velrator.smc.tools.clocks.output.IClockOutput;
import com.velrator.smc.tools.clocks.rh850u2b.U2BClockOutputInfo;

import java.util.Map;

/**
 * @brief  output class.\n
 *
 */
public class CLKECMCNTClockOutput extends AbstractClockOutput
{
    /**
     * Private instance created in initialize and read by both calculate methods.
     */
    private IClockOutput clkemgClockOutput;

    public CLKECMCNTClockOutput(OptionService optService, Map<String, ICapability> zec_map)
    {
        super(U2BClockOutputInfo.CLK_ECMCNT, optService, zec_map);
    }
    
    @Override
    protected void initialize()
    {
        // Each call builds a fresh source from this output's own option service and capability
        // map.
        clkemgClockOutput = new CLKEMGClockOutput(optionService, capabilityMap);
        
        this.registerTriggers(clkemgClockOutput);
    }

    protected void calculateClockValue()
    {
        this.setClockValue(clkemgClockOutput.getClockValue());
    }

    protected void calculateClockEnable()
    {
        // Reports disabled while the source has not been created yet, instead of dereferencing
        // null.
        this.setClockEnable(clkemgClockOutput != null && clkemgClockOutput.getClockEnable());
    }
}
