/*
 * Works out whether the DFP clock output is enabled by following two switchers:
 * CLKSYSSSCG1Switcher can route it to a private CLKIOSC output, and otherwise CLKSSCG1OSwitcher
 * picks between the SSCGOSCFrequency and SSCG1OSCFrequency options. It registers those options,
 * their value items and the CLKIOSC output as triggers during initialize, which must run first. No
 * value is computed here, and stored values are truncated toward zero at three decimals.
 */
package com.velrator.smc.tools.clocks.rh850u2b.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.ClockUtility;
import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.output.AbstractClockOutput;
import com.velrator.smc.tools.clocks.output.IClockOutput;
import com.velrator.smc.tools.clocks.output.IClockOutputInfo;

import java.math.RoundingMode;
import java.util.Map;

/**
 * BaseDFPClockOutput
 */
public class BaseDFPClockOutput extends AbstractClockOutput {
    protected OptionItem optSSCGOSCFrequency;
    /**
     * Value item "SSCGOSCFrequencyValue" of the SSCGOSCFrequency option; itmSSCG1OSCFrequency
     * holds the matching item of the SSCG1 option.
     */
    protected DynamicItem itmSSCGOSCFrequency;
    protected OptionItem optSSCG1OSCFrequency;
    protected DynamicItem itmSSCG1OSCFrequency;
    protected OptionItem optCLKSSCG1OSwitcher;
    protected OptionItem optCLKSYSSSCG1Switcher;
    protected IClockOutput clkioscClockOutput;

    private static final int SCALE = 3;

    /**
     * Constructor
     *
     * @param outputInfo
     * @param optionService
     * @param capabilityMap
     */
    public BaseDFPClockOutput(IClockOutputInfo outputInfo, OptionService optionService,
            Map<String, ICapability> capabilityMap) {
        super(outputInfo, optionService, capabilityMap);
    }

    @Override
    public void initialize() {
        optSSCGOSCFrequency = this.optionService.getOptionItem("SSCGOSCFrequency");
        // The option is dereferenced straight after lookup and the item is cast, so both frequency
        // options must exist and their value items must be DynamicItem instances, or initialize
        // throws.
        itmSSCGOSCFrequency = (DynamicItem) this.optSSCGOSCFrequency.getItem("SSCGOSCFrequencyValue");
        optSSCG1OSCFrequency = this.optionService.getOptionItem("SSCG1OSCFrequency");
        itmSSCG1OSCFrequency = (DynamicItem) this.optSSCG1OSCFrequency.getItem("SSCG1OSCFrequencyValue");
        optCLKSSCG1OSwitcher = this.optionService.getOptionItem("CLKSSCG1OSwitcher");
        optCLKSYSSSCG1Switcher = this.optionService.getOptionItem("CLKSYSSSCG1Switcher");
        clkioscClockOutput = new CLKIOSCClockOutput(this.optionService, this.capabilityMap);

        registerTriggers(optSSCGOSCFrequency);
        registerTriggers(itmSSCGOSCFrequency);
        registerTriggers(optSSCG1OSCFrequency);
        registerTriggers(itmSSCG1OSCFrequency);
        registerTriggers(optCLKSSCG1OSwitcher);
        registerTriggers(optCLKSYSSSCG1Switcher);
        registerTriggers(clkioscClockOutput);
    }

    @Override
    protected void calculateClockValue() {
        return;
    }

    /**
     * Rounds the clock value down to SCALE decimal places before storing it.
     */
    @Override
    protected void setClockValue(double clockValue) {
        // RoundingMode.DOWN truncates, so 12.3459 becomes 12.345.
        double value = ClockUtility.getRoundingNum(clockValue, SCALE, RoundingMode.DOWN);
        super.setClockValue(value);
    }

    @Override
    protected void calculateClockEnable() {
        // The CLKIOSC route takes precedence over CLKSSCG1OSwitcher. Both switchers are
        // dereferenced without a null check, so they must have been found. Any state of
        // CLKSSCG1OSwitcher other than the SSCG setting falls back to the SSCG1 option.
        if (this.optCLKSYSSSCG1Switcher.isActive("CLKIOSCSwitcher_CLKSYSSSCG1Switcher")) {
            setClockEnable(this.clkioscClockOutput != null && this.clkioscClockOutput.getClockEnable());
        } else {
            boolean sourceEnable;
            if (this.optCLKSSCG1OSwitcher.isActive("SSCGSetting_CLKSSCG1OSwitcher")) {
                sourceEnable = (this.optSSCGOSCFrequency != null && this.optSSCGOSCFrequency.getEnable());
            } else {
                sourceEnable = (this.optSSCG1OSCFrequency != null && this.optSSCG1OSCFrequency.getEnable());
            }
            setClockEnable(sourceEnable);
        }
    }

}
