/*
 * Is effective whenever the vccRange socket holds anything other than the exact string "1.6~5.5".
 * The socket is registered as a trigger so the result follows changes to it. When the condition
 * does not hold, the true-operation reports the operation-mode error message as its option name.
 */
package com.velrator.smc.tools.swc.cg.riscv.ad.ip1;

import com.velrator.smc.tools.swc.cg.riscv.ad.ip1.ui.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

public class VddRangeCondition extends AbstractComplexCondition {

  @Override
  protected void registerConditionTriggers() {
    IAllocatableOptionSource optionSource =
        getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
    vddRangeSocket = optionSource.getInputSocket("vccRange");
    registerConditionTrigger(vddRangeSocket);
  }

  @Override
  protected boolean calculateEffective() {

    // Uses the field set in registerConditionTriggers, so the triggers must be registered before
    // this runs.
    String vddRange = (String) vddRangeSocket.getValue();

    // A null value also counts as effective, because equals on a string literal returns false for
    // null.
    return !"1.6~5.5".equals(vddRange);
  }

  /**
   * Returns null while effective. Otherwise it returns a TrueOperation with no selection name and
   * a run that does nothing.
   */
  @Override
  public ITrueOperation getTrueOperation() {
    if (getEffective()) {
      return null;
    }
    return new TrueOperation();
  }

  private class TrueOperation implements ITrueOperation {

    @Override
    public String getOptionName() {
      return Messages.errMsgOperationMode;
    }

    @Override
    public String getSelectionName() {
      return null;
    }

    @Override
    public void run() {}
  }

  private IInputSocket vddRangeSocket;

}
