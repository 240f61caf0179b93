/*
 * Computes the CLKC_LSB clock from the PLL-setting switcher and CLK_SYSIOSC output inherited from
 * BaseCLKSYSCClockOutput: a fixed 40 MHz in the PLL branch, otherwise the CLK_SYSIOSC value
 * divided by 20, and zero while disabled.
 */
package com.velrator.smc.tools.clocks.rh850u2c.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.output.ClockScale;
import com.velrator.smc.tools.clocks.rh850u2c.U2CClockOutputInfo;

import java.util.Map;

public class CLKCLSBClockOutput extends BaseCLKSYSCClockOutput
{

  public CLKCLSBClockOutput(OptionService optionService, Map<String, ICapability> capabilityMap)
  {
    super(U2CClockOutputInfo.CLKC_LSB, optionService, capabilityMap);
  }
  
  @Override
  protected void calculateClockValue()
  {
    if (! this.getClockEnable())
    {
      this.setClockValue(0.0);
      return;
    }
    
    // A selection matching neither case leaves the value unchanged.
    switch (this.optPLLSettingSwitcher.getSelection())
    {
    case "PLLSetting_PLLSettingSwitcher":
      this.setClockValue(40 * this.getClockUnitValue(ClockScale.MHz));
      break;
    case "CLKSYSIOSCSwitcher_PLLSettingSwitcher":
      // The division happens in CLK_SYSIOSC's scale before conversion; a CLK_SYSIOSC value of 80
      // gives 4.
      this.setClockValue((clksysioscClockOutput.getClockValue() / 20) *
          this.getClockUnitValue(U2CClockOutputInfo.CLK_SYSIOSC.getScale()));
      break;
    }
  }

}
