/*
 * Range-checks the upper bound item on its own, accepting 1 to 255, and uses the accepted input
 * directly as the register value.
 */
package com.velrator.smc.tools.swc.cg.riscv.ad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

public class ADUpperValueCalculator extends AbstractItemValueCalculator {
  protected int rangeMaxDefault = 255;
  /**
   * A minimum of 1 keeps ADLowerValueCalculator's derived maximum (upper minus one) at 0 or more.
   */
  protected int rangeMinDefault = 1;

  @Override
  protected void calculateInput() {
    this.calculateIntInput(this.getItem().getInput(), this.rangeMaxDefault, this.rangeMinDefault);
  }

  @Override
  protected void calculateRegisterValue() {
    this.setRegisterValue((long) this.getInput());
  }

  @Override
  protected void calculateActualInput() {
  }
}
