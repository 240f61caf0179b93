/*
 * Derives the FLI clock from a private CLKCPUClockOutput instance, which initialize creates and
 * registers as a trigger. The value is the CPU clock converted with CLK_CPU's scale, and enable
 * follows the CPU output's enable state.
 */
package com.velrator.smc.tools.clocks.rh850u2c.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.output.IClockOutput;
import com.velrator.smc.tools.clocks.rh850u2c.U2CClockOutputInfo;

import java.util.Map;

public class CLKFLIClockOutput extends BaseCLKSYSSClockOutput {

	/**
	 * Private CPU source, null until initialize runs; calculateClockEnable checks for that case.
	 */
	private IClockOutput clkcpuClockOutput;

	public CLKFLIClockOutput(OptionService optionService,
			Map<String, ICapability> capabilityMap) {
		super(U2CClockOutputInfo.CLK_FLI, optionService, capabilityMap);
	}

	@Override
	protected void initialize() {
		clkcpuClockOutput = new CLKCPUClockOutput(optionService, capabilityMap);
		registerTriggers(clkcpuClockOutput);
	}

	@Override
	protected void calculateClockValue() {
		// A disabled FLI clock reports zero even if the CPU source still holds a value.
		if (!getClockEnable()) {
			setClockValue(0.0d);
			return;
		}
		setClockValue(clkcpuClockOutput.getClockValue()
				* getClockUnitValue(U2CClockOutputInfo.CLK_CPU.getScale()));
	}

	@Override
	protected void calculateClockEnable() {
		setClockEnable(clkcpuClockOutput != null && clkcpuClockOutput.getClockEnable());
	}

}
