/*
 * Calculates the pattern end value of a setting item. It accepts an integer input bounded by 2047
 * and 3, stores it unchanged as the register value, and displays it. The display is a plain count
 * when ClkSel is INTTM06, or otherwise a time derived from the fSXP clock.
 * registerCalculateTriggers must run first, because it fills the socket and option fields that
 * every other method reads. It also makes any change of the clock or of ClkSel trigger a
 * recalculation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.remc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class PtEdTxtValueCalculator
  extends AbstractItemValueCalculator
{
  private IInputSocket inputClock;
  protected IDynamicItem valPtEd;
  protected IOption optcmbClkSel;
  
  protected void registerCalculateTriggers()
  {
    super.registerCalculateTriggers();
    IAllocatableOptionSource source = getItem().getOption().getPeers();
    
    this.inputClock = source.getInputSocket("fSXP");
    registerCalculateTrigger(this.inputClock);
    this.optcmbClkSel = source.getOption("ClkSel");
    registerCalculateTrigger(this.optcmbClkSel);
  }
  
  protected void calculateInput()
  {
    IItem item = getItem();
    
    // INTTM06 skips the clock check. Otherwise a zero or ineffective clock raises a
    // ValidClockRatioIssue instead of validating the input.
    if ((getEffective()) || (this.optcmbClkSel.getSelection().getId().equals("INTTM06"))) {
      calculateIntInput(item.getInput(), 2047, 3);
    } else {
      ValidClockRatioIssue issue = new ValidClockRatioIssue();
      setIssue(issue);
    }
  }
  
  protected void calculateRegisterValue()
  {
    int intInput = (int)getInput();
    setRegisterValue(intInput);
  }
  
  protected void calculateActualInput()
  {
    long registerValue = getRegisterValue();
    
    int scale = 6;
    if ((getEffective()) || (this.optcmbClkSel.getSelection().getId().equals("INTTM06")))
    {
      double clock = ((Double)this.inputClock.getValue()).doubleValue();
      
      // E.g. a register value of 100 with a clock of 8000 gives 100000 / 8000 = 12.5, formatted to
      // six decimals with an ms suffix. A zero clock reaches this line only under INTTM06, where
      // the quotient is not displayed.
      double actualInput = registerValue * 1000L / clock;
      if (this.optcmbClkSel.getSelection().getId().equals("INTTM06"))
      {
        // INTTM06 source: value is a count, not a time
        setActualInput(longToString(registerValue));
      }
      else
      {
        setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, scale) + " ms");
       
      }
    }
    else if (this.optcmbClkSel.getSelection().getId().equals("INTTM06")) {
      setActualInput("0");
    } else {
      setActualInput("0 ms");
    }
  }
  
  protected boolean getEffective()
  {
    boolean isEffective = false;
    
    double clock = ((Double)this.inputClock.getValue()).doubleValue();
    // A zero clock counts as ineffective without asking the socket, and an exception from the
    // lookup also leaves the result false.
    if (clock != 0.0D) {
      try
      {
        isEffective = this.inputClock.getInput(this.inputClock.getSelection()).getEffective();
      }
      catch (Exception localException) {}
    }
    return isEffective;
  }
}
