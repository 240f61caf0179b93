/*
 * Computes the CLKA_WDTBA clock from the LS internal oscillator scaled by a selectable divider.
 * initialize fetches the two options and registers them as triggers. calculateClockEnable requires
 * both options to be present and enabled. calculateClockValue then multiplies the oscillator value
 * by the divider factor, or yields 0 when the output is disabled.
 */
package com.velrator.smc.tools.clocks.rh850u2b.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.output.AbstractClockOutput;
import com.velrator.smc.tools.clocks.rh850u2b.U2BClockOutputInfo;
import com.velrator.smc.tools.clocks.rh850u2b.U2BDividerValue;

import java.util.Map;

public class CLKAWDTBAClockOutput extends AbstractClockOutput
{
    private OptionItem optLSIntOSCFrequency;
    private OptionItem optLSIntOSCDividerForCLKAWDTBA;

    public CLKAWDTBAClockOutput(OptionService optionService, Map<String, ICapability> capabilityMap)
    {
        super(U2BClockOutputInfo.CLKA_WDTBA, optionService, capabilityMap);
    }
    
    @Override
    protected void initialize()
    {
        optLSIntOSCFrequency = optionService.getOptionItem("LSIntOSC");
        optLSIntOSCDividerForCLKAWDTBA = optionService.getOptionItem("LSIntOSCDividerForCLKAWDTBA");
        
        // The oscillator option must exist here because its selected child item is fetched without
        // a null check; that DynamicItem, not the option itself, is what gets registered.
        registerTriggers((DynamicItem)optLSIntOSCFrequency.getItem(optLSIntOSCFrequency.getSelection()));
        registerTriggers(optLSIntOSCDividerForCLKAWDTBA);
    }

    @Override
    protected void calculateClockValue()
    {
        if (!getClockEnable()) {
            setClockValue(0);
            return;
        }
        double sourceClock = getTextValue(optLSIntOSCFrequency);
        // The divider selection becomes a factor that is multiplied in rather than divided by, so
        // a source of 240 with a factor of 0.25 gives 60.
        double divisionValue = U2BDividerValue.getDivisionValue(optLSIntOSCDividerForCLKAWDTBA.getSelection());
        setClockValue(sourceClock * divisionValue);
    }

    @Override
    protected void calculateClockEnable()
    {
        boolean isSourceEnable = optLSIntOSCFrequency != null && optLSIntOSCFrequency.getEnable();
        boolean isDividerEnable = optLSIntOSCDividerForCLKAWDTBA != null && optLSIntOSCDividerForCLKAWDTBA.getEnable();
        setClockEnable(isSourceEnable && isDividerEnable);
    }

}
