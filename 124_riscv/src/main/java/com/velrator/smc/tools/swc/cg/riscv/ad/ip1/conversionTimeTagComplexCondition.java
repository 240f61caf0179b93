/*
 * Holds when the input of the conversionTime option's current selection equals, as an integer, the
 * integer given as the parameter.
 */
package com.velrator.smc.tools.swc.cg.riscv.ad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class conversionTimeTagComplexCondition extends AbstractComplexCondition {

  @Override
  protected void registerConditionTriggers() {
    // Calls the base implementation first, so any triggers it registers stay in place next to the
    // conversionTime trigger.
    super.registerConditionTriggers();
    IAllocatableOptionSource optionSource =
        getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
    optConversionTime = optionSource.getOption("conversionTime");
    super.registerConditionTrigger(optConversionTime);
  }

  @Override
  protected void parseParameter(String parameter) {
    // The parameter is parsed once here, and non-numeric text throws NumberFormatException.
    this.parameter = Integer.parseInt(parameter);
  }

  @Override
  protected boolean calculateEffective() {
    // Example: parameter "4" and selection input "4" give true, while input "8" gives false.
    // Non-numeric input throws.
    String input = optConversionTime.getSelection().getInput();
    if (Integer.parseInt(input) == parameter) {
      return true;
    } else {
      return false;
    }
  }

  private int parameter;
  private IOption optConversionTime;

}
