/*
 * Computes the shown clock value and the error state for one clockSource item of a TRD timer.
 * registerCalculateTriggers records the item id and looks up the clockSource option, the
 * timerRDClock input and the string clock socket among the option's peers, registering each as a
 * recalculation trigger. calculateInput and calculateActualInput read those fields, so
 * registration must come first. The actual value is the input clock divided by 1000 and then by
 * the item's divider.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.pwm;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputDisabledIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class G24TRDClockActualCalculator extends AbstractItemValueCalculator
{
  protected IInputSocket inputClock;
  protected IOption optClockSource;
  protected IInputSocket clockEffection;
  private String itemID;

  protected void registerCalculateTriggers()
  {
    super.registerCalculateTriggers();
    itemID = getItem().getId();
    IAllocatableOptionSource source = getItem().getOption().getPeers();
    optClockSource = source.getOption("clockSource");
    registerCalculateTrigger(optClockSource);
    inputClock = source.getInputSocket("timerRDClock");
    registerCalculateTrigger(inputClock);
    clockEffection = source.getInputSocket(G24TRDPWMConstants.SOCKET_G24_FLCK_CLOCK);
    registerCalculateTrigger(clockEffection);
  }

  protected void calculateInput()
  {
    // A missing or faulty timerRDClock is reported as a disabled input. Otherwise every item
    // except "clk" needs the string socket to read exactly "fCLK", and flags an invalid clock
    // source when it does not.
    IIssue issue = checkIssue(this.inputClock);
    if (issue == null)
    {
      if (!itemID.equals("clk"))
      {
        if (!"fCLK".equals(clockEffection.getValue()))
        {
          InputInvalidClockSourceIssue invalidIssue = new InputInvalidClockSourceIssue();
          invalidIssue.setClockName("fCLK", Messages.TimerRDClock);
          setIssue(invalidIssue);
        }
        else
        {
          setIssue(null);
        }
      }
      else
        setIssue(null);
    }
    else
    {
      InputDisabledIssue disabledIssue = new InputDisabledIssue();
      disabledIssue.setInput(Messages.TimerRDClock, Messages.Clock);
      setIssue(disabledIssue);
    }
  }
  protected void calculateRegisterValue() {}

  protected void calculateActualInput()
  {
    setActualInput("");
    double actualInput = 0.0;
    if (checkIssue(inputClock) == null)
    {
      actualInput = ((Double)inputClock.getValue()).doubleValue();
      actualInput /= 1000.0;
      // Example: a 64000.0 input on item "clk8" gives 64000 / 1000 / 8 = 8, while "clk" and any
      // unlisted id keep 64. If the input has an issue, the value stays 0.0. The result is rounded
      // half-up to three places.
      switch (itemID)
      {
      case "clk2":
      	actualInput /= 2.0;
      	break;
      case "clk4":
      	actualInput /= 4.0;
      	break;
      case "clk8":
      	actualInput /= 8.0;
      	break;
      case "clk32":
      	actualInput /= 32.0;
      	break;
      }
    }
    setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 3));
  }

  public boolean hasError()
  {
    return true;
  }

  public String getError()
  {
    return (String)clockEffection.getValue();
  }
}
