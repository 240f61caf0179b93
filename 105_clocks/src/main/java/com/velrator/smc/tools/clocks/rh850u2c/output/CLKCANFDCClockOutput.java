/*
 * Computes the CAN FD C clock from one of two sources chosen by a switcher option: the CLK_EMG
 * output passed through, or the CLKC_HSB output multiplied by a divider factor. initialize looks
 * up the divider and switcher options, builds its own CLK_EMG and CLKC_HSB outputs, and registers
 * all four as triggers. calculateClockEnable follows the enable state of the selected source.
 * calculateClockValue reads that flag and gives zero while it is false, so enable has to be
 * computed before value.
 */
package com.velrator.smc.tools.clocks.rh850u2c.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.output.AbstractClockOutput;
import com.velrator.smc.tools.clocks.output.IClockOutput;
import com.velrator.smc.tools.clocks.rh850u2c.U2CClockOutputInfo;
import com.velrator.smc.tools.clocks.rh850u2c.U2CDividerValue;

import java.util.Map;

public class CLKCANFDCClockOutput extends AbstractClockOutput
{
  private OptionItem optCLKCHSBDividerForCLKCANFDC;
  private OptionItem optCLKCANFDCSwitcher;
  
  private IClockOutput clkemgClockOutput;
  private IClockOutput clkchsbClockOutput;
  
  public CLKCANFDCClockOutput(OptionService optionService,
      Map<String, ICapability> capabilityMap)
  {
    super(U2CClockOutputInfo.CLK_CANFD_C, optionService, capabilityMap);
  }

  @Override
  protected void initialize()
  {
    optCLKCHSBDividerForCLKCANFDC = this.optionService.getOptionItem("CLKCHSBDividerForCLKCANFDC");
    optCLKCANFDCSwitcher = this.optionService.getOptionItem("CLKCANFDCSwitcher");
    
    // Each instance builds fresh upstream outputs from the same option service and capability map
    // rather than receiving shared ones.
    clkemgClockOutput = new CLKEMGClockOutput(this.optionService, this.capabilityMap);
    clkchsbClockOutput = new CLKCHSBClockOutput(this.optionService, this.capabilityMap);
    
    this.registerTriggers(optCLKCHSBDividerForCLKCANFDC);
    this.registerTriggers(optCLKCANFDCSwitcher);
    this.registerTriggers(clkemgClockOutput);
    this.registerTriggers(clkchsbClockOutput);
  }

  @Override
  protected void calculateClockValue()
  {
    if (! this.getClockEnable())
    {
      this.setClockValue(0.0);
      return;
    }
    
    // The selection string must equal one of the case labels exactly; any other selection leaves
    // the previously set value unchanged.
    switch (this.optCLKCANFDCSwitcher.getSelection())
    {
    case "CLKEMGSwitcher_CLKCANFDCSwitcher":
      // The CLK_EMG value is in CLK_EMG's own scale, so it is converted with getClockUnitValue for
      // that scale rather than a fixed unit.
      this.setClockValue(
          this.clkemgClockOutput.getClockValue() *
              this.getClockUnitValue(U2CClockOutputInfo.CLK_EMG.getScale()));
      break;
    case "CLKCHSBDividerForCLKCANFDC_CLKCANFDCSwitcher":
      // Example: with CLKC_HSB at 80 in its scale and a divider factor of 0.5, the result is 40
      // converted by CLKC_HSB's unit value.
      this.setClockValue(
          this.clkchsbClockOutput.getClockValue() *
              U2CDividerValue.getDivisionValue(this.optCLKCHSBDividerForCLKCANFDC.getSelection()) *
              this.getClockUnitValue(U2CClockOutputInfo.CLKC_HSB.getScale()));
      break;
    }
  }

  @Override
  protected void calculateClockEnable()
  {
    if (this.optCLKCANFDCSwitcher == null ||
        !this.optCLKCANFDCSwitcher.getEnable())
    {
      this.setClockEnable(false);
      return;
    }
    
    // As in calculateClockValue, a selection matching neither case leaves the enable flag as it
    // was.
    switch (this.optCLKCANFDCSwitcher.getSelection())
    {
    case "CLKEMGSwitcher_CLKCANFDCSwitcher":
      this.setClockEnable(this.clkemgClockOutput != null ?
          this.clkemgClockOutput.getClockEnable() : false);
      break;
    case "CLKCHSBDividerForCLKCANFDC_CLKCANFDCSwitcher":
      // Because && binds tighter than ?:, this reads as (CHSB enabled and divider option present)
      // ? divider enabled : false, so the CHSB clock, the divider option and its enable flag must
      // all hold.
      this.setClockEnable(this.clkchsbClockOutput != null ?
          (this.clkchsbClockOutput.getClockEnable() && this.optCLKCHSBDividerForCLKCANFDC != null ? optCLKCHSBDividerForCLKCANFDC.getEnable() : false)
          : false);
      break;
    }
  }

}
