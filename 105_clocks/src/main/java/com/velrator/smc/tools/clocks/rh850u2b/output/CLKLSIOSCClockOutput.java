/*
 * Reports the frequency typed into the LSIntOSC option as this output's clock value. The clock is
 * enabled only while that option exists and is enabled. The option is registered as a trigger so
 * that edits to it reach this output.
 */
package com.velrator.smc.tools.clocks.rh850u2b.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.output.AbstractClockOutput;
import com.velrator.smc.tools.clocks.rh850u2b.U2BClockOutputInfo;

import java.util.Map;

/**
 * LSIOSC
 */
public class CLKLSIOSCClockOutput extends AbstractClockOutput {
    private OptionItem optLSIntOSCFrequency;
    
    public CLKLSIOSCClockOutput(OptionService optionService, Map<String, ICapability> capabilityMap) {
        super(U2BClockOutputInfo.CLK_LSIOSC, optionService, capabilityMap);
    }

    @Override
    protected void initialize() {
        optLSIntOSCFrequency = this.optionService.getOptionItem("LSIntOSC");
        
        registerTriggers(optLSIntOSCFrequency);
    }

    @Override
    protected void calculateClockValue() {
    	// Reads the flag set by calculateClockEnable. A disabled clock reports 0 and never parses
    	// the option text, so a missing option is not read here.
    	if (!getClockEnable()) {
            setClockValue(0d);
            return;
        }
        setClockValue(getTextValue(optLSIntOSCFrequency));
    }

    @Override
    protected void calculateClockEnable() {
        setClockEnable(optLSIntOSCFrequency != null && optLSIntOSCFrequency.getEnable());
    }

}
