/*
 * Range-checks an item against limits that each subclass supplies, and uses the accepted input,
 * widened to long, as the register value.
 */
package com.velrator.smc.tools.swc.cg.riscv.ad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

public abstract class AbstractMasterTxtValueCalculator extends AbstractItemValueCalculator {
  protected int rangeMaxDefault;
  protected int rangeMinDefault;

  @Override
  protected void calculateInput() {
    // Runs before every check so subclasses can set rangeMaxDefault and rangeMinDefault. A field
    // left unset stays 0.
    this.setRangeDefaultValue();
    this.calculateIntInput(this.getItem().getInput(), this.rangeMaxDefault, this.rangeMinDefault);
  }

  @Override
  protected void calculateRegisterValue() {
    this.setRegisterValue((long) this.getInput());
  }

  @Override
  protected void calculateActualInput() {
  }

  protected abstract void setRangeDefaultValue();
}
