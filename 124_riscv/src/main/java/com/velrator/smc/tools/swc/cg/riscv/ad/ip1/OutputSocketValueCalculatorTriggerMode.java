/*
 * Publishes the selected trigger mode as an output socket value. The trigger mode option is the
 * only recalculation trigger. calculateValue maps each of the four trigger item IDs to a fixed
 * name with a leading capital.
 */
package com.velrator.smc.tools.swc.cg.riscv.ad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.AbstractOutputSocketValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class OutputSocketValueCalculatorTriggerMode extends AbstractOutputSocketValueCalculator {
  private IOption optTriggerMode;

  @Override
  protected void registerCalculateTriggers() {
    IAllocatableOptionSource optionSource = this.getOptions();
    this.optTriggerMode = optionSource.getOption(IP1Constants.OPTION_TRIGGER_MODE);
    this.registerCalculateTrigger(this.optTriggerMode);
  }

  @Override
  protected void calculateValue() {
    // A selection that matches none of the four IDs sets no value in this pass.
    if (this.optTriggerMode.getSelection().getId().equals(IP1Constants.ITEM_SOFTWARE_NO_WAIT)) {
      this.setValue("SoftwareNoWait");
    } else if (this.optTriggerMode.getSelection().getId().equals(IP1Constants.ITEM_SOFTWARE_WAIT)) {
      this.setValue("SoftwareWait");
    } else if (this.optTriggerMode.getSelection().getId().equals(IP1Constants.ITEM_HARDWARE_NO_WAIT)) {
      this.setValue("HardwareNoWait");
    } else if (this.optTriggerMode.getSelection().getId().equals(IP1Constants.ITEM_HARDWARE_WAIT)) {
      this.setValue("HardwareWait");
    }
  }
}
