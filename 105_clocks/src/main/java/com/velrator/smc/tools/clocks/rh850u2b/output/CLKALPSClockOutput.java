/*
 * Mirrors the CLKEMG clock output as the CLKA_LPS output: initialize builds a private CLKEMG
 * output and registers it as the only trigger, and both value and enable are copied from it.
 */
package com.velrator.smc.tools.clocks.rh850u2b.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.output.AbstractClockOutput;
import com.velrator.smc.tools.clocks.output.IClockOutput;
import com.velrator.smc.tools.clocks.rh850u2b.U2BClockOutputInfo;

import java.util.Map;

/**
 * CLKALPSClockOutput
 */
public class CLKALPSClockOutput extends AbstractClockOutput {
    /** Inner sub clock output object */
    private IClockOutput clkemgClockOutput;

    public CLKALPSClockOutput(OptionService optionService, Map<String, ICapability> capabilityMap) {
        super(U2BClockOutputInfo.CLKA_LPS, optionService, capabilityMap);
    }

    @Override
    protected void initialize() {
        this.clkemgClockOutput = new CLKEMGClockOutput(this.optionService, this.capabilityMap);
        this.registerTriggers(this.clkemgClockOutput);
    }

    @Override
    protected void calculateClockValue() {
        // The value is copied even when the CLKEMG output is disabled; nothing here sets it to
        // zero.
        double lpsClockValue = this.clkemgClockOutput.getClockValue();
        this.setClockValue(lpsClockValue);
    }

    @Override
    protected void calculateClockEnable() {
        // Enabled exactly when the child output exists and reports itself enabled.
        this.setClockEnable(this.clkemgClockOutput != null && this.clkemgClockOutput.getClockEnable());
    }
}
