/*
 * Computes the CLK_RLIN3_CH23 frequency from one of three sources selected by
 * CLKRLIN3CH23Switcher: the main oscillator scaled by a dedicated divider option, the CLKEMG
 * clock, or the CLKCHBUS clock. initialize resolves the three options, creates its own CLKEMG and
 * CLKCHBUS outputs, and registers all five as triggers. calculateClockEnable copies the enable
 * state of whichever source the switcher names, and the main path needs both the oscillator and
 * the divider option. calculateClockValue then reports zero when disabled, or else the selected
 * source's value converted to base units.
 */
package com.velrator.smc.tools.clocks.rh850u2c.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.output.AbstractClockOutput;
import com.velrator.smc.tools.clocks.output.IClockOutput;
import com.velrator.smc.tools.clocks.rh850u2c.U2CClockOutputInfo;
import com.velrator.smc.tools.clocks.rh850u2c.U2CDividerValue;
import com.velrator.smc.tools.clocks.rh850u2c.U2CResourceValueProvider;

import java.util.Map;

public class CLKRLIN3CH23ClockOutput extends AbstractClockOutput {
    
    // option
    private OptionItem optMainOSCFrequency;
    private OptionItem optMainOSCDividerForCLKRLIN3CH23;
    private OptionItem optCLKRLIN3CH23Switcher;
    // clock output
    private IClockOutput clkemgClockOutput;
    private IClockOutput clkchbusClockOutput;

    public CLKRLIN3CH23ClockOutput(OptionService optionService, Map<String, ICapability> capabilityMap) {
        super(U2CClockOutputInfo.CLK_RLIN3_CH23, optionService, capabilityMap);
    }

    @Override
    protected void initialize() {
        optMainOSCFrequency = optionService.getOptionItem("mainOSCFrequency");
        optMainOSCDividerForCLKRLIN3CH23 = optionService.getOptionItem("MainOSCDividerForCLKRLIN3CH23");
        optCLKRLIN3CH23Switcher = optionService.getOptionItem("CLKRLIN3CH23Switcher");
        // New upstream instances are built here from the same option service and capability map.
        // Their enable state and value are what the CLKEMG and CLKCHBUS cases read.
        clkemgClockOutput = new CLKEMGClockOutput(optionService, capabilityMap);
        clkchbusClockOutput = new CLKCHBUSClockOutput(optionService, capabilityMap);
        
 
        this.registerTriggers(optMainOSCFrequency);
        this.registerTriggers(optMainOSCDividerForCLKRLIN3CH23);
        this.registerTriggers(optCLKRLIN3CH23Switcher);
        this.registerTriggers(clkemgClockOutput);
        this.registerTriggers(clkchbusClockOutput);
    }

    @Override
    protected void calculateClockValue() {
        if (!this.getClockEnable()) {
            this.setClockValue(0);
            return;
        }
        
        switch (optCLKRLIN3CH23Switcher.getSelection()) {
        case "MainOSCDividerForCLKRLIN3CH23_CLKRLIN3CH23Switcher":
            // The main path multiplies three terms: the oscillator text, whatever U2CDividerValue
            // returns for the divider selection, and the unit of CLK_MOSC's scale. The divider
            // result is therefore applied as a multiplier, not a divisor.
            this.setClockValue(
                getTextValue(optMainOSCFrequency, U2CResourceValueProvider.getInstance()) * 
                U2CDividerValue.getDivisionValue(optMainOSCDividerForCLKRLIN3CH23.getSelection()) * 
                this.getClockUnitValue(U2CClockOutputInfo.CLK_MOSC.getScale())
            );
            break;
        case "CLKEMGSwitcher_CLKRLIN3CH23Switcher":
            // Use CLKEMG
            this.setClockValue(clkemgClockOutput.getClockValue() * this.getClockUnitValue(U2CClockOutputInfo.CLK_EMG.getScale()));
            break;
        // The CLKCHBUS value is scaled with CLKC_HBUS's unit, matching the scale that upstream
        // clock reports in.
        case "PLLSettingSwitcher_CLKCHBUS_CLKRLIN3CH23Switcher":
            this.setClockValue(clkchbusClockOutput.getClockValue() * this.getClockUnitValue(U2CClockOutputInfo.CLKC_HBUS.getScale()));
            break;
        }
    }

    @Override
    protected void calculateClockEnable() {
        // There is no default case, so a selection naming none of the three sources leaves the
        // enable flag as it was.
        switch (optCLKRLIN3CH23Switcher.getSelection()) {
        case "MainOSCDividerForCLKRLIN3CH23_CLKRLIN3CH23Switcher":
            // Both the oscillator and its divider option must exist and be enabled. A null for
            // either counts as disabled.
            this.setClockEnable(
                    optMainOSCFrequency != null && optMainOSCFrequency.getEnable() &&
                    optMainOSCDividerForCLKRLIN3CH23 != null && optMainOSCDividerForCLKRLIN3CH23.getEnable()
                );
            break;
        case "CLKEMGSwitcher_CLKRLIN3CH23Switcher":
            // Use CLKEMG
            this.setClockEnable(clkemgClockOutput != null && clkemgClockOutput.getClockEnable());
            break;
        case "PLLSettingSwitcher_CLKCHBUS_CLKRLIN3CH23Switcher":
            this.setClockEnable(clkchbusClockOutput != null && clkchbusClockOutput.getClockEnable());
            break;
        }
    }

}
