/*
 * Derives this clock from the CLKRLIN3CH23Switcher selection. The source is a CLKEMG output, a
 * CLKCHBUS output, or the main oscillator frequency scaled by the MainOSCDividerForCLKRLIN3CH23
 * option. The two child outputs are built privately in initialize and registered as triggers
 * together with the three options. calculateClockEnable takes its flag from whichever source is
 * selected, and the divided path needs both the frequency and divider options present and enabled.
 * calculateClockValue returns 0 for a disabled clock and otherwise reads the value of the same
 * source.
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
 * CLKRLIN3_CH23
 */

public class CLKRLIN3CH23ClockOutput extends AbstractClockOutput {
    
    private OptionItem optMainOSCFrequency;
    private OptionItem optMainOSCDividerForCLKRLIN3CH23;
    private OptionItem optCLKRLIN3CH23Switcher;    
    private IClockOutput clkemgClockOutput;
    /**
     * Fed by a CLKCHBUS output, where the plain RLIN3 clock uses CLKCHSB.
     */
    private IClockOutput clkchbusClockOutput;
    public CLKRLIN3CH23ClockOutput(OptionService optionService, Map<String, ICapability> capabilityMap) {
        super(U2BClockOutputInfo.CLK_RLIN3_CH23, optionService, capabilityMap);
    }

    @Override
    protected void initialize() {
        optMainOSCFrequency = this.optionService.getOptionItem("mainOSCFrequency");
        optMainOSCDividerForCLKRLIN3CH23 = this.optionService.getOptionItem("MainOSCDividerForCLKRLIN3CH23");
        optCLKRLIN3CH23Switcher = this.optionService.getOptionItem("CLKRLIN3CH23Switcher");
        clkemgClockOutput = new CLKEMGClockOutput(optionService, capabilityMap);
        clkchbusClockOutput = new CLKCHBUSClockOutput(optionService, capabilityMap);
        
        registerTriggers(optMainOSCFrequency);
        registerTriggers(optMainOSCDividerForCLKRLIN3CH23);
        registerTriggers(optCLKRLIN3CH23Switcher);
        registerTriggers(clkemgClockOutput);
        registerTriggers(clkchbusClockOutput);
    }

    @Override
    protected void calculateClockValue() {
        if (!getClockEnable()) {
            setClockValue(0d);
            return;
        }
        // Each case here matches a case in calculateClockEnable, so adding a source means adding
        // it to both switches.
        switch(optCLKRLIN3CH23Switcher.getSelection()){
        case "CLKEMGSwitcher_CLKRLIN3CH23Switcher": 
            this.setClockValue(clkemgClockOutput.getClockValue());
            break;
        // The frequency is multiplied by the factor U2BDividerValue gives for the divider
        // selection. For example, a frequency of 40 and a factor of 0.25 give 10.
        case "MainOSCDividerForCLKRLIN3CH23_CLKRLIN3CH23Switcher":
            this.setClockValue(getTextValue(optMainOSCFrequency,U2BResourceValueProvider.getInstance()) * 
                    U2BDividerValue.getDivisionValue(optMainOSCDividerForCLKRLIN3CH23.getSelection()));
            break;
        case "PLLSettingSwitcher_CLKCHBUS_CLKRLIN3CH23Switcher":
            this.setClockValue(clkchbusClockOutput.getClockValue());
            break;
        // Any other selection keeps whatever value was stored before.
        default:
            break;
        }
    }

    @Override
    protected void calculateClockEnable() {
        switch(optCLKRLIN3CH23Switcher.getSelection()){
        case "CLKEMGSwitcher_CLKRLIN3CH23Switcher": 
            this.setClockEnable(clkemgClockOutput != null && clkemgClockOutput.getClockEnable());
            break;
        case "MainOSCDividerForCLKRLIN3CH23_CLKRLIN3CH23Switcher":
            this.setClockEnable(optMainOSCFrequency != null && optMainOSCFrequency.getEnable() 
            && optMainOSCDividerForCLKRLIN3CH23 != null && optMainOSCDividerForCLKRLIN3CH23.getEnable());
            break;
        case "PLLSettingSwitcher_CLKCHBUS_CLKRLIN3CH23Switcher":
            this.setClockEnable(clkchbusClockOutput !=null && clkchbusClockOutput.getClockEnable());
            break;
        }
    }
}
