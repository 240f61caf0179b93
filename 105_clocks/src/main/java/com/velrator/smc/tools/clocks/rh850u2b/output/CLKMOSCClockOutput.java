/*
 * Turns the mainOSCFrequency option into this output's clock value. The clock is enabled only
 * while the option exists and is enabled. Unlike the low-speed oscillator output, the text is read
 * by passing the U2B resource value provider to getTextValue.
 */
package com.velrator.smc.tools.clocks.rh850u2b.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.output.AbstractClockOutput;
import com.velrator.smc.tools.clocks.rh850u2b.U2BClockOutputInfo;
import com.velrator.smc.tools.clocks.rh850u2b.U2BResourceValueProvider;

import java.util.Map;

public class CLKMOSCClockOutput extends AbstractClockOutput {
    private OptionItem optMainOSCFrequency;
    
    public CLKMOSCClockOutput(OptionService optionService,  Map<String, ICapability> capabilityMap) {
        super(U2BClockOutputInfo.CLK_MOSC, optionService,capabilityMap);
    }

    @Override
    protected void initialize() {
        optMainOSCFrequency = this.optionService.getOptionItem("mainOSCFrequency");
        
        registerTriggers(optMainOSCFrequency);
    }

    @Override
    protected void  calculateClockValue(){
        // Reads the flag from calculateClockEnable. When it is false the value is forced to 0 and
        // the frequency option is not consulted.
        if (!getClockEnable()) {
            setClockValue(0d);
            return;
        }
        setClockValue(getTextValue(optMainOSCFrequency,U2BResourceValueProvider.getInstance()));
    }

    @Override
    protected void calculateClockEnable() {
        setClockEnable(optMainOSCFrequency != null && optMainOSCFrequency.getEnable());
    }

}
