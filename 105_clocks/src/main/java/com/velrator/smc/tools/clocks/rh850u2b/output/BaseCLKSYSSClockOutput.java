/*
 * Derives the CLKSYSS clock output's enable state from the SSCGSettingSwitcher option, which picks
 * either the SSCGOSCFrequency option or a private CLKIOSC clock output as the deciding source.
 * getCPUFrequency maps the CPUFrequency selection to a number. No value is computed here, and
 * values passed to setClockValue are rounded half up to three decimals. initialize must run before
 * the other methods, as they read the items it stores.
 */
package com.velrator.smc.tools.clocks.rh850u2b.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.ClockUtility;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.output.AbstractClockOutput;
import com.velrator.smc.tools.clocks.output.IClockOutput;
import com.velrator.smc.tools.clocks.output.IClockOutputInfo;

import java.math.RoundingMode;
import java.util.Map;

/**
 * BaseCLKSYSSClockOutput
 */
public class BaseCLKSYSSClockOutput extends AbstractClockOutput {
    protected OptionItem optCPUFrequency;
    protected OptionItem optSSCGOSCFrequency;
    protected OptionItem optSSCGSettingSwitcher;
    protected IClockOutput clkioscClockOutput;

    /**
     * Numeric values returned by getCPUFrequency for the three CPUFrequency selection ids.
     */
    protected static final double CPU_FREQUECY_400 = 400;
    protected static final double CPU_FREQUECY_320 = 320;
    protected static final double CPU_FREQUECY_240 = 240;
    private static final int SCALE = 3;

    public BaseCLKSYSSClockOutput(IClockOutputInfo outputInfo, OptionService optionService,
            Map<String, ICapability> capabilityMap) {
        super(outputInfo, optionService, capabilityMap);
    }

    @Override
    protected void initialize() {
        optCPUFrequency = optionService.getOptionItem("CPUFrequency");
        optSSCGOSCFrequency = optionService.getOptionItem("SSCGOSCFrequency");
        optSSCGSettingSwitcher = optionService.getOptionItem("SSCGSettingSwitcher");
        // Four triggers are registered: the three options read below and this instance's own
        // CLKIOSC output.
        clkioscClockOutput = new CLKIOSCClockOutput(this.optionService, this.capabilityMap);

        registerTriggers(optCPUFrequency);
        registerTriggers(optSSCGSettingSwitcher);
        registerTriggers(optSSCGOSCFrequency);
        registerTriggers(clkioscClockOutput);
    }

    @Override
    protected void calculateClockValue() {
        return;
    }

    /**
     * Rounds the clock value half up to SCALE decimal places before storing it.
     */
    @Override
    protected void setClockValue(double clockValue) {
        // Example: 79.99951 rounds half up to 80.0.
        double value = ClockUtility.getRoundingNum(clockValue, SCALE, RoundingMode.HALF_UP);

        super.setClockValue(value);
    }

    /**
     * Returns 0 when the CPUFrequency option is missing or this output's own optClockOutput item
     * is disabled. Otherwise the selection id is matched, so "CPUFrequency320" gives 320, and an
     * unrecognised id also gives 0 because cpuFrequency starts at 0.
     */
    protected double getCPUFrequency() {
        if (this.optCPUFrequency == null || !this.optClockOutput.getEnable()) {
            return 0;
        }
        double cpuFrequency = 0;
        String itmCPUFrequencyId = this.optCPUFrequency.getSelection();
        switch (itmCPUFrequencyId) {
        case "CPUFrequency400":
            cpuFrequency = CPU_FREQUECY_400;
            break;
        case "CPUFrequency320":
            cpuFrequency = CPU_FREQUECY_320;
            break;
        case "CPUFrequency240":
            cpuFrequency = CPU_FREQUECY_240;
            break;
        default:
            break;
        }
        return cpuFrequency;
    }

    @Override
    protected void calculateClockEnable() {
        // A missing or disabled switcher turns the output off. With the SSCG setting chosen, the
        // output follows whether SSCGOSCFrequency exists and is enabled; with CLKIOSC chosen, it
        // follows that child output. Any other selection keeps the previous enable state.
        if (optSSCGSettingSwitcher != null && optSSCGSettingSwitcher.getEnable()) {
            String switcherSelection = optSSCGSettingSwitcher.getSelection();
            boolean SSCGOSCFrequencyEnable;
            switch (switcherSelection) {
            case "SSCGSetting_SSCGSettingSwitcher":
                SSCGOSCFrequencyEnable = (optSSCGOSCFrequency != null && optSSCGOSCFrequency.getEnable());
                setClockEnable(SSCGOSCFrequencyEnable);
                break;
            case "CLKIOSCSwitcher_SSCGSettingSwitcher":
                setClockEnable(clkioscClockOutput != null && clkioscClockOutput.getClockEnable());
                break;
            default:
                break;
            }

        } else {
            setClockEnable(false);
        }
    }
}
