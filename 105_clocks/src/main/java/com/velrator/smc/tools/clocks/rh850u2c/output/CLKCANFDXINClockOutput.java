/*
 * Computes the CAN FD XIN clock from one of two sources chosen by a switcher option: the main
 * oscillator frequency times a divider factor, or the CLK_EMG output passed through. initialize
 * looks up the three options, builds its own CLK_EMG output, and registers all four as triggers.
 * calculateClockEnable first requires the switcher to be present and enabled, then follows the
 * selected source. calculateClockValue gives zero whenever that flag is false and otherwise
 * computes the selected branch.
 */
package com.velrator.smc.tools.clocks.rh850u2c.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.output.AbstractClockOutput;
import com.velrator.smc.tools.clocks.output.ClockScale;
import com.velrator.smc.tools.clocks.output.IClockOutput;
import com.velrator.smc.tools.clocks.rh850u2c.U2CClockOutputInfo;
import com.velrator.smc.tools.clocks.rh850u2c.U2CDividerValue;
import com.velrator.smc.tools.clocks.rh850u2c.U2CResourceValueProvider;

import java.util.Map;

public class CLKCANFDXINClockOutput extends AbstractClockOutput
{
  private OptionItem optMainOSCFrequency;
  private OptionItem optMainOSCDividerForCLKCANFDXIN;
  private OptionItem optCLKCANFDXINSwitcher;
  
  private IClockOutput clkemgClockOutput;
  
  public CLKCANFDXINClockOutput(OptionService optionService,
      Map<String, ICapability> capabilityMap)
  {
    super(U2CClockOutputInfo.CLK_CANFD_XIN, optionService, capabilityMap);
  }

  @Override
  protected void initialize()
  {
    optMainOSCFrequency = this.optionService.getOptionItem("mainOSCFrequency");
    optMainOSCDividerForCLKCANFDXIN = this.optionService.getOptionItem("MainOSCDividerForCLKCANFDXIN");
    optCLKCANFDXINSwitcher = this.optionService.getOptionItem("CLKCANFDXINSwitcher");
    
    // Built from the same option service and capability map as this output, so it sees the same
    // option values.
    clkemgClockOutput = new CLKEMGClockOutput(this.optionService, this.capabilityMap);
    
    this.registerTriggers(optMainOSCFrequency);
    this.registerTriggers(optMainOSCDividerForCLKCANFDXIN);
    this.registerTriggers(optCLKCANFDXINSwitcher);
    this.registerTriggers(clkemgClockOutput);
  }

  @Override
  protected void calculateClockValue()
  {
    if (! this.getClockEnable())
    {
      this.setClockValue(0.0);
      return;
    }
    
    // Selection strings must match the case labels exactly; any other selection leaves the clock
    // value unchanged.
    switch (this.optCLKCANFDXINSwitcher.getSelection())
    {
    case "MainOSCDividerForCLKCANFDXIN_CLKCANFDXINSwitcher":
      // The main oscillator text is read through U2CResourceValueProvider and treated as MHz, then
      // scaled by the factor for the selected divider.
      this.setClockValue(
          this.getTextValue(optMainOSCFrequency, U2CResourceValueProvider.getInstance()) *
              U2CDividerValue.getDivisionValue(this.optMainOSCDividerForCLKCANFDXIN.getSelection()) *
              this.getClockUnitValue(ClockScale.MHz));
      break;
    case "CLKEMGSwitcher_CLKCANFDXINSwitcher":
      // The CLK_EMG value is converted using CLK_EMG's own scale, since it is not expressed in MHz
      // like the oscillator branch.
      this.setClockValue(
          this.clkemgClockOutput.getClockValue() *
              this.getClockUnitValue(U2CClockOutputInfo.CLK_EMG.getScale()));
      break;
    }
  }

  @Override
  protected void calculateClockEnable()
  {
    // A missing or disabled switcher disables the clock whichever source is selected, and it also
    // keeps the switch below from reading a null switcher.
    if (this.optCLKCANFDXINSwitcher == null ||
        !this.optCLKCANFDXINSwitcher.getEnable())
    {
      this.setClockEnable(false);
      return;
    }
    
    switch (this.optCLKCANFDXINSwitcher.getSelection())
    {
    case "MainOSCDividerForCLKCANFDXIN_CLKCANFDXINSwitcher":
      // Parses as (frequency enabled and divider present) ? divider enabled : false, so the
      // frequency option, the divider option and both enable flags must all hold.
      this.setClockEnable(this.optMainOSCFrequency != null ?
          (optMainOSCFrequency.getEnable() && this.optMainOSCDividerForCLKCANFDXIN != null ? this.optMainOSCDividerForCLKCANFDXIN.getEnable() : false) : false);
      break;
    // Only the upstream CLK_EMG output's enable flag matters here; the oscillator and divider
    // options are ignored.
    case "CLKEMGSwitcher_CLKCANFDXINSwitcher":
      this.setClockEnable(this.clkemgClockOutput != null ?
          this.clkemgClockOutput.getClockEnable() : false);
      break;
    }

  }

}
