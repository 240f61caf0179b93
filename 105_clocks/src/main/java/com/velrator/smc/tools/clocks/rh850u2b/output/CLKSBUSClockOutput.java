/*
 * Computes this bus clock from the inherited SSCGSettingSwitcher option and the CPU frequency. The
 * result is either the inherited CLKIOSC output divided by a fixed factor, or the CPU frequency
 * divided by 3 or 2.
 */
package com.velrator.smc.tools.clocks.rh850u2b.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.rh850u2b.U2BClockOutputInfo;

import java.util.Map;

/**
 * CLKSBUS
 *
 */
public class CLKSBUSClockOutput extends BaseCLKSYSSClockOutput  {

    public CLKSBUSClockOutput(OptionService optionService, Map<String, ICapability> capabilityMap) {
        super(U2BClockOutputInfo.CLK_SBUS, optionService, capabilityMap);
    }

    @Override
    protected void calculateClockValue() {
        if (!getClockEnable()) {
            setClockValue(0d);
            return;
        }
        switch(optSSCGSettingSwitcher.getSelection()){
        case "CLKIOSCSwitcher_SSCGSettingSwitcher": 
            double clkioscFrequency = this.clkioscClockOutput.getClockValue();
            // With a CPU frequency of 240, the oscillator value is divided by 6 whatever its size.
            // Otherwise values below 1 are divided by 8 and others by 4, so 400 gives 100.
            if(getCPUFrequency() == 240){
                setClockValue(clkioscFrequency < 1 ? clkioscFrequency / 6 : clkioscFrequency / 6);
            }else{
                setClockValue(clkioscFrequency < 1 ? clkioscFrequency / 8 : clkioscFrequency / 4);
            }
            break;
        case "SSCGSetting_SSCGSettingSwitcher":
            // For example, 240 gives 80 and 320 gives 160.
            if(getCPUFrequency() == 240){
                setClockValue(getCPUFrequency() / 3);
            }else{
                setClockValue(getCPUFrequency() / 2);
            }
            break;
        default:
            break;
        }
        
    }

}
