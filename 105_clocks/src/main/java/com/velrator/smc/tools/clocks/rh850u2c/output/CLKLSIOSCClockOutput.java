/*
 * Computes the CLK_LSIOSC frequency directly from the LSIntOSC option. The clock is enabled
 * exactly when that option exists and is enabled. Its value is the option's text value in kHz, or
 * zero when disabled.
 */
package com.velrator.smc.tools.clocks.rh850u2c.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.output.AbstractClockOutput;
import com.velrator.smc.tools.clocks.output.ClockScale;
import com.velrator.smc.tools.clocks.rh850u2c.U2CClockOutputInfo;

import java.util.Map;

public class CLKLSIOSCClockOutput extends AbstractClockOutput {

    // option
    private OptionItem optLSIntOSCFrequency;

    public CLKLSIOSCClockOutput(OptionService optionService, Map<String, ICapability> capabilityMap) {
        super(U2CClockOutputInfo.CLK_LSIOSC, optionService, capabilityMap);
    }

    @Override
    protected void initialize() {
        optLSIntOSCFrequency = optionService.getOptionItem("LSIntOSC");

        // Registers the DynamicItem for the entry selected at initialization time, so
        // recalculation follows that item rather than the whole option.
        this.registerTriggers((DynamicItem) optLSIntOSCFrequency.getItem(optLSIntOSCFrequency.getSelection()));
    }

    @Override
    protected void calculateClockValue() {
        if (!this.getClockEnable()) {
            this.setClockValue(0);
            return;
        }

        // For example, a text value of 240 yields 240 times the kHz unit.
        this.setClockValue(getTextValue(optLSIntOSCFrequency) * this.getClockUnitValue(ClockScale.KHz));
    }

    @Override
    protected void calculateClockEnable() {
        // A null option counts as disabled rather than failing.
        setClockEnable(optLSIntOSCFrequency != null && optLSIntOSCFrequency.getEnable());
    }

}
