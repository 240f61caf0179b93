/*
 * Computes the UHSB clock using the inherited PLL setting switcher. The value is either a fifth of
 * the system internal oscillator output or a fixed 160 MHz on the PLL path, and it is zero while
 * the clock is disabled.
 */
package com.velrator.smc.tools.clocks.rh850u2c.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.output.ClockScale;
import com.velrator.smc.tools.clocks.rh850u2c.U2CClockOutputInfo;

import java.util.Map;

public class CLKCUHSBClockOutput extends BaseCLKSYSCClockOutput {

	public CLKCUHSBClockOutput(OptionService optionService,
			Map<String, ICapability> capabilityMap) {
		super(U2CClockOutputInfo.CLKC_UHSB, optionService, capabilityMap);
	}

	@Override
	protected void calculateClockValue() {
		if (!getClockEnable()) {
			setClockValue(0.0d);
			return;
		}
		// Only these two selections set a value. For example, a CLK_SYSIOSC reading of 40 gives 40
		// / 5 = 8, converted with CLK_SYSIOSC's own scale.
		switch (optPLLSettingSwitcher.getSelection()) {
		case "CLKSYSIOSCSwitcher_PLLSettingSwitcher":
			setClockValue(clksysioscClockOutput.getClockValue() / 5.0
					* getClockUnitValue(U2CClockOutputInfo.CLK_SYSIOSC
							.getScale()));
			break;
		case "PLLSetting_PLLSettingSwitcher":
			setClockValue(160.0 * getClockUnitValue(ClockScale.MHz));
			break;
		}
	}

}
