/*
 * Computes the CLK_CANFD_XIN clock, as chosen by CLKCANFDXINSwitcher, from either its own CLKEMG
 * output or the main oscillator frequency scaled by a divider. initialize fetches the three
 * options, creates the nested CLKEMG output and registers all four as triggers.
 * calculateClockEnable and calculateClockValue switch on the same selection. The value is 0
 * whenever the output is disabled.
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

public class CLKCANFDXINClockOutput extends AbstractClockOutput
{
    private OptionItem optMainOSCFrequency;
    private OptionItem optMainOSCDividerForCLKCANFDXIN;
    private OptionItem optCLKCANFDXINSwitcher;
    private IClockOutput clkemgClockOutput;

    public CLKCANFDXINClockOutput(OptionService optionService, Map<String, ICapability> capabilityMap)
    {
        super(U2BClockOutputInfo.CLK_CANFD_XIN, optionService, capabilityMap);
    }
    
    @Override
    protected void initialize()
    {
        optMainOSCFrequency = optionService.getOptionItem("mainOSCFrequency");
        optMainOSCDividerForCLKCANFDXIN = optionService.getOptionItem("MainOSCDividerForCLKCANFDXIN");
        optCLKCANFDXINSwitcher = optionService.getOptionItem("CLKCANFDXINSwitcher");
        
        // Built with the same option service and capability map as this output, so it reads the
        // same settings.
        clkemgClockOutput = new CLKEMGClockOutput(optionService, this.capabilityMap);
        
        registerTriggers(optMainOSCFrequency);
        registerTriggers(optMainOSCDividerForCLKCANFDXIN);
        registerTriggers(optCLKCANFDXINSwitcher);
        
        registerTriggers(clkemgClockOutput);
    }

    @Override
    protected void calculateClockValue()
    {
        if (!getClockEnable()) {
            setClockValue(0);
            return;
        }
        // Only two selections are handled; any other leaves the previous value unchanged.
        switch (optCLKCANFDXINSwitcher.getSelection()) {
            case "CLKEMGSwitcher_CLKCANFDXINSwitcher":
                setClockValue(clkemgClockOutput.getClockValue());
                break;
            case "MainOSCDividerForCLKCANFDXIN_CLKCANFDXINSwitcher":
                double divisionValue = U2BDividerValue.getDivisionValue(optMainOSCDividerForCLKCANFDXIN.getSelection());
                // The main oscillator value is read through U2BResourceValueProvider and
                // multiplied by the divider factor, e.g. 40 with a factor of 0.5 gives 20.
                setClockValue(getTextValue(optMainOSCFrequency, U2BResourceValueProvider.getInstance()) * divisionValue);
                break;
        }
    }

    @Override
    protected void calculateClockEnable()
    {
        // The switcher is read without a null check, so it must be present.
        switch (optCLKCANFDXINSwitcher.getSelection()) {
            case "CLKEMGSwitcher_CLKCANFDXINSwitcher":
                setClockEnable(clkemgClockOutput != null && clkemgClockOutput.getClockEnable());
                break;
            case "MainOSCDividerForCLKCANFDXIN_CLKCANFDXINSwitcher":
                // The divided path needs both the oscillator option and the divider option present
                // and enabled; if either is missing or off, the output is disabled.
                setClockEnable(optMainOSCFrequency != null && optMainOSCFrequency.getEnable() && optMainOSCDividerForCLKCANFDXIN != null && optMainOSCDividerForCLKCANFDXIN.getEnable());
                break;
        }
    }
}
