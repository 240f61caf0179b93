/*
 * Computes the CLK_IOSC frequency by choosing one of two internal oscillators through the
 * CLKIOSCSwitcher option. initialize looks up the three options and registers them as
 * recalculation triggers. calculateClockEnable uses the switcher and the chosen oscillator option
 * to decide whether the clock is on. calculateClockValue reads that enable flag and reports zero
 * when the clock is off. The low-speed source is read in kHz and the high-speed source in MHz,
 * each converted with getClockUnitValue.
 */
package com.velrator.smc.tools.clocks.rh850u2c.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.output.AbstractClockOutput;
import com.velrator.smc.tools.clocks.output.ClockScale;
import com.velrator.smc.tools.clocks.rh850u2c.U2CClockOutputInfo;

import java.util.Map;

public class CLKIOSCClockOutput extends AbstractClockOutput {

    // option
    private OptionItem optLSIntOSCFrequency;
    private OptionItem optHSIntOSCFrequency;
    private OptionItem optCLKIOSCSwitcher;
    
    public CLKIOSCClockOutput(OptionService optionService, Map<String, ICapability> capabilityMap) {
        super(U2CClockOutputInfo.CLK_IOSC, optionService, capabilityMap);
    }

    @Override
    protected void initialize() {
        optLSIntOSCFrequency = optionService.getOptionItem("LSIntOSC");
        optHSIntOSCFrequency = optionService.getOptionItem("HSIntOSC");
        optCLKIOSCSwitcher = optionService.getOptionItem("CLKIOSCSwitcher");
        
        // For the two frequency options the trigger is the DynamicItem of whichever entry is
        // selected when initialize runs, not the option itself, while the switcher is registered
        // as a whole.
        this.registerTriggers((DynamicItem) optLSIntOSCFrequency.getItem(optLSIntOSCFrequency.getSelection()));
        this.registerTriggers((DynamicItem) optHSIntOSCFrequency.getItem(optHSIntOSCFrequency.getSelection()));
        this.registerTriggers(optCLKIOSCSwitcher);
    }

    @Override
    protected void calculateClockValue() {
        if (!this.getClockEnable()) {
            this.setClockValue(0);
            return;
        }
        
        // Only the LSIntOSC switcher entry picks the low-speed oscillator; any other selection
        // falls to the high-speed one. For example, a low-speed text value of 240 becomes 240
        // times the kHz unit.
        if (optCLKIOSCSwitcher.isActive("LSIntOSC_CLKIOSCSwitcher")) {
            setClockValue(getTextValue(optLSIntOSCFrequency) * getClockUnitValue(ClockScale.KHz));
        } else {
            setClockValue(getTextValue(optHSIntOSCFrequency) * getClockUnitValue(ClockScale.MHz));
        }
    }

    @Override
    protected void calculateClockEnable() {
        // A missing or disabled switcher turns the clock off regardless of the oscillator options.
        if (optCLKIOSCSwitcher == null || !optCLKIOSCSwitcher.getEnable()) {
            setClockEnable(false);
            return;
        }
        
        // according to the clock source to judge
        if (optCLKIOSCSwitcher.isActive("LSIntOSC_CLKIOSCSwitcher")) {
            this.setClockValue(getTextValue(optLSIntOSCFrequency));
            setClockEnable(optLSIntOSCFrequency != null && optLSIntOSCFrequency.getEnable());
        } else {
            setClockEnable(optHSIntOSCFrequency != null && optHSIntOSCFrequency.getEnable());
        }
    }

}
