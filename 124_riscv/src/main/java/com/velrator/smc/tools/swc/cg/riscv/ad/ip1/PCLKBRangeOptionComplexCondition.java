/*
 * Performs the same PCLKB range test as the plain PCLKB condition: the clock is taken in MHz and
 * must be above the first parameter value and at most the second. It also offers a true-operation.
 * When the clock is outside the range, that operation names the PCLKB socket key as the option
 * involved.
 */
package com.velrator.smc.tools.swc.cg.riscv.ad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

public class PCLKBRangeOptionComplexCondition extends AbstractComplexCondition{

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

    // Example: a socket value of 20000000 with parameter "16,32" gives 20.0, which lies in the
    // range, so the method returns true.
    double clockValue = (Double) clockSocket.getValue() / 1000000;
    String para1 = paramerter.split(",")[0];
    String para2 = paramerter.split(",")[1];

    int intPara1 = Integer.parseInt(para1);
    int intPara2 = Integer.parseInt(para2);

    if (clockValue > intPara1 && clockValue <= intPara2) {
      return true;
    }

    return false;
  }

  /**
   * Returns null while the condition holds. Otherwise it returns a TrueOperation with no selection
   * name and a run that does nothing.
   */
  @Override
  public ITrueOperation getTrueOperation() {
    if (getEffective()) {
      return null;
    }
    return new TrueOperation();
  }

  /**
   * Reads the clockSocket field, which is set only in registerConditionTriggers, so the triggers
   * must be registered before getOptionName is called.
   */
  private class TrueOperation implements ITrueOperation {
    @Override
    public String getOptionName() {
      return clockSocket.getKey();
    }

    @Override
    public String getSelectionName() {
      return null;
    }

    @Override
    public void run() {}
  }
  
  private String paramerter;
  private IInputSocket clockSocket;

}
