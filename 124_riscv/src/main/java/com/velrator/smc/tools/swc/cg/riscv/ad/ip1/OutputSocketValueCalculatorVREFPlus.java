/*
 * Publishes the selected positive reference as an output socket value. The positive reference
 * option is the only recalculation trigger, and calculateValue maps each of its three item IDs to
 * a fixed name.
 */
package com.velrator.smc.tools.swc.cg.riscv.ad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.AbstractOutputSocketValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class OutputSocketValueCalculatorVREFPlus extends AbstractOutputSocketValueCalculator {
  private IOption optVrefPlus;

  @Override
  protected void registerCalculateTriggers() {
    IAllocatableOptionSource optionSource = this.getOptions();
    this.optVrefPlus = optionSource.getOption(IP1Constants.OPTION_VREF_POSITIVE);
    this.registerCalculateTrigger(this.optVrefPlus);
  }

  @Override
  protected void calculateValue() {
    // A selection that matches none of the three IDs sets no value in this pass.
    if (this.optVrefPlus.getSelection().getId().equals(IP1Constants.ITEM_VDD)) {
      this.setValue("VDD");
    } else if (this.optVrefPlus.getSelection().getId().equals(IP1Constants.ITEM_AVREFP)) {
      this.setValue("AVREFP");
    } else if (this.optVrefPlus.getSelection().getId().equals(IP1Constants.ITEM_INTERNAL_REFERECE_VOLTAGE)) {
      this.setValue("InternalReferenceVoltage");
    }
  }
}
