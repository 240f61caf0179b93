/*
 * Computes the shown actual value of the ITL counting clock from the selected operation-clock
 * input socket and the division chosen in the counting-clock option. registerCalculateTriggers
 * finds both options and all four clock sockets among the item's peer options, stores them in
 * fields and registers each one as a recalculation trigger. calculateActualInput then reads them
 * through getOperationClockValue. Only the actual input is produced, because the input and
 * register-value steps are empty.
 */
package com.velrator.smc.tools.swc.cg.riscv.it.ip1;

import static com.velrator.smc.tools.swc.cg.riscv.it.ip1.IP1Constants.INPUTSOCKET_TML32HCLK;
import static com.velrator.smc.tools.swc.cg.riscv.it.ip1.IP1Constants.INPUTSOCKET_TML32LCLK_TML32SCLK;
import static com.velrator.smc.tools.swc.cg.riscv.it.ip1.IP1Constants.INPUTSOCKET_TML32MCLK;
import static com.velrator.smc.tools.swc.cg.riscv.it.ip1.IP1Constants.INPUTSOCKET_TML32MOCLK;
import static com.velrator.smc.tools.swc.cg.riscv.it.ip1.IP1Constants.OPTION_COUNTING_CLOCK;
import static com.velrator.smc.tools.swc.cg.riscv.it.ip1.IP1Constants.OPTION_ITL_OPERATION_CLOCK_0;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class ITLCountClockActualValueCalculator extends AbstractItemValueCalculator {

  private IOption operationClock;

  private IOption clockDivision;

  private IInputSocket inputClockTML32HCLK;

  private IInputSocket inputClockTML32MOCLK;

  private IInputSocket inputClockTML32MCLK;

  private IInputSocket inputClockTML32LCLK_TML32SCLK;

  @Override
  protected void registerCalculateTriggers() {

    super.registerCalculateTriggers();
    // Peers are the sibling options of the option that owns this item. Every field below is
    // assigned only here, so this must run before any calculate method reads them.
    IAllocatableOptionSource optionSource = getItem().getOption().getPeers();

    operationClock = optionSource.getOption(OPTION_ITL_OPERATION_CLOCK_0);
    registerCalculateTrigger(operationClock);

    clockDivision = optionSource.getOption(OPTION_COUNTING_CLOCK);
    registerCalculateTrigger(clockDivision);

    inputClockTML32HCLK = optionSource.getInputSocket(INPUTSOCKET_TML32HCLK);
    registerCalculateTrigger(inputClockTML32HCLK);

    inputClockTML32MOCLK = optionSource.getInputSocket(INPUTSOCKET_TML32MOCLK);
    registerCalculateTrigger(inputClockTML32MOCLK);

    inputClockTML32MCLK = optionSource.getInputSocket(INPUTSOCKET_TML32MCLK);
    registerCalculateTrigger(inputClockTML32MCLK);

    inputClockTML32LCLK_TML32SCLK = optionSource.getInputSocket(INPUTSOCKET_TML32LCLK_TML32SCLK);
    registerCalculateTrigger(inputClockTML32LCLK_TML32SCLK);
  }

  protected void calculateInput() {

    // Nothing
  }

  protected void calculateRegisterValue() {

    // Nothing
  }

  protected void calculateActualInput() {

    double clock = getOperationClockValue();
    // The input text of the counting-clock selection is the divisor, for example "4". A
    // non-numeric input makes parseDouble throw NumberFormatException.
    double divide = Double.parseDouble(clockDivision.getSelection().getInput());

    double actualInput = clock / divide;

    // The quotient goes to doubleToString with three digits and half-up rounding. Example: a
    // socket value of 32000.0 becomes 32.0 in getOperationClockValue, and with divisor 4 this
    // gives 8.0.
    setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 3));
  }

  private double getOperationClockValue() {
    // get operation clock
    double clock = 0.0;

    // Maps the operation-clock selection id to its socket, and the cast assumes that the socket
    // value is a Double. An id that matches none of the four sockets leaves clock at 0.0, so the
    // actual value becomes 0.
    switch (operationClock.getSelection().getId()) {
      case IP1Constants.INPUTSOCKET_TML32HCLK:
        clock = ((Double)inputClockTML32HCLK.getValue()).doubleValue();
        break;
      case IP1Constants.INPUTSOCKET_TML32MOCLK:
        clock = ((Double)inputClockTML32MOCLK.getValue()).doubleValue();
        break;
      case IP1Constants.INPUTSOCKET_TML32MCLK:
        clock = ((Double)inputClockTML32MCLK.getValue()).doubleValue();
        break;
      case IP1Constants.INPUTSOCKET_TML32LCLK_TML32SCLK:
        clock = ((Double)inputClockTML32LCLK_TML32SCLK.getValue()).doubleValue();
        break;
      default:
        break;
    }

    // The socket value is scaled down by 1000 before the division.
    return clock / 1000;
  }

}
