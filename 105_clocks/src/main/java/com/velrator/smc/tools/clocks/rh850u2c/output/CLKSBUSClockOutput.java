/*
 * Computes the CLKSBUS frequency from the state shared through BaseCLKSYSSClockOutput. The SSCG
 * setting switcher picks the source and the CPU frequency option picks the divider. When the clock
 * is disabled, the value is forced to zero before any source is read.
 */
package com.velrator.smc.tools.clocks.rh850u2c.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.output.ClockScale;
import com.velrator.smc.tools.clocks.rh850u2c.U2CClockOutputInfo;

import java.util.Map;

/**
 * 
 * The Clock CLKSBUS Output Calculate.
 * 
 */
public class CLKSBUSClockOutput extends BaseCLKSYSSClockOutput {

	/**
	 * 
	 * Construction method.
	 * 
	 * @param optionService
	 * @param capabilityMap
	 */
	public CLKSBUSClockOutput(OptionService optionService, Map<String, ICapability> capabilityMap) {
		super(U2CClockOutputInfo.CLK_SBUS, optionService, capabilityMap);
	}

	/*
	 * 
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.clocks.output.AbstractClockOutput#calculateClockValue
	 * ()
	 * 
	 * CLKSBUS = CPU Clock /2 or /3
	 */
	protected void calculateClockValue() {
		if (!this.getClockEnable()) {
			this.setClockValue(0);
			return;
		}

		// A switcher selection matching neither case leaves the previously set clock value in
		// place.
		switch (optSSCGSettingSwitcher.getSelection()) {
		case "CLKSYSIOSCSwitcher_SSCGSettingSwitcher":
			// Frequency240ModeA /6 else /4
			if (optCPUFrequency.getSelection().equals("CPUFrequency240ModeA")) {
				// The divided CLK_SYSIOSC value is multiplied by the unit factor for CLK_SYSIOSC's
				// scale; for example, a source value of 24 gives 24 / 6 = 4 before that factor.
				this.setClockValue(clksysioscClockOutput.getClockValue() / 6
						* this.getClockUnitValue(U2CClockOutputInfo.CLK_SYSIOSC.getScale()));
			} else {
				this.setClockValue(clksysioscClockOutput.getClockValue() / 4
						* this.getClockUnitValue(U2CClockOutputInfo.CLK_SYSIOSC.getScale()));
			}
			break;
		case "SSCGSetting_SSCGSettingSwitcher":
			// Frequency240ModeA /3 else /2
			if (optCPUFrequency.getSelection().equals("CPUFrequency240ModeA")) {
				this.setClockValue(this.getCPUFrequency() / 3 * this.getClockUnitValue(ClockScale.MHz));
			} else {
				this.setClockValue(this.getCPUFrequency() / 2 * this.getClockUnitValue(ClockScale.MHz));
			}
			break;
		}
	}

}
