/*
 * Computes the CLKA_ADC clock output from the CLKAADCSwitcher selection, which chooses among the
 * HSIntOSC option divided by 20, the main oscillator option, a private CLKEMG output and a private
 * CLKCLSB output. calculateClockEnable sets the enable state from the chosen source, and
 * calculateClockValue then reads that state, so enable must be computed before value for a
 * disabled output to read 0.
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
 * CLKAADCClockOutput
 */
public class CLKAADCClockOutput extends AbstractClockOutput {

    private OptionItem optHSIntOSCFrequency;
    private OptionItem optMainOSCFrequency;
    private OptionItem optCLKAADCSwitcher;
    private IClockOutput clkemgClockOutput;
    private IClockOutput clkclsbClockOutput;

    public CLKAADCClockOutput(OptionService optionService, Map<String, ICapability> capabilityMap) {
        super(U2BClockOutputInfo.CLKA_ADC, optionService, capabilityMap);
    }

    @Override
    protected void initialize() {
        optHSIntOSCFrequency = optionService.getOptionItem("HSIntOSC");
        optMainOSCFrequency = optionService.getOptionItem("mainOSCFrequency");
        optCLKAADCSwitcher = optionService.getOptionItem("CLKAADCSwitcher");
        // Each instance builds its own CLKEMG and CLKCLSB outputs; these outputs and all three
        // options are registered as triggers.
        clkemgClockOutput = new CLKEMGClockOutput(optionService, capabilityMap);
        clkclsbClockOutput = new CLKCLSBClockOutput(optionService, capabilityMap);

        registerTriggers(optHSIntOSCFrequency);
        registerTriggers(optMainOSCFrequency);
        registerTriggers(optCLKAADCSwitcher);
        registerTriggers(clkemgClockOutput);
        registerTriggers(clkclsbClockOutput);
    }

    /**
     * Example: with the HSIntOSC route and a text value of 200, the stored value is 200 / 20.0 =
     * 10.0. The main oscillator text is read through the U2B resource value provider, and the
     * CLKEMG and CLKCLSB routes copy those outputs' current values. An unmatched selection leaves
     * the value unchanged.
     */
    @Override
    protected void calculateClockValue() {
        // Uses the enable state already stored; when disabled, the value is reset to 0.
        if (!getClockEnable()) {
            setClockValue(0);
            return;
        }
        String switcherSelection = optCLKAADCSwitcher.getSelection();
        switch (switcherSelection) {
        case "HSIntOSCDivide20ForCLKAADC_CLKAADCSwitcher":
            double hsIntOSCValue = getTextValue(optHSIntOSCFrequency) / 20.0;
            setClockValue(hsIntOSCValue);
            break;
        case "MainOSC_CLKAADCSwitcher":
            double mainOSCValue = getTextValue(optMainOSCFrequency, U2BResourceValueProvider.getInstance());
            setClockValue(mainOSCValue);
            break;
        case "CLKEMGSwitcher_CLKAADCSwitcher":
            double clkemgValue = clkemgClockOutput.getClockValue();
            setClockValue(clkemgValue);
            break;
        case "PLLSettingSwitcher_CLKCLSB_CLKAADCSwitcher":
            double clkclsbValue = clkclsbClockOutput.getClockValue();
            setClockValue(clkclsbValue);
            break;
        default:
            break;
        }
    }

    @Override
    protected void calculateClockEnable() {
        // The switcher is dereferenced without a null or enable check, so it must exist. Each case
        // mirrors the matching value route, and an unmatched selection keeps the previous enable
        // state.
        String switcherSelection = optCLKAADCSwitcher.getSelection();
        switch (switcherSelection) {
        case "HSIntOSCDivide20ForCLKAADC_CLKAADCSwitcher":
            setClockEnable(optHSIntOSCFrequency != null && optHSIntOSCFrequency.getEnable());
            break;
        case "MainOSC_CLKAADCSwitcher":
            setClockEnable(optMainOSCFrequency != null && optMainOSCFrequency.getEnable());
            break;
        case "CLKEMGSwitcher_CLKAADCSwitcher":
            setClockEnable(clkemgClockOutput != null && clkemgClockOutput.getClockEnable());
            break;
        case "PLLSettingSwitcher_CLKCLSB_CLKAADCSwitcher":
            setClockEnable(clkclsbClockOutput != null && clkclsbClockOutput.getClockEnable());
            break;
        default:
            break;
        }
    }
}
