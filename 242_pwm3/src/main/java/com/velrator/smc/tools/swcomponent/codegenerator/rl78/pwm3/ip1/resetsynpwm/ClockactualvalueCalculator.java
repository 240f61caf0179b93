/*
 * Works out, for one clock item of the reset-synchronous PWM settings, whether its clock input is
 * usable and what frequency it yields. registerCalculateTriggers records the item id and makes the
 * clock source option and both clock sockets trigger recalculation. calculateInput and
 * calculateActualInput switch on that id, so they rely on registerCalculateTriggers having run
 * first. calculateInput sets an issue when the clock socket is disabled, or when the effect socket
 * has an issue for any item other than the undivided clock. calculateActualInput scales the socket
 * value by the item's divisor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.resetsynpwm;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputDisabledIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class ClockactualvalueCalculator extends AbstractItemValueCalculator {
  protected IInputSocket inputClock;

  protected IOption optClockSource;
  protected IInputSocket clockEffection;

  private String itemID;

  @Override
  protected void registerCalculateTriggers() {
    super.registerCalculateTriggers();
    
    itemID = getItem().getId();

    IAllocatableOptionSource source = getItem().getOption().getPeers();
    optClockSource = source.getOption(ConstantsResetSynIP1.CLOCKSOURCE);
    this.registerCalculateTrigger(optClockSource);

    inputClock = source.getInputSocket(ConstantsResetSynIP1.SOCKET_CLOCK);
    this.registerCalculateTrigger(inputClock);

    clockEffection = source.getInputSocket(ConstantsResetSynIP1.SOCKET_CLOCK_EFFECT);
    this.registerCalculateTrigger(clockEffection);
  }

  @Override
  protected void calculateInput() {
    IIssue issue = this.checkIssue(inputClock);
    if (null == issue) {
      // input is enabled
      if (!itemID.equals(ConstantsResetSynIP1.ITEM_FTRD)) {
        // The undivided "clk" item skips this check, and every other item reports the
        // invalid-clock issue with "fCLK" and the timer clock name as its two message parameters.
        if (null != this.checkIssue(clockEffection)) {
          InputInvalidClockSourceIssue issue2 = new InputInvalidClockSourceIssue();
          issue2.setClockName("fCLK",
              MessagesIP1.TimerRDClock);
          this.setIssue(issue2);
        } else {
          this.setIssue(null);
        }
      } else {
        this.setIssue(null);
      }
    } else {
      // Input is disabled
      InputDisabledIssue issues = new InputDisabledIssue();
      issues.setInput(MessagesIP1.TimerRDClock, MessagesIP1.Clock);
      this.setIssue(issues);
    }
  }

  @Override
  protected void calculateRegisterValue() {
  }

  @Override
  protected void calculateActualInput() {
    // Stays 0 when the clock socket has an issue, so in that case the actual input is formatted
    // from zero.
    double actualInput = 0;
    if (null == checkIssue(inputClock)) {
      // The socket value must be a Double. For example, 32000.0 becomes 32.0 after the division by
      // 1000, and for item "clk8" the result is then 4.0.
      double clock = (Double) inputClock.getValue();
      clock /= 1000.0;
      switch (itemID) {
      case ConstantsResetSynIP1.ITEM_FTRD2:
        actualInput = clock / 2.0;
        break;
      case ConstantsResetSynIP1.ITEM_FTRD4:
        actualInput = clock / 4.0;
        break;
      case ConstantsResetSynIP1.ITEM_FTRD8:
        actualInput = clock / 8.0;
        break;
      case ConstantsResetSynIP1.ITEM_FTRD32:
        actualInput = clock / 32.0;
        break;
      default:
        actualInput = clock;
        break;
      }
    }
    this.setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 3));
  }

}
