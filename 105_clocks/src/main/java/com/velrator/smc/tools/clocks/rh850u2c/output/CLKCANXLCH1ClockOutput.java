/*
 * Computes the CAN XL channel 1 clock the same way as channel 0, with its own switcher option: the
 * value passes through from CLK_EMG, CLKC_HSB or CLKC_UHSB without a divider. initialize creates a
 * private instance of each upstream output and registers them and the switcher as triggers.
 * calculateClockEnable requires an enabled switcher, then takes the selected upstream's enable
 * flag. calculateClockValue gives zero while that flag is false and otherwise converts the
 * selected upstream value by getClockUnitValue for that source's scale.
 */
package com.velrator.smc.tools.clocks.rh850u2c.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.output.AbstractClockOutput;
import com.velrator.smc.tools.clocks.output.IClockOutput;
import com.velrator.smc.tools.clocks.rh850u2c.U2CClockOutputInfo;

import java.util.Map;

public class CLKCANXLCH1ClockOutput extends AbstractClockOutput
{
  private OptionItem optCLKCANXLCH1Switcher;
  
  private IClockOutput clkemgClockOutput;
  private IClockOutput clkchsbClockOutput;
  private IClockOutput clkcuhsbClockOutput;
  
  public CLKCANXLCH1ClockOutput(OptionService optionService,
      Map<String, ICapability> capabilityMap)
  {
    super(U2CClockOutputInfo.CLK_CANXL_CH1, optionService, capabilityMap);
  }

  @Override
  protected void initialize()
  {
    optCLKCANXLCH1Switcher = this.optionService.getOptionItem("CLKCANXLCH1Switcher");
    
    // These upstream outputs are not shared with the channel 0 output; each channel creates its
    // own from the same option service and capability map.
    clkemgClockOutput = new CLKEMGClockOutput(this.optionService, this.capabilityMap);
    clkchsbClockOutput = new CLKCHSBClockOutput(this.optionService, this.capabilityMap);
    clkcuhsbClockOutput = new CLKCUHSBClockOutput(this.optionService, this.capabilityMap);
    
    this.registerTriggers(clkemgClockOutput);
    this.registerTriggers(clkchsbClockOutput);
    this.registerTriggers(clkcuhsbClockOutput);
    this.registerTriggers(optCLKCANXLCH1Switcher);
  }

  @Override
  protected void calculateClockValue()
  {
    if (! this.getClockEnable())
    {
      this.setClockValue(0.0);
      return;
    }
    
    // Case labels carry the CH1 suffix, so the switcher's item names must match them exactly; an
    // unmatched selection leaves the value unchanged.
    switch (this.optCLKCANXLCH1Switcher.getSelection())
    {
    case "CLKEMGSwitcher_CLKCANXLCH1Switcher":
      this.setClockValue(
          this.clkemgClockOutput.getClockValue() *
              this.getClockUnitValue(U2CClockOutputInfo.CLK_EMG.getScale()));
      break;
    case "PLLSettingSwitcher_CLKCHSB_CLKCANXLCH1Switcher":
      this.setClockValue(
          this.clkchsbClockOutput.getClockValue() *
              this.getClockUnitValue(U2CClockOutputInfo.CLKC_HSB.getScale()));
      break;
    case "PLLSettingSwitcher_CLKCUHSB_CLKCANXLCH1Switcher":
      this.setClockValue(
          this.clkcuhsbClockOutput.getClockValue() *
              this.getClockUnitValue(U2CClockOutputInfo.CLKC_UHSB.getScale()));
      break;
    }
  }

  @Override
  protected void calculateClockEnable()
  {
    // A switcher that is missing or disabled turns the clock off without consulting any upstream
    // output.
    if (this.optCLKCANXLCH1Switcher == null ||
        !this.optCLKCANXLCH1Switcher.getEnable())
    {
      this.setClockEnable(false);
      return;
    }
    
    // An unmatched selection leaves the enable flag untouched.
    switch (this.optCLKCANXLCH1Switcher.getSelection())
    {
    case "CLKEMGSwitcher_CLKCANXLCH1Switcher":
      this.setClockEnable(this.clkemgClockOutput != null ?
          this.clkemgClockOutput.getClockEnable() : false);
      break;
    case "PLLSettingSwitcher_CLKCHSB_CLKCANXLCH1Switcher":
      this.setClockEnable(this.clkchsbClockOutput != null ?
          this.clkchsbClockOutput.getClockEnable() : false);
      break;
    case "PLLSettingSwitcher_CLKCUHSB_CLKCANXLCH1Switcher":
      this.setClockEnable(this.clkcuhsbClockOutput != null ?
          this.clkcuhsbClockOutput.getClockEnable() : false);
      break;
    }
  }

}
