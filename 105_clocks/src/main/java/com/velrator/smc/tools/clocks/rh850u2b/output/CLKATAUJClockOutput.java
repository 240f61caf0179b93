/*
 * Computes the CLKA_TAUJ clock output by picking one of five sources according to the
 * CLKATAUJSwitcher selection. initialize looks up the oscillator and switcher options, builds its
 * own CLKEMG and CLKCHSB outputs, and registers all six inputs with registerTriggers.
 * calculateClockEnable decides from the selected source whether the output is enabled.
 * calculateClockValue then yields 0 when disabled, or else the selected source's value, with the
 * two internal oscillator values scaled down first.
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

public class CLKATAUJClockOutput extends AbstractClockOutput
{
    private OptionItem optLSIntOSCFrequency;
    private OptionItem optHSIntOSCFrequency;
    private OptionItem optMainOSCFrequency;
    /**
     * Nested outputs created in initialize; the CLKEMG and CLKCHSB cases read their value and
     * enable state directly.
     */
    private IClockOutput clkemgClockOutput;
    private IClockOutput clkchsbClockOutput;
    
    private OptionItem optCLKATAUJSwitcher;

    public CLKATAUJClockOutput(OptionService optionService, Map<String, ICapability> capabilityMap)
    {
        super(U2BClockOutputInfo.CLKA_TAUJ, optionService, capabilityMap);
    }
    
    @Override
    protected void initialize()
    {
        optLSIntOSCFrequency = optionService.getOptionItem("LSIntOSC");
        optHSIntOSCFrequency = optionService.getOptionItem("HSIntOSC");
        optMainOSCFrequency = optionService.getOptionItem("mainOSCFrequency");
        optCLKATAUJSwitcher = optionService.getOptionItem("CLKATAUJSwitcher");
        
        // Both nested outputs are built with this output's option service and capability map, so
        // they read the same settings as this one.
        clkemgClockOutput = new CLKEMGClockOutput(optionService, this.capabilityMap);
        clkchsbClockOutput = new CLKCHSBClockOutput(optionService, this.capabilityMap);
        
        // For the two internal oscillators the trigger is the child item picked by the current
        // selection, cast to DynamicItem, rather than the option itself. Both options are
        // dereferenced here without a null check, so the lookups above must succeed.
        registerTriggers((DynamicItem)optLSIntOSCFrequency.getItem(optLSIntOSCFrequency.getSelection()));
        registerTriggers((DynamicItem)optHSIntOSCFrequency.getItem(optHSIntOSCFrequency.getSelection()));
        registerTriggers(optMainOSCFrequency);
        registerTriggers(optCLKATAUJSwitcher);
        registerTriggers(clkemgClockOutput);
        registerTriggers(clkchsbClockOutput);
    }

    @Override
    protected void calculateClockValue()
    {
        // A disabled output reports 0 instead of a computed value.
        if (!getClockEnable()) {
            setClockValue(0);
            return;
        }
        // A selection that matches none of the five cases sets nothing, so the value from the
        // previous calculation remains.
        switch (optCLKATAUJSwitcher.getSelection()) {
            case "LSIntOSC_CLKATAUJSwitcher":
                // The LS oscillator text value is divided by 1000, e.g. 240 becomes 0.24.
                setClockValue(getTextValue(optLSIntOSCFrequency) / 1000);
                break;
            case "HSIntOSCDividerForCLKATAUJ_CLKATAUJSwitcher":
                // The HS oscillator text value is divided by 20, e.g. 200 becomes 10.
                setClockValue(getTextValue(optHSIntOSCFrequency) / 20);
                break;
            case "MainOSC_CLKATAUJSwitcher":
                // Of the five sources, only the main oscillator is read through
                // U2BResourceValueProvider.
                setClockValue(getTextValue(optMainOSCFrequency, U2BResourceValueProvider.getInstance()));
                break;
            case "CLKEMGSwitcher_CLKATAUJSwitcher":
                setClockValue(clkemgClockOutput.getClockValue());
                break;
            case "PLLSettingSwitcher_CLKCHSB_CLKATAUJSwitcher":
                setClockValue(clkchsbClockOutput.getClockValue());
                break;
        }

    }

    @Override
    protected void calculateClockEnable()
    {
        // A missing or disabled switcher disables the output whatever state the sources are in.
        if (optCLKATAUJSwitcher == null || !optCLKATAUJSwitcher.getEnable()) {
            setClockEnable(false);
            return;
        }
        // For oscillator sources only the option's own enable flag counts; for the derived clocks
        // the nested output's enable state is passed through.
        switch (optCLKATAUJSwitcher.getSelection()) {
            case "LSIntOSC_CLKATAUJSwitcher":
                setClockEnable(optLSIntOSCFrequency != null && optLSIntOSCFrequency.getEnable());
                break;
            case "HSIntOSCDividerForCLKATAUJ_CLKATAUJSwitcher":
                setClockEnable(optHSIntOSCFrequency != null && optHSIntOSCFrequency.getEnable());
                break;
            case "MainOSC_CLKATAUJSwitcher":
                setClockEnable(optMainOSCFrequency != null && optMainOSCFrequency.getEnable());
                break;
            case "CLKEMGSwitcher_CLKATAUJSwitcher":
                setClockEnable(clkemgClockOutput != null && clkemgClockOutput.getClockEnable());
                break;
            case "PLLSettingSwitcher_CLKCHSB_CLKATAUJSwitcher":
                setClockEnable(clkchsbClockOutput != null && clkchsbClockOutput.getClockEnable());
                break;
        }
    }

}
