/*
 * Provides a fixed clock of 40 that is always enabled. It reads no options and registers no
 * triggers, so no option setting changes it.
 */
package com.velrator.smc.tools.clocks.rh850u2b.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.output.AbstractClockOutput;
import com.velrator.smc.tools.clocks.rh850u2b.U2BClockOutputInfo;

import java.util.Map;

/**
 * DCKZ
 *
 */
public class DCKZClockOutput extends AbstractClockOutput  {

    public DCKZClockOutput(OptionService optionService, Map<String, ICapability> capabilityMap) {
        super(U2BClockOutputInfo.DCKZ, optionService, capabilityMap );
    }

    /**
     * Left empty because neither calculation depends on any option.
     */
    @Override
    protected void initialize() {
    }

    @Override
    protected void calculateClockValue() {
        setClockValue(40d);
    }

    @Override
    protected void calculateClockEnable() {
        setClockEnable(true);
    }

}
