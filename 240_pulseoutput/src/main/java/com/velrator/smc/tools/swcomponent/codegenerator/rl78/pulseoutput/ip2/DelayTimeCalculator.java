/*
 * Validates a delay time entry, converts it to a timer register value capped at 65535, and
 * converts that register back to the delay actually produced. Prescaler and counting clock come
 * from the owning allocatable and the unit from the item's peers. When the clock is zero or not
 * effective, the entry gets a ValidClockRatioIssue and the actual value shows 0.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * It is used to calculate the delay time value, and get the divide
 * @explain This class is used to calculate the delay time value according to the
 *          prescaler value and the TAU input clock value and the delay time
 *          unit.
 */
public class DelayTimeCalculator extends AbstractItemValueCalculator {
	private IOption intervalUnit;
	private IInputSocket inputClock;
	private IOption clockDivision;

  @Override
  protected void registerCalculateTriggers() {
    super.registerCalculateTriggers();

    // Prescaler and clock come from the allocatable's own option source, while the unit is read
    // from the item's peers; all three are registered as calculate triggers.
    IAllocatableOptionSource sourceparent = getItem().getOption().getPeers().getAllocatable().getAdapter(IAllocatableOptionSource.class);

    clockDivision = sourceparent.getOption(IP2Constants.OPTION_PRESCALER);
    registerCalculateTrigger(clockDivision);

    // Depend on input clock
    inputClock = sourceparent.getInputSocket(IP2Constants.INPUTSOCKET_CLOCK);
    registerCalculateTrigger(inputClock);

    IAllocatableOptionSource source = getItem().getOption().getPeers();
    intervalUnit = source.getOption(IP2Constants.OPTION_INTERVALUIT);
    registerCalculateTrigger(intervalUnit);
  }

  /**
   * Delay time = (register + 2) * unit / (clock / prescaler)
   * Min: 2 * unit / (clock / prescaler)
   * Max: (0xFFFF + 2) * unit / (clock / prescaler)
   */
  @Override
  protected void calculateInput() {

    IItem item = getItem();

    double divide = Double.parseDouble(clockDivision.getSelection().getInput());
    double unit = getUnit();

    double clock = (Double) inputClock.getValue();

    int digit = 0;

    // Example: clock 32000000 and prescaler 32 give clock / divide = 1000000, so for ms min = 2 *
    // 1000 / 1000000 = 0.002 and max = 65537 * 1000 / 1000000 = 65.537.
    double max = (0xFFFF + 2) * unit / (clock / divide);
    double min = (1 + 1) * unit / (clock / divide);

    // Decimal places follow the unit: 6 for ms, 3 for us, 0 otherwise.
    if (intervalUnit.isActive(IP2Constants.ITEM_MS)) {
      digit = 6;
    }

    else if (intervalUnit.isActive(IP2Constants.ITEM_US)) {
      digit = 3;
    }

    if (getEffective()) {
	    if (intervalUnit.isActive(IP2Constants.ITEM_COUNT)) {
	      // In count mode the entry is a whole number from 2 to 65537, since the register holds
	      // the count minus 2.
	      calculateLongInput(item.getInput(), (0xFFFF + 2), 1 + 1);
	    } else {
	      calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP, digit);
	    }
    }
    else {
    	ValidClockRatioIssue issue = new ValidClockRatioIssue();
    	setIssue(issue);
    }
  }

  @Override
  protected void calculateRegisterValue() {
     double doubleInput =  getInput();

     double divide = Double.parseDouble(clockDivision.getSelection().getInput());
     double unit = getUnit();

     double clock = (Double) inputClock.getValue();

     double input = doubleInput / unit;

     int max = 65535;
     int regValue;

    if (intervalUnit.isActive(IP2Constants.ITEM_COUNT)) {
      regValue = (int) doubleInput - 2;
    } else {
      // Example: 10 ms with clock / divide = 1000000 gives 10 / 1000 * 1000000 - 2 = 9998; results
      // above 65535 are capped.
      regValue = Integer.parseInt(doubleToString((input * clock / divide) - 2, RoundingMode.HALF_UP, 0));
      regValue = regValue > max ? max : regValue;
    }
    setRegisterValue(regValue);

  }

  @Override
  protected void calculateActualInput() {

    double divide = Double.parseDouble(clockDivision.getSelection().getInput());
    double unit = getUnit();

    double clock = (Double) inputClock.getValue();

    long regValue = getRegisterValue();

    double actualInput = 0;

    int digit = 0;

    // getUnit falls back to 1000 in count mode, so a count is shown with 6 decimal places.
    if (unit == 1000) {
      digit = 6;
    }

    else if (unit == 1000000) {
      digit = 3;
    }
    double mastermax = 0;

    double mastermin = 0;

    if (getEffective()) {

      if (intervalUnit.isActive(IP2Constants.ITEM_COUNT)) {
        actualInput = getInput();

      } else {
        try {
          // Limits are rounded as in calculateInput and the back-converted value is clamped to
          // them; register 9998 gives (9998 + 2) * 1000 / 1000000 = 10. If anything here throws,
          // actualInput stays 0.
          mastermin = Double.parseDouble(doubleToString(2 * unit / (clock / divide), RoundingMode.UP, digit));
          mastermax = Double.parseDouble(doubleToString((0xFFFF + 2) * unit / (clock / divide), RoundingMode.DOWN, digit));

          actualInput = (regValue + 2) * unit / (clock / divide);

          if (actualInput < mastermin) {
            actualInput = mastermin;
          } else if (actualInput > mastermax) {
            actualInput = mastermax;
          }
        } catch (Exception e) {

        }

      }

    }

    else {
      actualInput = 0;
    }

    setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, digit));
  }

  /**
   * Maps the active unit item to a scale: ms 1000, us 1000000, ns 1000000000; any other item,
   * including count, gives 1000.
   */
  private double getUnit() {
    double unit = 1000;

    if (intervalUnit.isActive(IP2Constants.ITEM_MS)) {
      unit = 1000;
    }

    else if (intervalUnit.isActive(IP2Constants.ITEM_US)) {
      unit = 1000000;
    }

    else if (intervalUnit.isActive(IP2Constants.ITEM_NS)) {
      unit = 1000000000;
    }

    return unit;
  }

  /**
   * False when the clock reads 0 or the input lookup throws; otherwise the effective flag of the
   * clock socket's selected input.
   */
  protected boolean getEffective() {

    boolean isEffective = false;

    double clock = (Double) inputClock.getValue();

    if (clock != 0) {
      try {
        isEffective = inputClock.getInput(inputClock.getSelection()).getEffective();
      } catch (Exception e) {

      }

    }

    return isEffective;
  }

}
