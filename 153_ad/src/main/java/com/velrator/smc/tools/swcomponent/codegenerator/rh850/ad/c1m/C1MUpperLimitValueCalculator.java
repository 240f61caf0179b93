/*
 * Sets the default range of the master text value calculator to 0 through 32766. The base class
 * supplies everything else.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3.AbstractMasterTxtValueCalculator;

/**
 * C1M Upper Limit Value Calculator.
 */
public class C1MUpperLimitValueCalculator extends AbstractMasterTxtValueCalculator {

  @Override
  protected void setRangeDefaultValue() {
    this.rangeMinDefault = 0;
    this.rangeMaxDefault = 32766;
  }

}
