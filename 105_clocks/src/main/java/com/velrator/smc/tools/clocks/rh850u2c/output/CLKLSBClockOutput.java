/*
 * Computes the CLK_LSB frequency from settings inherited from BaseCLKSYSSClockOutput. The SSCG
 * setting switcher picks the source and the CPU frequency selection picks the divisor. Only
 * calculateClockValue is overridden here, so option lookup and the enable decision come from the
 * base class.
 */
package com.velrator.smc.tools.clocks.rh850u2c.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.output.ClockScale;
import com.velrator.smc.tools.clocks.rh850u2c.U2CClockOutputInfo;

import java.util.Map;

public class CLKLSBClockOutput extends BaseCLKSYSSClockOutput {

    public CLKLSBClockOutput(OptionService optionService, Map<String, ICapability> capabilityMap) {
        super(U2CClockOutputInfo.CLK_LSB, optionService, capabilityMap);
    }

    @Override
    protected void calculateClockValue() {
        if (!this.getClockEnable()) {
            this.setClockValue(0);
            return;
        }
        
        // The CPU selection is read once and compared by exact string. A selection matching none
        // of the listed names sets no value, leaving the clock value as it was last set.
        String cpuFrequencySelection = optCPUFrequency.getSelection();
        switch (optSSCGSettingSwitcher.getSelection()) {
            // from SSCG
            case "SSCGSetting_SSCGSettingSwitcher":
                if (cpuFrequencySelection.equals("CPUFrequency320") || cpuFrequencySelection.equals("CPUFrequency240ModeB")) {
                    this.setClockValue(this.getCPUFrequency() / 8 * this.getClockUnitValue(ClockScale.MHz));
                } else if (cpuFrequencySelection.equals("CPUFrequency240ModeA")) {
                    this.setClockValue(this.getCPUFrequency() / 6 * this.getClockUnitValue(ClockScale.MHz));
                } else if (cpuFrequencySelection.equals("CPUFrequency160") || cpuFrequencySelection.equals("CPUFrequency120")) {
                    this.setClockValue(this.getCPUFrequency() / 4 * this.getClockUnitValue(ClockScale.MHz));
                }
                break;
            // From CLKSYSIOSC
            case "CLKSYSIOSCSwitcher_SSCGSettingSwitcher":
                if (cpuFrequencySelection.equals("CPUFrequency320") || cpuFrequencySelection.equals("CPUFrequency240ModeB")) {
                    this.setClockValue(clksysioscClockOutput.getClockValue() / 16 * this.getClockUnitValue(U2CClockOutputInfo.CLK_SYSIOSC.getScale()));
                } else if (cpuFrequencySelection.equals("CPUFrequency240ModeA")) {
                    this.setClockValue(clksysioscClockOutput.getClockValue() / 12 * this.getClockUnitValue(U2CClockOutputInfo.CLK_SYSIOSC.getScale()));
                } else if (cpuFrequencySelection.equals("CPUFrequency160") || cpuFrequencySelection.equals("CPUFrequency120")) {
                    this.setClockValue(clksysioscClockOutput.getClockValue() / 8 * this.getClockUnitValue(U2CClockOutputInfo.CLK_SYSIOSC.getScale()));
                }
                break;
            // Any other switcher selection leaves the clock value untouched.
            default:
            	break;
        }
    }

}
