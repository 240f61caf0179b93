/*
 * Computes this clock from the inherited SSCGSettingSwitcher. The result is either the inherited
 * CLKIOSC value divided according to the CPU frequency, or a fixed 160 on the SSCG setting path.
 */
package com.velrator.smc.tools.clocks.rh850u2b.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.rh850u2b.U2BClockOutputInfo;

import java.util.Map;

/**
 * UHSB
 *
 */
public class CLKUHSBClockOutput extends BaseCLKSYSSClockOutput {

    public CLKUHSBClockOutput(OptionService optionService, Map<String, ICapability> capabilityMap) {
        super(U2BClockOutputInfo.CLK_UHSB, optionService, capabilityMap);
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
          double clkfix = getCPUFrequency();
          // The divisor follows the CPU frequency: 400 divides by 5, 320 by 4 and 240 by 3, so an
          // oscillator value of 480 at 400 gives 96. Any other CPU frequency leaves the stored
          // value unchanged.
          if (clkfix == 400) {
              setClockValue(clkioscFrequency / 5);
          } else if (clkfix == 320) {
              setClockValue(clkioscFrequency / 4);
          } else if (clkfix == 240) {
              setClockValue(clkioscFrequency / 3);
          }
          break;
      case "SSCGSetting_SSCGSettingSwitcher":
          setClockValue(160d);
          break;
      default:
          break;
      }
        
    }
}
