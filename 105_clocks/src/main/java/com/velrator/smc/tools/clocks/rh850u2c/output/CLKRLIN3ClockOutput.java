/*
 * Computes the CLK_RLIN3 frequency from one of three sources chosen by CLKRLIN3Switcher: the main
 * oscillator times a divider option, the CLKEMG clock, or the CLKCHSB clock. The three options and
 * two upstream outputs built here are all registered as triggers, so a change in any of them
 * recalculates this clock. calculateClockEnable uses the same switcher case to decide which inputs
 * must be enabled. calculateClockValue returns zero when disabled and otherwise the selected
 * source in base units.
 */
package com.velrator.smc.tools.clocks.rh850u2c.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.output.AbstractClockOutput;
import com.velrator.smc.tools.clocks.output.ClockScale;
import com.velrator.smc.tools.clocks.output.IClockOutput;
import com.velrator.smc.tools.clocks.rh850u2c.U2CClockOutputInfo;
import com.velrator.smc.tools.clocks.rh850u2c.U2CDividerValue;
import com.velrator.smc.tools.clocks.rh850u2c.U2CResourceValueProvider;

import java.util.Map;

public class CLKRLIN3ClockOutput extends AbstractClockOutput {
    
    // option
    private OptionItem optMainOSCFrequency;
    private OptionItem optMainOSCDividerForCLKRLIN3;
    private OptionItem optCLKRLIN3Switcher;
    // clock output
    private IClockOutput clkemgClockOutput;
    private IClockOutput clkchsbClockOutput;

    public CLKRLIN3ClockOutput(OptionService optionService, Map<String, ICapability> capabilityMap) {
        super(U2CClockOutputInfo.CLK_RLIN3, optionService, capabilityMap);
    }

    @Override
    protected void initialize() {
        optMainOSCFrequency = optionService.getOptionItem("mainOSCFrequency");
        optMainOSCDividerForCLKRLIN3 = optionService.getOptionItem("MainOSCDividerForCLKRLIN3");
        optCLKRLIN3Switcher = optionService.getOptionItem("CLKRLIN3Switcher");
        // These upstream outputs are constructed per instance from the same option service and
        // capability map. The CLKEMG and CLKCHSB cases read their state and value.
        clkemgClockOutput = new CLKEMGClockOutput(optionService, capabilityMap);
        clkchsbClockOutput = new CLKCHSBClockOutput(optionService, capabilityMap);
        
        this.registerTriggers(optMainOSCFrequency);
        this.registerTriggers(optMainOSCDividerForCLKRLIN3);
        this.registerTriggers(optCLKRLIN3Switcher);
        this.registerTriggers(clkemgClockOutput);
        this.registerTriggers(clkchsbClockOutput);  
    }

    @Override
    protected void calculateClockValue() {
        if (!this.getClockEnable()) {
            this.setClockValue(0);
            return;
        }
        
        switch (optCLKRLIN3Switcher.getSelection()) {
        case "MainOSCDividerForCLKRLIN3_CLKRLIN3Switcher":
            // The oscillator text is multiplied by whatever U2CDividerValue returns for the
            // divider selection, then by the MHz unit taken directly from ClockScale. The CH23
            // variant instead uses CLK_MOSC's scale.
            this.setClockValue(
                getTextValue(optMainOSCFrequency, U2CResourceValueProvider.getInstance()) * 
                U2CDividerValue.getDivisionValue(optMainOSCDividerForCLKRLIN3.getSelection()) * 
                this.getClockUnitValue(ClockScale.MHz)
            );
            break;
        case "CLKEMGSwitcher_CLKRLIN3Switcher":
            // Use CLKEMG
            this.setClockValue(clkemgClockOutput.getClockValue() * this.getClockUnitValue(U2CClockOutputInfo.CLK_EMG.getScale()));
            break;
        // This path reads CLKCHSB scaled by CLKC_HSB's unit, whereas the CH23 variant reads
        // CLKCHBUS.
        case "PLLSettingSwitcher_CLKCHSB_CLKRLIN3Switcher":
            this.setClockValue(clkchsbClockOutput.getClockValue() * this.getClockUnitValue(U2CClockOutputInfo.CLKC_HSB.getScale()));
            break;
        }
    }

    @Override
    protected void calculateClockEnable() {
        // There is no default case, so an unrecognised selection leaves the enable flag unchanged.
        // On the main path, a null or disabled oscillator or divider option turns the clock off.
        switch (optCLKRLIN3Switcher.getSelection()) {
        case "MainOSCDividerForCLKRLIN3_CLKRLIN3Switcher":
            this.setClockEnable(
                    optMainOSCFrequency != null && optMainOSCFrequency.getEnable() &&
                    optMainOSCDividerForCLKRLIN3 != null && optMainOSCDividerForCLKRLIN3.getEnable()
                );
            break;
        case "CLKEMGSwitcher_CLKRLIN3Switcher":
            // Use CLKEMG
            this.setClockEnable(clkemgClockOutput != null && clkemgClockOutput.getClockEnable());
            break;
        case "PLLSettingSwitcher_CLKCHSB_CLKRLIN3Switcher":
            this.setClockEnable(clkchsbClockOutput != null && clkchsbClockOutput.getClockEnable());
            break;
        }
    }

}
