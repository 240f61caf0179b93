/*
 * Picks the source of this clock from the CLKMSPISwitcher selection: the main oscillator frequency
 * option, or the clock value of a CLKEMG or CLKCHSB output that this object builds for itself.
 * calculateClockEnable uses the same selection to take the enable flag from the chosen source.
 * calculateClockValue checks that flag first, so a disabled source yields 0. Both options and both
 * child outputs are registered as triggers, so a change to any of them, not only the selected one,
 * reaches this output.
 */
package com.velrator.smc.tools.clocks.rh850u2b.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.output.AbstractClockOutput;
import com.velrator.smc.tools.clocks.output.IClockOutput;
import com.velrator.smc.tools.clocks.rh850u2b.U2BClockOutputInfo;
import com.velrator.smc.tools.clocks.rh850u2b.U2BResourceValueProvider;

import java.util.Map;

/**
 * CLKMSPI
 */
public class CLKMSPIClockOutput extends AbstractClockOutput {
    private OptionItem optMainOSCFrequency;
    private OptionItem optCLKMSPISwitcher;
    private IClockOutput clkemgClockOutput;
    private IClockOutput clkchsbClockOutput;
    public CLKMSPIClockOutput(OptionService optionService, Map<String, ICapability> capabilityMap) {
        super(U2BClockOutputInfo.CLK_MSPI, optionService, capabilityMap);
    }

    @Override
    protected void initialize() {
        optMainOSCFrequency = this.optionService.getOptionItem("mainOSCFrequency");
        optCLKMSPISwitcher = this.optionService.getOptionItem("CLKMSPISwitcher");
        // Each instance creates its own CLKEMG and CLKCHSB outputs from the same option service
        // and capability map.
        clkemgClockOutput = new CLKEMGClockOutput(optionService, capabilityMap);
        clkchsbClockOutput = new CLKCHSBClockOutput(optionService, capabilityMap);
        
        registerTriggers(optMainOSCFrequency);
        registerTriggers(optCLKMSPISwitcher);
        registerTriggers(clkemgClockOutput);
        registerTriggers(clkchsbClockOutput);
    }

    @Override
    protected void calculateClockValue() {
        if (!getClockEnable()) {
            setClockValue(0d);
            return;
        }
        // These cases must stay in step with those in calculateClockEnable, because the enable
        // flag checked above comes from the same selection.
        switch(optCLKMSPISwitcher.getSelection()){
        case "MainOSC_CLKMSPISwitcher": 
            this.setClockValue(getTextValue(optMainOSCFrequency,U2BResourceValueProvider.getInstance()));
            break;
        case "CLKEMGSwitcher_CLKMSPISwitcher":
            this.setClockValue(clkemgClockOutput.getClockValue());
            break;
        case "PLLSettingSwitcher_CLKCHSB_CLKMSPISwitcher":
            this.setClockValue(clkchsbClockOutput.getClockValue());
            break;
        // A selection that matches no case leaves the previously stored value unchanged.
        default:
            break;
        }
    }

    @Override
    protected void calculateClockEnable() {
        switch(optCLKMSPISwitcher.getSelection()){
        case "MainOSC_CLKMSPISwitcher": 
            this.setClockEnable(optMainOSCFrequency != null && optMainOSCFrequency.getEnable());
            break;
        case "CLKEMGSwitcher_CLKMSPISwitcher":
            this.setClockEnable(clkemgClockOutput != null && clkemgClockOutput.getClockEnable());
            break;
        case "PLLSettingSwitcher_CLKCHSB_CLKMSPISwitcher":
            this.setClockEnable(clkchsbClockOutput !=null && clkchsbClockOutput.getClockEnable());
            break;
        }
    }
}
