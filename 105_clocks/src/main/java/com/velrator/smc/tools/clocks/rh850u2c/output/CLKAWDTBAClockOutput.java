/*
 * Computes the CLKA_WDTBA clock from the low-speed internal oscillator frequency option and its
 * CLKA_WDTBA divider option. initialize looks up both options and registers them as triggers.
 * calculateClockEnable enables the clock only when both options exist and are enabled.
 * calculateClockValue reads the flag that step sets and yields zero while it is false, so the
 * enable calculation has to run first for the value to match the current options.
 */
package com.velrator.smc.tools.clocks.rh850u2c.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.output.AbstractClockOutput;
import com.velrator.smc.tools.clocks.output.ClockScale;
import com.velrator.smc.tools.clocks.rh850u2c.U2CClockOutputInfo;
import com.velrator.smc.tools.clocks.rh850u2c.U2CDividerValue;

import java.util.Map;

public class CLKAWDTBAClockOutput extends AbstractClockOutput
{
  private OptionItem optLSIntOSCFrequency;
  private OptionItem optLSIntOSCDividerForCLKAWDTBA;
  
  public CLKAWDTBAClockOutput(OptionService optionService,
      Map<String, ICapability> capabilityMap)
  {
    super(U2CClockOutputInfo.CLKA_WDTBA, optionService, capabilityMap);
  }

  @Override
  protected void initialize()
  {
    this.optLSIntOSCFrequency = this.optionService.getOptionItem("LSIntOSC");
    this.optLSIntOSCDividerForCLKAWDTBA = this.optionService.getOptionItem("LSIntOSCDividerForCLKAWDTBA");
    
    // The trigger registered for the frequency is the item currently selected inside the option,
    // cast to DynamicItem, not the option itself.
    this.registerTriggers((DynamicItem)this.optLSIntOSCFrequency.getItem(this.optLSIntOSCFrequency.getSelection()));
    this.registerTriggers(optLSIntOSCDividerForCLKAWDTBA);
  }

  @Override
  protected void calculateClockValue()
  {
    if (! this.getClockEnable())
    {
      this.setClockValue(0.0);
      return;
    }
    
    double sourceFrequency = this.getTextValue(this.optLSIntOSCFrequency);
    double division = U2CDividerValue.getDivisionValue(this.optLSIntOSCDividerForCLKAWDTBA.getSelection());
    
    // The oscillator text is taken as kHz and multiplied by the factor U2CDividerValue returns for
    // the selected divider.
    this.setClockValue(sourceFrequency * division * this.getClockUnitValue(ClockScale.KHz));
  }

  @Override
  protected void calculateClockEnable()
  {
    // An option that was not found counts as disabled, so a failed lookup gives a disabled clock
    // instead of a NullPointerException here.
    boolean sourceEnable = (optLSIntOSCFrequency != null ? optLSIntOSCFrequency.getEnable() : false);
    boolean dividerEnable = (optLSIntOSCDividerForCLKAWDTBA != null ? optLSIntOSCDividerForCLKAWDTBA.getEnable() : false);
    
    this.setClockEnable(sourceEnable && dividerEnable);
  }
  
}
