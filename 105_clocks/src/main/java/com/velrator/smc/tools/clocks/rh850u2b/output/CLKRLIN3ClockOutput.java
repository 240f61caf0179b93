/*
 * Selects this clock's source from the CLKRLIN3Switcher option: a private CLKEMG output, a private
 * CLKCHSB output, or the main oscillator frequency scaled by the MainOSCDividerForCLKRLIN3 option.
 * calculateClockEnable sets the flag from the selected source. On the divided path it requires
 * both the frequency and divider options to exist and be enabled. calculateClockValue returns 0
 * when that flag is false. All three options and both child outputs are registered as triggers in
 * initialize.
 */
package com.velrator.smc.tools.clocks.rh850u2b.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.output.AbstractClockOutput;
import com.velrator.smc.tools.clocks.output.IClockOutput;
import com.velrator.smc.tools.clocks.rh850u2b.U2BClockOutputInfo;
import com.velrator.smc.tools.clocks.rh850u2b.U2BDividerValue;
import com.velrator.smc.tools.clocks.rh850u2b.U2BResourceValueProvider;

import java.util.Map;

/**
 * CLKRLIN3
 */
public class CLKRLIN3ClockOutput extends AbstractClockOutput {
    private OptionItem optMainOSCFrequency;
    private OptionItem optMainOSCDividerForCLKRLIN3;
    private OptionItem optCLKRLIN3Switcher;
    private IClockOutput clkemgClockOutput;
    private IClockOutput clkchsbClockOutput;
    public CLKRLIN3ClockOutput(OptionService optionService, Map<String, ICapability> capabilityMap) {
        super(U2BClockOutputInfo.CLK_RLIN3, optionService, capabilityMap);
    }

    @Override
    protected void initialize() {
        optMainOSCFrequency = this.optionService.getOptionItem("mainOSCFrequency");
        optMainOSCDividerForCLKRLIN3 = this.optionService.getOptionItem("MainOSCDividerForCLKRLIN3");
        optCLKRLIN3Switcher = this.optionService.getOptionItem("CLKRLIN3Switcher");
        // Child outputs are created per instance from the same option service and capability map,
        // then registered as triggers below so that their changes reach this clock.
        clkemgClockOutput = new CLKEMGClockOutput(optionService, capabilityMap);
        clkchsbClockOutput = new CLKCHSBClockOutput(optionService, capabilityMap);
        
        registerTriggers(optMainOSCFrequency);
        registerTriggers(optMainOSCDividerForCLKRLIN3);
        registerTriggers(optCLKRLIN3Switcher);
        registerTriggers(clkemgClockOutput);
        registerTriggers(clkchsbClockOutput);
    }

    @Override
    protected void calculateClockValue() {
        // Relies on the flag set by calculateClockEnable. A disabled source short-circuits to 0
        // before the switch option or the divider is read.
        if (!getClockEnable()) {
            setClockValue(0d);
            return;
        }
        switch(optCLKRLIN3Switcher.getSelection()){
        case "CLKEMGSwitcher_CLKRLIN3Switcher": 
            this.setClockValue(clkemgClockOutput.getClockValue());
            break;
        case "MainOSCDividerForCLKRLIN3_CLKRLIN3Switcher":
            // Multiplies by the factor U2BDividerValue returns for the divider text. With a
            // frequency of 16 and a factor of 0.5, the result is 8.
            this.setClockValue(getTextValue(optMainOSCFrequency,U2BResourceValueProvider.getInstance()) * 
                    U2BDividerValue.getDivisionValue(optMainOSCDividerForCLKRLIN3.getSelection()));
            break;
        case "PLLSettingSwitcher_CLKCHSB_CLKRLIN3Switcher":
            this.setClockValue(clkchsbClockOutput.getClockValue());
            break;
        // Unmatched selections leave the stored value unchanged.
        default:
            break;
        }
    }

    @Override
    protected void calculateClockEnable() {
        switch(optCLKRLIN3Switcher.getSelection()){
        case "CLKEMGSwitcher_CLKRLIN3Switcher": 
            this.setClockEnable(clkemgClockOutput != null && clkemgClockOutput.getClockEnable());
            break;
        case "MainOSCDividerForCLKRLIN3_CLKRLIN3Switcher":
            this.setClockEnable(optMainOSCFrequency != null && optMainOSCFrequency.getEnable() 
            && optMainOSCDividerForCLKRLIN3 != null && optMainOSCDividerForCLKRLIN3.getEnable());
            break;
        case "PLLSettingSwitcher_CLKCHSB_CLKRLIN3Switcher":
            this.setClockEnable(clkchsbClockOutput !=null && clkchsbClockOutput.getClockEnable());
            break;
        }
    }
}
