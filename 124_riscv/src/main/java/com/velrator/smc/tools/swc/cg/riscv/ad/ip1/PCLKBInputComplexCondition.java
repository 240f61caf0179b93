/*
 * Decides whether the PCLKB clock, taken in MHz, lies inside a range given as a "low,high"
 * parameter string. The parameter is stored as given, the PCLKB input socket is registered as a
 * trigger so the condition is evaluated again when the clock changes, and calculateEffective reads
 * the socket again and compares.
 */
package com.velrator.smc.tools.swc.cg.riscv.ad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class PCLKBInputComplexCondition extends AbstractComplexCondition {

  @Override
  protected void parseParameter(String parameter) {
    paramerter = parameter;
  }

  @Override
  protected void registerConditionTriggers() {
    IAllocatableOptionSource optionSource =
        getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
    clockSocket = optionSource.getInputSocket("PCLKB");
    registerConditionTrigger(clockSocket);
  }

  @Override
  protected boolean calculateEffective() {
    IAllocatableOptionSource optionSource =
        getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
    IInputSocket clockSocket = optionSource.getInputSocket("PCLKB");

    // The socket value is divided by 1000000, so a raw value of 32000000 becomes 32.0 and is
    // compared against whole-number bounds.
    double clockValue = (Double) clockSocket.getValue() / 1000000;
    // The parameter needs at least two comma-separated integers; a single value makes the index 1
    // lookup throw, and non-numeric text makes parseInt throw.
    String para1 = paramerter.split(",")[0];
    String para2 = paramerter.split(",")[1];

    int intPara1 = Integer.parseInt(para1);
    int intPara2 = Integer.parseInt(para2);

    // The lower bound is exclusive and the upper is inclusive: with "1,32", a clock of 32.0 passes
    // and 1.0 fails.
    if (clockValue > intPara1 && clockValue <= intPara2) {
      return true;
    }

    return false;
  }

  private String paramerter;
  private IInputSocket clockSocket;

}
