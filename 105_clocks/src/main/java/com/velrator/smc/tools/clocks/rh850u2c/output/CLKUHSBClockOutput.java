/*
 * Computes CLKUHSB from the state shared through BaseCLKSYSSClockOutput. The SSCG setting switcher
 * chooses between the divided CLK_SYSIOSC value and the CPU frequency, and the CPU frequency
 * selection chooses the ratio. A disabled clock yields zero.
 */
package com.velrator.smc.tools.clocks.rh850u2c.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.output.ClockScale;
import com.velrator.smc.tools.clocks.rh850u2c.U2CClockOutputInfo;

import java.util.Map;

/**
 * 
 * The Clock CLKUHSB Output Calculate.
 * 
 */
public class CLKUHSBClockOutput extends BaseCLKSYSSClockOutput {

	/**
	 * 
	 * Construction method.
	 * 
	 * @param optionService
	 * @param capabilityMap
	 */
	public CLKUHSBClockOutput(OptionService optionService, Map<String, ICapability> capabilityMap) {
		super(U2CClockOutputInfo.CLK_UHSB, optionService, capabilityMap);
	}

	/*
	 * 
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.clocks.output.AbstractClockOutput#calculateClockValue
	 * ()
	 */
	protected void calculateClockValue() {
		if (!this.getClockEnable()) {
			this.setClockValue(0);
			return;
		}

		// Read once so both branches compare against the same selection; a selection matching none
		// of the listed names sets no value.
		String selection = optCPUFrequency.getSelection();
		switch (optSSCGSettingSwitcher.getSelection()) {
		case "CLKSYSIOSCSwitcher_SSCGSettingSwitcher":
			// CPUFrequency320 /4 CPUFrequency240ModeB /4 CPUFrequency240ModeA /3
			// CPUFrequency160 /2 CPUFrequency120 /2
			if (selection.equals("CPUFrequency320") || selection.equals("CPUFrequency240ModeB")) {
				// CLK_SYSIOSC divided by 4, then multiplied by the unit factor for CLK_SYSIOSC's
				// scale, as in the other two ratios of this branch.
				this.setClockValue(clksysioscClockOutput.getClockValue() / 4
						* this.getClockUnitValue(U2CClockOutputInfo.CLK_SYSIOSC.getScale()));
			} else if (selection.equals("CPUFrequency240ModeA")) {
				this.setClockValue(clksysioscClockOutput.getClockValue() / 3
						* this.getClockUnitValue(U2CClockOutputInfo.CLK_SYSIOSC.getScale()));
			} else if (selection.equals("CPUFrequency160") || selection.equals("CPUFrequency120")) {
				this.setClockValue(clksysioscClockOutput.getClockValue() / 2
						* this.getClockUnitValue(U2CClockOutputInfo.CLK_SYSIOSC.getScale()));
			}
			break;
		case "SSCGSetting_SSCGSettingSwitcher":
			// CPUFrequency320 /2 CPUFrequency240ModeB /2 CPUFrequency240ModeA *2/3
			// CPUFrequency160 *1 CPUFrequency120 *1
			if (selection.equals("CPUFrequency320") || selection.equals("CPUFrequency240ModeB")) {
				this.setClockValue(this.getCPUFrequency() / 2 * this.getClockUnitValue(ClockScale.MHz));
			} else if (selection.equals("CPUFrequency240ModeA")) {
				// Divides before multiplying: a CPU frequency of 240 gives 240 / 3 * 2 = 160
				// before the MHz unit factor.
				this.setClockValue(this.getCPUFrequency() / 3 * 2 * this.getClockUnitValue(ClockScale.MHz));
			} else if (selection.equals("CPUFrequency160") || selection.equals("CPUFrequency120")) {
				// CPUFrequency160 and CPUFrequency120 pass the CPU frequency through unchanged, so
				// 160 stays 160.
				this.setClockValue(this.getCPUFrequency() * this.getClockUnitValue(ClockScale.MHz));
			}
			break;
		}
	}
}
