/*
 * Computes the HSB clock using the same source choice and divisor table as the HBUS output. The
 * SSCG switcher picks either the system internal oscillator output or the CPU frequency in MHz,
 * the CPUFrequency option picks the divisor, and the result is zero while the clock is disabled.
 */
package com.velrator.smc.tools.clocks.rh850u2c.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.output.ClockScale;
import com.velrator.smc.tools.clocks.rh850u2c.U2CClockOutputInfo;

import java.util.Map;

public class CLKHSBClockOutput extends BaseCLKSYSSClockOutput {

	public CLKHSBClockOutput(OptionService optionService,
			Map<String, ICapability> capabilityMap) {
		super(U2CClockOutputInfo.CLK_HSB, optionService, capabilityMap);
	}

	@Override
	protected void calculateClockValue() {
		if (!getClockEnable()) {
			setClockValue(0.0d);
			return;
		}

		// The CPU frequency selection is read once, before either inner switch uses it.
		String selection = optCPUFrequency.getSelection();
		switch (optSSCGSettingSwitcher.getSelection()) {
		case "CLKSYSIOSCSwitcher_SSCGSettingSwitcher":
			// On the oscillator path the divisors are 6, 8 and 4, each twice the matching
			// CPU-frequency divisor. For example, a CLK_SYSIOSC reading of 40 under
			// CPUFrequency320 gives 40 / 8 = 5.
			switch (selection) {
			case "CPUFrequency240ModeA":
				setClockValue(clksysioscClockOutput.getClockValue() / 6.0
						* getClockUnitValue(U2CClockOutputInfo.CLK_SYSIOSC
								.getScale()));
				break;
			case "CPUFrequency240ModeB":
			case "CPUFrequency320":
				setClockValue(clksysioscClockOutput.getClockValue() / 8.0
						* getClockUnitValue(U2CClockOutputInfo.CLK_SYSIOSC
								.getScale()));
				break;
			case "CPUFrequency160":
			case "CPUFrequency120":
				setClockValue(clksysioscClockOutput.getClockValue() / 4.0
						* getClockUnitValue(U2CClockOutputInfo.CLK_SYSIOSC
								.getScale()));
				break;
			}
			break;
		case "SSCGSetting_SSCGSettingSwitcher":
			// For example, if getCPUFrequency returns 160 under CPUFrequency160, the value is 160
			// / 2 = 80 MHz. An unlisted selection at either level sets no value.
			switch (selection) {
			case "CPUFrequency240ModeA":
				setClockValue(getCPUFrequency() / 3.0
						* getClockUnitValue(ClockScale.MHz));
				break;
			case "CPUFrequency240ModeB":
			case "CPUFrequency320":
				setClockValue(getCPUFrequency() / 4.0
						* getClockUnitValue(ClockScale.MHz));
				break;
			case "CPUFrequency160":
			case "CPUFrequency120":
				setClockValue(getCPUFrequency() / 2.0
						* getClockUnitValue(ClockScale.MHz));
				break;
			}
			break;
		}
	}
}
