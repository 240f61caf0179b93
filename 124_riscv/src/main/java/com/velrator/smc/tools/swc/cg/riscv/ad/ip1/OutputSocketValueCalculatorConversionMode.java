/*
 * Publishes the selected operation mode as an output socket value. The operation mode option is
 * the only recalculation trigger. calculateValue maps each of the four mode item IDs to a fixed
 * name with a leading capital.
 */
package com.velrator.smc.tools.swc.cg.riscv.ad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.AbstractOutputSocketValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class OutputSocketValueCalculatorConversionMode extends AbstractOutputSocketValueCalculator {
  private IOption optOperationMode;

  @Override
  protected void registerCalculateTriggers() {
    IAllocatableOptionSource optionSource = this.getOptions();
    this.optOperationMode = optionSource.getOption(IP1Constants.OPTION_OPERATION_MODE);
    this.registerCalculateTrigger(this.optOperationMode);
  }

  @Override
  protected void calculateValue() {
    // A selection that matches none of the four IDs sets no value in this pass.
    if (this.optOperationMode.getSelection().getId().equals(IP1Constants.ITEM_CONTINUOUS_SELECT)) {
      this.setValue("ContinuousSelect");
    } else if (this.optOperationMode.getSelection().getId().equals(IP1Constants.ITEM_ONESHOT_SELECT)) {
      this.setValue("OneshotSelect");
    } else if (this.optOperationMode.getSelection().getId().equals(IP1Constants.ITEM_CONTINUOUS_SCAN)) {
      this.setValue("ContinuousScan");
    } else if (this.optOperationMode.getSelection().getId().equals(IP1Constants.ITEM_ONESHOT_SCAN)) {
      this.setValue("OneshotScan");
    }
  }
}
