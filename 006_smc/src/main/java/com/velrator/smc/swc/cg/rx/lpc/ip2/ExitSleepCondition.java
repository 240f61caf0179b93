/*
 * Validates the sleep-release setting: the ClockSource socket must read "3", and when the stored
 * parameter is "HOCO" the PowerControl option must also have its "High" item active.
 * calculateEffective uses the parameter stored by parseParameter and the socket and option fetched
 * by registerConditionTriggers, so both must have run before it. A failed check records a message
 * in errMessage, and getTrueOperation hands that message out through a TrueOperation.
 */
package com.velrator.smc.swc.cg.rx.lpc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

public class ExitSleepCondition extends AbstractComplexCondition {

  protected IInputSocket inputClockSrc;
  protected IOption      optPowerCtrl;
  protected String       param;
  protected String       errMessage;

  @Override
  protected void parseParameter(String parameter) {
    // Kept as given; only an exact match with "HOCO" triggers the power-control rule.
    param = parameter;
  }

  @Override
  protected void registerConditionTriggers() {
    IAllocatableOptionSource options = this.getAllocatalbe()
        .getAdapter(IAllocatableOptionSource.class);

    inputClockSrc = options.getInputSocket("ClockSource");
    optPowerCtrl  = options.getOption("PowerControl");
    // Both the socket and the option are registered, so a change to either one can trigger a new
    // evaluation.
    registerConditionTrigger(inputClockSrc);
    registerConditionTrigger(optPowerCtrl);
  }

  @Override
  protected boolean calculateEffective() {
    // the clock source must be "3"
    if(!"3".equals(inputClockSrc.getValue())) {
      // This check runs first, so a wrong clock source reports this message even when the HOCO
      // rule would also fail.
      errMessage = Messages.errRx130IniSlpClk;
      return false;
    }

    // HOCO requires the "High" power control setting
    if(param.equals("HOCO") && (!optPowerCtrl.isActive("High"))) {
      errMessage = Messages.errHocoHigh;
      return false;
    }

    return true;
  }

  @Override
  public ITrueOperation getTrueOperation() {
    // Effective means the setting is valid, so no operation is returned; otherwise a fresh
    // TrueOperation reads errMessage when it is asked.
    if(this.getEffective()) {
      return null;
    }

    return new TrueOperation();
  }

  private class TrueOperation implements ITrueOperation {

    @Override
    public String getOptionName() {
      return errMessage;
    }

    @Override
    public String getSelectionName() {
      return null;
    }

    /**
     * Does nothing; the operation only carries the error message.
     */
    @Override
    public void run() {
    }
  }
}
