/*
 * Computes the CLK_CANFD_C clock, chosen by the CLKCANFDCSwitcher option, from either its own
 * CLKEMG output or its own CLKCHSB output scaled by a divider. initialize looks up the divider and
 * switcher options, builds the two nested outputs and registers all four with registerTriggers.
 * calculateClockEnable and calculateClockValue switch on the same selection, so the enable state
 * is taken from the source that supplies the value.
 */
package com.velrator.smc.tools.clocks.rh850u2b.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.output.AbstractClockOutput;
import com.velrator.smc.tools.clocks.output.IClockOutput;
import com.velrator.smc.tools.clocks.rh850u2b.U2BClockOutputInfo;
import com.velrator.smc.tools.clocks.rh850u2b.U2BDividerValue;

import java.util.Map;

public class CLKCANFDCClockOutput extends AbstractClockOutput
{
    private OptionItem optCLKCHSBDividerForCLKCANFDC;
    private OptionItem optCLKCANFDCSwitcher;
    private IClockOutput clkemgClockOutput;
    private IClockOutput clkchsbClockOutput;

    public CLKCANFDCClockOutput(OptionService optionService, Map<String, ICapability> capabilityMap)
    {
        super(U2BClockOutputInfo.CLK_CANFD_C, optionService, capabilityMap);
    }
    
    @Override
    protected void initialize()
    {
        optCLKCHSBDividerForCLKCANFDC = optionService.getOptionItem("CLKCHSBDividerForCLKCANFDC");
        optCLKCANFDCSwitcher = optionService.getOptionItem("CLKCANFDCSwitcher");
        
        // The nested outputs are constructed here with this output's service and capability map,
        // not taken from elsewhere.
        clkemgClockOutput = new CLKEMGClockOutput(optionService, this.capabilityMap);
        clkchsbClockOutput = new CLKCHSBClockOutput(optionService, this.capabilityMap);
        
        registerTriggers(optCLKCHSBDividerForCLKCANFDC);
        registerTriggers(optCLKCANFDCSwitcher);
        
        registerTriggers(clkemgClockOutput);
        registerTriggers(clkchsbClockOutput);
    }

    @Override
    protected void calculateClockValue()
    {
        if (!getClockEnable()) {
            setClockValue(0);
            return;
        }
        // Only two selections are handled; any other selection sets no value, and the previous one
        // stays.
        switch (optCLKCANFDCSwitcher.getSelection()) {
            case "CLKEMGSwitcher_CLKCANFDCSwitcher":
                setClockValue(clkemgClockOutput.getClockValue());
                break;
            case "CLKCHSBDividerForCLKCANFDC_CLKCANFDCSwitcher":
                // The divider is applied as a multiplier on the CLKCHSB value, e.g. the fixed
                // PLL-path value of 80 with a factor of 0.5 gives 40.
                double dividerValue = U2BDividerValue.getDivisionValue(optCLKCHSBDividerForCLKCANFDC.getSelection());
                setClockValue(clkchsbClockOutput.getClockValue() * dividerValue);
                break;
        }
    }

    @Override
    protected void calculateClockEnable()
    {
        // The switcher is read directly, so it must be present. The CLKEMG path needs only the
        // nested output enabled, while the divided CLKCHSB path also needs the divider option
        // present and enabled.
        switch (optCLKCANFDCSwitcher.getSelection()) {
            case "CLKEMGSwitcher_CLKCANFDCSwitcher":
                setClockEnable(clkemgClockOutput != null && clkemgClockOutput.getClockEnable());
                break;
            case "CLKCHSBDividerForCLKCANFDC_CLKCANFDCSwitcher":
                setClockEnable(clkchsbClockOutput != null && clkchsbClockOutput.getClockEnable() 
                        && optCLKCHSBDividerForCLKCANFDC != null && optCLKCHSBDividerForCLKCANFDC.getEnable());
                break;
        }
    }
}
