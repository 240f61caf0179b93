/*
 * Computes the CLKA_RTCA clock output from the CLKARTCASwitcher selection, which chooses the
 * LSIntOSC option divided by 1000, the main oscillator option divided by 16, or a private CLKEMG
 * output. Enable is worked out first from the chosen source and gated on the switcher itself.
 * calculateClockValue reads that stored state and writes 0 when the output is disabled.
 */
package com.velrator.smc.tools.clocks.rh850u2b.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.output.AbstractClockOutput;
import com.velrator.smc.tools.clocks.output.IClockOutput;
import com.velrator.smc.tools.clocks.rh850u2b.U2BClockOutputInfo;
import com.velrator.smc.tools.clocks.rh850u2b.U2BResourceValueProvider;

import java.util.Map;

/**
 * CLKARTCAClockOutput
 */
public class CLKARTCAClockOutput extends AbstractClockOutput {

    private OptionItem optLSIntOSCFrequency;
    private OptionItem optMainOSCFrequency;
    private OptionItem optCLKARTCASwitcher;
    private IClockOutput clkemgClockOutput;

    public CLKARTCAClockOutput(OptionService optionService, Map<String, ICapability> capabilityMap) {
        super(U2BClockOutputInfo.CLKA_RTCA, optionService, capabilityMap);
    }

    @Override
    protected void initialize() {
        optLSIntOSCFrequency = optionService.getOptionItem("LSIntOSC");
        optMainOSCFrequency = optionService.getOptionItem("mainOSCFrequency");
        optCLKARTCASwitcher = optionService.getOptionItem("CLKARTCASwitcher");
        clkemgClockOutput = new CLKEMGClockOutput(optionService, capabilityMap);

        // Registers the DynamicItem of whichever LSIntOSC selection is current at initialize time,
        // not the option itself. The option must exist, and the selected item must be a
        // DynamicItem for the cast to succeed.
        registerTriggers((DynamicItem) optLSIntOSCFrequency.getItem(optLSIntOSCFrequency.getSelection()));
        registerTriggers(optMainOSCFrequency);
        registerTriggers(optCLKARTCASwitcher);
        registerTriggers(clkemgClockOutput);
    }

    @Override
    protected void calculateClockValue() {
        if (!getClockEnable()) {
            setClockValue(0);
            return;
        }
        String switcherSelection = optCLKARTCASwitcher.getSelection();
        switch (switcherSelection) {
        case "LSIntOSC_CLKARTCASwitcher":
            // Example: a text value of 240 gives 240 / 1000.0 = 0.24.
            double lsIntOSCValue = getTextValue(optLSIntOSCFrequency) / 1000.0;
            setClockValue(lsIntOSCValue);
            break;
        case "MainOSCDivide16ForCLKARTCA_CLKARTCASwitcher":
            // Example: a main oscillator value of 40 gives 40 / 16.0 = 2.5. An unmatched selection
            // leaves the stored value unchanged.
            double mainOSCValue = getTextValue(optMainOSCFrequency, U2BResourceValueProvider.getInstance()) / 16.0;
            setClockValue(mainOSCValue);
            break;
        case "CLKEMGSwitcher_CLKARTCASwitcher":
            double clkemgValue = clkemgClockOutput.getClockValue();
            setClockValue(clkemgValue);
            break;
        default:
            break;
        }
    }

    @Override
    protected void calculateClockEnable() {
        // A missing or disabled switcher turns the output off before any source is checked.
        // Otherwise each case follows the source its value route reads, and an unmatched selection
        // keeps the previous enable state.
        if (null == optCLKARTCASwitcher || !optCLKARTCASwitcher.getEnable()) {
            setClockEnable(false);
            return;
        }
        String switcherSelection = optCLKARTCASwitcher.getSelection();
        switch (switcherSelection) {
        case "LSIntOSC_CLKARTCASwitcher":
            setClockEnable(optLSIntOSCFrequency != null && optLSIntOSCFrequency.getEnable());
            break;
        case "MainOSCDivide16ForCLKARTCA_CLKARTCASwitcher":
            setClockEnable(optMainOSCFrequency != null && optMainOSCFrequency.getEnable());
            break;
        case "CLKEMGSwitcher_CLKARTCASwitcher":
            setClockEnable(clkemgClockOutput != null && clkemgClockOutput.getClockEnable());
            break;
        default:
            break;
        }
    }
}
