package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * It is used to calculate the frequency value, and get the divide
 * @explain This class is used to calculate the frequency value according to the
 *          prescaler value and the TAU input clock value.
 */
public class ClockactualvalueCalculator extends AbstractItemValueCalculator {

  private IInputSocket inputClock;
  private IOption clockDivision;
  private IOption clockCK;

  @Override
  protected void registerCalculateTriggers() {
    super.registerCalculateTriggers();

    // All three inputs come from this item's peer option source. A change to any of them triggers
    // a recalculation.
    IAllocatableOptionSource source = getItem().getOption().getPeers();

    clockDivision = source.getOption(IP2Constants.OPTION_PRESCALER);
    registerCalculateTrigger(clockDivision);

    inputClock = source.getInputSocket(IP2Constants.INPUTSOCKET_CLOCK);
    registerCalculateTrigger(inputClock);
    clockCK = source.getOption(IP2Constants.OPTION_OPERATION);
    registerCalculateTrigger(clockCK);
  }

  @Override
  protected void calculateInput() {

  }

  @Override
  protected void calculateRegisterValue() {

  }

  /**
   * Get the frequency value of the TAU channel: clock / prescaler / 1000
   */
  @Override
  protected void calculateActualInput() {
    // Example: a clock of 32000 with prescaler 4 gives 32000 / 4 / 1000 = 8, rounded half up to 6
    // decimals.
    double clock = (Double) inputClock.getValue();
    double divide = Double.parseDouble(clockDivision.getSelection().getInput());

    double actualInput = clock / divide / 1000;

    setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 6));

  }

}
