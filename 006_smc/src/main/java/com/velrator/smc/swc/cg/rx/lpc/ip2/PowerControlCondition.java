/*
 * Checks the selected power-control mode against clock frequencies: the ICLK, FCLK, PCLKB and
 * PCLKD sockets must each stay at or under the mode's ceiling, and the "Low" mode also requires
 * the main, HOCO and LOCO sockets to read zero. parseParameter stores the mode,
 * registerConditionTriggers fetches and registers the seven sockets and derives the ceiling, and
 * calculateEffective then compares the values. A failed check fills errMessage, which
 * getTrueOperation hands out through TrueOperation.
 */
package com.velrator.smc.swc.cg.rx.lpc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

public class PowerControlCondition extends AbstractComplexCondition {

  protected IInputSocket inputICLK;
  protected IInputSocket inputFCLK;
  protected IInputSocket inputPCLKB;
  protected IInputSocket inputPCLKD;
  protected IInputSocket inputMainClk;
  protected IInputSocket inputHocoClk;
  protected IInputSocket inputLocoClk;
  protected String       param;
  protected String       errMessage;
  /**
   * Ceiling in MHz, compared against socket values divided by one million; sMax is its text for
   * the error message.
   */
  protected double       maxFreq = 48;
  protected String       sMax    = "48 MHz";

  @Override
  protected void parseParameter(String parameter) {
    param = parameter;
  }

  @Override
  protected void registerConditionTriggers() {
    IAllocatableOptionSource options = this.getAllocatalbe()
        .getAdapter(IAllocatableOptionSource.class);

    inputICLK      = options.getInputSocket("ICLK");
    inputFCLK      = options.getInputSocket("FCLK");
    inputPCLKB     = options.getInputSocket("PCLKB");
    inputPCLKD     = options.getInputSocket("PCLKD");
    inputMainClk   = options.getInputSocket("MainClock");
    inputHocoClk   = options.getInputSocket("HocoClock");
    inputLocoClk   = options.getInputSocket("LocoClock");

    registerConditionTrigger(inputICLK);
    registerConditionTrigger(inputFCLK);
    registerConditionTrigger(inputPCLKB);
    registerConditionTrigger(inputPCLKD);
    registerConditionTrigger(inputMainClk);
    registerConditionTrigger(inputHocoClk);
    registerConditionTrigger(inputLocoClk);
    // Runs here, after parseParameter has set param, because the switch reads it.
    updateMaxFreq();
  }

  protected void updateMaxFreq() {
    // update max freq
    maxFreq = 48;
    switch(param) {
    case "Low":
      maxFreq = 0.032768;
      sMax    = "32.768 kHz";
      break;
    case "Mdl":
      maxFreq = 24;
      sMax    = "24 MHz";
      break;
    case "Mdl2":
      maxFreq = 1;
      sMax    = "1 MHz";
      break;
    }
  }

  @Override
  protected boolean calculateEffective() {
    // Example in "Mdl" mode: an ICLK of 32000000 Hz becomes 32.0, which is above 24, so the check
    // fails and the oscillator test is skipped.
    boolean condition = (getClockValue(inputICLK) <= maxFreq) && (getClockValue(inputFCLK) <= maxFreq) && (getClockValue(inputPCLKB) <= maxFreq) && (getClockValue(inputPCLKD) <= maxFreq);
    if(condition == false) {
      // The XXX placeholder in the message is replaced by the ceiling text, such as "24 MHz".
      errMessage = Messages.errMaxFreq.replace("XXX", sMax);
      return false;
    }

    // condition for MOSC, HOCO, and LOCO: All must be 0
    condition = (Double.compare(((Double) inputMainClk.getValue()), (double) 0) == 0) && (Double.compare(((Double) inputHocoClk.getValue()), (double) 0) == 0) && (Double.compare(((Double) inputLocoClk.getValue()), (double) 0) == 0);
    // The oscillator test is computed for every mode, but only the "Low" mode rejects a nonzero
    // main, HOCO or LOCO value.
    if(param.equals("Low") && (condition == false)) {
      errMessage = Messages.errOscUse;
      return false;
    }

    return true;
  }

  protected double getClockValue(IInputSocket socket) {
    // A missing socket or a zero value counts as 0 MHz, so it never fails the ceiling check; any
    // other value is cast to Double and scaled from Hz to MHz.
    if((socket == null) || (Double.compare(((Double) socket.getValue()), (double) 0) == 0)) {
      return 0;
    }

    return ((Double) socket.getValue() / (double) 1000000);
  }

  @Override
  public ITrueOperation getTrueOperation() {
    // Returns null when the condition holds, so nothing is offered.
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

    @Override
    public void run() {
    }
  }
}
