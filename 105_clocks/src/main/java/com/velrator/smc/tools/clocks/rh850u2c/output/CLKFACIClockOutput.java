/*
 * Derives the FACI clock from a private CLKLSBClockOutput instance, which initialize creates and
 * registers as a trigger. The value is the LSB output converted with CLK_LSB's scale, and enable
 * follows that output's enable state.
 */
package com.velrator.smc.tools.clocks.rh850u2c.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.output.IClockOutput;
import com.velrator.smc.tools.clocks.rh850u2c.U2CClockOutputInfo;

import java.util.Map;

public class CLKFACIClockOutput extends BaseCLKSYSSClockOutput {

	/**
	 * Private LSB source, null until initialize runs; calculateClockEnable checks for that case.
	 */
	private IClockOutput clklsbClockOutput;

	public CLKFACIClockOutput(OptionService optionService,
			Map<String, ICapability> capabilityMap) {
		super(U2CClockOutputInfo.CLK_FACI, optionService, capabilityMap);
	}

	@Override
	protected void initialize() {
		clklsbClockOutput = new CLKLSBClockOutput(optionService, capabilityMap);
		registerTriggers(clklsbClockOutput);
	}

	@Override
	protected void calculateClockValue() {
		// A disabled FACI clock reports zero even if the LSB source still holds a value.
		if (!getClockEnable()) {
			setClockValue(0.0d);
			return;
		}
		setClockValue(clklsbClockOutput.getClockValue()
				* getClockUnitValue(U2CClockOutputInfo.CLK_LSB.getScale()));
	}

	@Override
	protected void calculateClockEnable() {
		setClockEnable(clklsbClockOutput != null && clklsbClockOutput.getClockEnable());
	}

}
