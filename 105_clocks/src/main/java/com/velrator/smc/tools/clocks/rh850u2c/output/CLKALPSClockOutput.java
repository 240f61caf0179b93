/*
 * Derives the CLKA_LPS clock directly from a CLK_EMG output that it builds and registers as its
 * only trigger. It copies that output's enable state, and its value converted by the CLK_EMG unit
 * factor.
 */
package com.velrator.smc.tools.clocks.rh850u2c.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.output.AbstractClockOutput;
import com.velrator.smc.tools.clocks.output.IClockOutput;
import com.velrator.smc.tools.clocks.rh850u2c.U2CClockOutputInfo;

import java.util.Map;

public class CLKALPSClockOutput extends AbstractClockOutput {

	private IClockOutput clkemgClockOutput;

	public CLKALPSClockOutput(OptionService optionService, Map<String, ICapability> capabilityMap) {
		super(U2CClockOutputInfo.CLKA_LPS,optionService,capabilityMap);
	}

	@Override
	protected void initialize() {
		clkemgClockOutput = new CLKEMGClockOutput(optionService,capabilityMap);
		registerTriggers(clkemgClockOutput);
	}

	@Override
	protected void calculateClockValue() {
		// No enable check runs here, so the value follows the child's value even while this output
		// is disabled.
		setClockValue(clkemgClockOutput.getClockValue() * getClockUnitValue(U2CClockOutputInfo.CLK_EMG.getScale()));
	}

	@Override
	protected void calculateClockEnable() {
		setClockEnable(clkemgClockOutput != null && clkemgClockOutput.getClockEnable());
	}

}
