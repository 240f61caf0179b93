/*
 * Computes the CLK_MSPI frequency from one of three sources chosen by CLKMSPISwitcher: the main
 * oscillator option directly, the CLKEMG clock, or the CLKCHSB clock. initialize builds its own
 * CLKEMG and CLKCHSB output instances and registers them, along with both options, as triggers. A
 * change in any source therefore recalculates this clock. calculateClockEnable follows the same
 * switcher case to pick which source's enable flag to copy. calculateClockValue multiplies the
 * chosen source by its unit and yields zero when disabled.
 */
package com.velrator.smc.tools.clocks.rh850u2c.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.output.AbstractClockOutput;
import com.velrator.smc.tools.clocks.output.ClockScale;
import com.velrator.smc.tools.clocks.output.IClockOutput;
import com.velrator.smc.tools.clocks.rh850u2c.U2CClockOutputInfo;
import com.velrator.smc.tools.clocks.rh850u2c.U2CResourceValueProvider;

import java.util.Map;

public class CLKMSPIClockOutput extends AbstractClockOutput {

    // option
    private OptionItem optMainOSCFrequency;
    private OptionItem optCLKMSPISwitcher;
    // clock output
    private IClockOutput clkemgClockOutput;
    private IClockOutput clkchsbClockOutput;

    public CLKMSPIClockOutput(OptionService optionService, Map<String, ICapability> capabilityMap) {
        super(U2CClockOutputInfo.CLK_MSPI, optionService, capabilityMap);
    }

    @Override
    protected void initialize() {
        optMainOSCFrequency = optionService.getOptionItem("mainOSCFrequency");
        optCLKMSPISwitcher = optionService.getOptionItem("CLKMSPISwitcher");
        
    // New upstream instances are built from the same option service and capability map. The CLKEMG
    // and CLKCHSB cases below read their enable state and value.
    clkemgClockOutput = new CLKEMGClockOutput(optionService, capabilityMap);
    clkchsbClockOutput = new CLKCHSBClockOutput(optionService, capabilityMap);  

        this.registerTriggers(optMainOSCFrequency);
        this.registerTriggers(optCLKMSPISwitcher);
        this.registerTriggers(clkemgClockOutput);
        this.registerTriggers(clkchsbClockOutput);
    }

    @Override
    protected void calculateClockValue() {
        if (!this.getClockEnable()) {
            this.setClockValue(0);
            return;
        }
        
        // Upstream values are converted with the unit of that upstream clock's own scale, so the
        // result is in base units whatever scale CLK_EMG or CLKC_HSB reports in. A selection
        // matching no case sets nothing.
        switch (optCLKMSPISwitcher.getSelection()) {
        case "MainOSC_CLKMSPISwitcher":
            // For example, a main oscillator text value of 20 yields 20 times the MHz unit.
            this.setClockValue(getTextValue(optMainOSCFrequency, U2CResourceValueProvider.getInstance()) * this.getClockUnitValue(ClockScale.MHz));
            break;
        case "CLKEMGSwitcher_CLKMSPISwitcher":           
            // Use CLKEMG
            this.setClockValue(clkemgClockOutput.getClockValue() * this.getClockUnitValue(U2CClockOutputInfo.CLK_EMG.getScale()));
            break;
        case "PLLSettingSwitcher_CLKCHSB_CLKMSPISwitcher":
            this.setClockValue(clkchsbClockOutput.getClockValue() * this.getClockUnitValue(U2CClockOutputInfo.CLKC_HSB.getScale()));
            break;
        }
    }

    @Override
    protected void calculateClockEnable() {
        // There is no default case, so an unrecognised switcher selection leaves the enable flag
        // unchanged. A null upstream output counts as disabled.
        switch (optCLKMSPISwitcher.getSelection()) {
        case "MainOSC_CLKMSPISwitcher":
            this.setClockEnable(optMainOSCFrequency != null && optMainOSCFrequency.getEnable());
            break;
        case "CLKEMGSwitcher_CLKMSPISwitcher":
            // Use CLKEMG
            this.setClockEnable(clkemgClockOutput != null && clkemgClockOutput.getClockEnable());
            break;
        case "PLLSettingSwitcher_CLKCHSB_CLKMSPISwitcher":
            this.setClockEnable(clkchsbClockOutput != null && clkchsbClockOutput.getClockEnable());
            break;
        }
    }

}
