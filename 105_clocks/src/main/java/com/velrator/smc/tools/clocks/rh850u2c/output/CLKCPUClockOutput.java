/*
 * Computes the CPU clock using the SSCG setting switcher inherited from the base class. The value
 * is either half the system internal oscillator output or the CPU frequency in MHz, and it is zero
 * while the clock is disabled.
 */
package com.velrator.smc.tools.clocks.rh850u2c.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.output.ClockScale;
import com.velrator.smc.tools.clocks.rh850u2c.U2CClockOutputInfo;

import java.util.Map;

public class CLKCPUClockOutput extends BaseCLKSYSSClockOutput {

	public CLKCPUClockOutput(OptionService optionService,
			Map<String, ICapability> capabilityMap) {
		super(U2CClockOutputInfo.CLK_CPU, optionService, capabilityMap);
	}

	@Override
	protected void calculateClockValue() {
		if (!getClockEnable()) {
			setClockValue(0.0d);
			return;
		}
		// A selection that matches neither case sets no value. For example, a CLK_SYSIOSC reading
		// of 40 gives 40 / 2 = 20, converted with that clock's scale.
		switch (optSSCGSettingSwitcher.getSelection()) {
		case "CLKSYSIOSCSwitcher_SSCGSettingSwitcher":
			setClockValue(clksysioscClockOutput.getClockValue() / 2.0
					* getClockUnitValue(U2CClockOutputInfo.CLK_SYSIOSC
							.getScale()));
			break;
		case "SSCGSetting_SSCGSettingSwitcher":
			setClockValue(getCPUFrequency() * getClockUnitValue(ClockScale.MHz));
			break;
		}
	}
}
