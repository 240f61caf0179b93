/*
 * Mirrors the CLK_EMG output. It builds a private CLKEMGClockOutput, registers that instance as a
 * trigger, and copies the instance's value and enable state.
 */
package com.velrator.smc.tools.clocks.rh850u2c.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.output.AbstractClockOutput;
import com.velrator.smc.tools.clocks.output.IClockOutput;
import com.velrator.smc.tools.clocks.rh850u2c.U2CClockOutputInfo;

import java.util.Map;

public class CLKECMCNTClockOutput extends AbstractClockOutput {

	/**
	 * Private CLK_EMG source, created by initialize and null until then.
	 */
	private IClockOutput clkemgClockOutput;

	public CLKECMCNTClockOutput(OptionService optionService,
			Map<String, ICapability> capabilityMap) {
		super(U2CClockOutputInfo.CLK_ECMCNT, optionService, capabilityMap);
	}

	@Override
	protected void initialize() {
		clkemgClockOutput = new CLKEMGClockOutput(optionService, capabilityMap);
		registerTriggers(clkemgClockOutput);
	}

	@Override
	protected void calculateClockValue() {
		// There is no enable check here because the CLK_EMG output already sets its own value to
		// zero when it is disabled, and this copy follows that value.
		setClockValue(clkemgClockOutput.getClockValue()
				* getClockUnitValue(U2CClockOutputInfo.CLK_EMG.getScale()));
	}

	@Override
	protected void calculateClockEnable() {
		// The null check yields false if this runs before initialize has created the source.
		setClockEnable(clkemgClockOutput != null
				&& clkemgClockOutput.getClockEnable());
	}
}
