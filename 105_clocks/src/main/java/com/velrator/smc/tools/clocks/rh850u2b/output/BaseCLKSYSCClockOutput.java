/*
 * Decides whether the CLKSYSC clock output is enabled from the PLLSettingSwitcher option and, for
 * one switcher choice, from a private CLKIOSC clock output. It computes no value itself and only
 * rounds values handed to setClockValue. initialize must run first, since the enable logic reads
 * the option item and child output it stores.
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
 * BaseCLKSYSCClockOutput
 */
public class BaseCLKSYSCClockOutput extends AbstractClockOutput {
    protected OptionItem optPLLSettingSwitcher;
    protected IClockOutput clkioscClockOutput;

    protected static final double PLLOutputFrequency = 400;
    private static final int SCALE = 3;

    public BaseCLKSYSCClockOutput(IClockOutputInfo outputInfo, OptionService optionService,
            Map<String, ICapability> capabilityMap) {
        super(outputInfo, optionService, capabilityMap);
    }

    @Override
    protected void initialize() {
        optPLLSettingSwitcher = optionService.getOptionItem("PLLSettingSwitcher");
        // Each instance builds its own CLKIOSC output from the same option service and capability
        // map, and that output is registered as a trigger next to the switcher option.
        clkioscClockOutput = new CLKIOSCClockOutput(this.optionService, this.capabilityMap);

        registerTriggers(optPLLSettingSwitcher);
        registerTriggers(clkioscClockOutput);
    }

    /**
     * Computes nothing, so the clock value is not derived from the switcher in this class.
     */
    @Override
    protected void calculateClockValue() {
        return;
    }

    /**
     * Rounds the clock value half up to SCALE decimal places before storing it.
     */
    @Override
    protected void setClockValue(double clockValue) {
        // Example: 133.33349 becomes 133.333, and 12.3456 becomes 12.346 with HALF_UP.
        double value = ClockUtility.getRoundingNum(clockValue, SCALE, RoundingMode.HALF_UP);
        super.setClockValue(value);
    }

    @Override
    protected void calculateClockEnable() {
        // A missing or disabled switcher forces the output off. A selection matching neither case
        // leaves the previous enable state as it was.
        if (optPLLSettingSwitcher != null && optPLLSettingSwitcher.getEnable()) {
            String switcherSelection = optPLLSettingSwitcher.getSelection();
            switch (switcherSelection) {
            case "PLLSetting_PLLSettingSwitcher":
                setClockEnable(true);
                break;
            case "CLKIOSCSwitcher_PLLSettingSwitcher":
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
