/*
 * Returns the project's platform pin count as a decimal string for a tag value.
 */
package com.velrator.smc.tools.swc.cg.riscv.ad.sap5;

import com.velrator.smc.tools.swc.cg.riscv.analog.AnalogUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class PinCountTagCalculator extends AbstractTagValueCalculator {
  @Override
  public String getValue() {
    return String.valueOf(AnalogUtility.getPinCount(getTag().getPeers().getAllocatalbe().getProject()));
  }
}
