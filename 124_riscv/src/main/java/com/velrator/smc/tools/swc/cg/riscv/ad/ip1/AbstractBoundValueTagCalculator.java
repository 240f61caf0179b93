/*
 * Produces a tag value from an option that the subclass chooses. getValue asks the subclass
 * through setOptionID which option to read. It then looks that option up on the tag's allocatable
 * and formats the option's selected value with AnalogUtility.toHexStr, passing 2 as the second
 * argument.
 */
package com.velrator.smc.tools.swc.cg.riscv.ad.ip1;

import com.velrator.smc.tools.swc.cg.riscv.analog.AnalogUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public abstract class AbstractBoundValueTagCalculator extends AbstractTagValueCalculator {
  private IOption boundOption;
  protected String optionID;

  public String getValue() {
    Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();
    IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
    // Called on every getValue, so optionID reflects the subclass's current choice. If it is left
    // null, getValue returns null and no option is looked up.
    this.setOptionID();
    if (this.optionID != null) {
      this.boundOption = optionSource.getOption(this.optionID);

      return AnalogUtility.toHexStr(this.boundOption.getSelection().getValue(), 2);
    }
    return null;
  }

  protected abstract void setOptionID();
}
