/*
 * Gives the base bound-value tag calculator "upperBoundValue" as the option id to read.
 */
package com.velrator.smc.tools.swc.cg.riscv.ad.sap5;

import com.velrator.smc.tools.swc.cg.riscv.ad.ip1.AbstractBoundValueTagCalculator;

public class UpperValueTagCalculator extends AbstractBoundValueTagCalculator {
  @Override
  protected void setOptionID() {
    optionID = "upperBoundValue";
  }
}
