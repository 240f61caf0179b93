/*
 * Range-checks an item against limits that can depend on a control item elsewhere in the same
 * option source. registerCalculateTriggers finds the control item named by getCtrlOptId and
 * getCtrlItemId and makes it a recalculation trigger. calculateInput then has the subclass set the
 * default limits and, from them, the effective rangeMax and rangeMin before checking the input.
 */
package com.velrator.smc.tools.swc.cg.riscv.ad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

public abstract class AbstractSlaveTxtValueCalculator extends AbstractItemValueCalculator {
  protected IItem ctrlItem;
  protected int rangeMaxDefault;
  protected int rangeMinDefault;
  protected int rangeMax;
  protected int rangeMin;

  @Override
  protected void registerCalculateTriggers() {
    super.registerCalculateTriggers();
    IAllocatableOptionSource optionSource = this.getItem().getOption().getPeers();
    String ctrlOptId = this.getCtrlOptId();
    String ctrlItemId = this.getCtrlItemId();
    // If either ID is null, no control item is looked up or registered, and ctrlItem stays null
    // for setRangeValue.
    if (ctrlOptId != null && ctrlItemId != null) {
      this.ctrlItem = optionSource.getOption(ctrlOptId).getItem(ctrlItemId);
      this.registerCalculateTrigger(this.ctrlItem);
    }
  }

  @Override
  protected void calculateInput() {
    this.setRangeDefaultValue();
    // Order matters here: setRangeValue runs after the defaults are set, and the check below uses
    // rangeMax and rangeMin, not the defaults.
    this.setRangeValue();
    this.calculateIntInput(this.getItem().getInput(), this.rangeMax, this.rangeMin);
  }

  @Override
  protected void calculateRegisterValue() {
    this.setRegisterValue((long) this.getInput());
  }

  @Override
  protected void calculateActualInput() {
  }

  protected abstract void setRangeDefaultValue();

  protected abstract void setRangeValue();

  protected abstract String getCtrlOptId();

  protected abstract String getCtrlItemId();
}
