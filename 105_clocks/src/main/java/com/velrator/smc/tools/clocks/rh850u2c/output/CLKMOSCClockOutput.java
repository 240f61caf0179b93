/*
 * Computes the CLK_MOSC frequency from the mainOSCFrequency option, which is also the only
 * registered trigger. The clock is enabled when the option exists and is enabled. The value is the
 * option's text, resolved through U2CResourceValueProvider, times the MHz unit, or zero when
 * disabled.
 */
package com.velrator.smc.tools.clocks.rh850u2c.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.output.AbstractClockOutput;
import com.velrator.smc.tools.clocks.output.ClockScale;
import com.velrator.smc.tools.clocks.rh850u2c.U2CClockOutputInfo;
import com.velrator.smc.tools.clocks.rh850u2c.U2CResourceValueProvider;

import java.util.Map;

public class CLKMOSCClockOutput extends AbstractClockOutput {
    
    // option
    private OptionItem optMainOSCFrequency;

    public CLKMOSCClockOutput(OptionService optionService, Map<String, ICapability> capabilityMap) {
        super(U2CClockOutputInfo.CLK_MOSC, optionService, capabilityMap);
    }

    @Override
    protected void initialize() {
        optMainOSCFrequency = optionService.getOptionItem("mainOSCFrequency");
        
        this.registerTriggers(optMainOSCFrequency);
    }

    @Override
    protected void calculateClockValue() {
        if (!this.getClockEnable()) {
            this.setClockValue(0);
            return;
        }
                
        // The resource value provider is passed to getTextValue here, whereas the internal
        // oscillator clocks call it with the option alone.
        this.setClockValue(getTextValue(optMainOSCFrequency, U2CResourceValueProvider.getInstance()) * this.getClockUnitValue(ClockScale.MHz));
    }

    @Override
    protected void calculateClockEnable() {
        this.setClockEnable(optMainOSCFrequency != null && optMainOSCFrequency.getEnable());
    }

}
