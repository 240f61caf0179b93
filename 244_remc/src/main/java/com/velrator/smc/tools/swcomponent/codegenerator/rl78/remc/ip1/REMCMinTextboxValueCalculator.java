/*
 * Validates the lower limit of one min/max pair, bounded above by the current value of the paired
 * upper-limit item and below by 2. registerCalculateTriggers finds that upper-limit item, keeps
 * its default input, and subscribes to it, to ClkSel and to the fSXP clock. As a result, editing
 * the upper limit revalidates this lower limit. When the upper limit cannot be used, its default
 * input serves as the bound instead. The register value and the displayed value follow the same
 * rules as the other REMC text box calculators.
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

public class REMCMinTextboxValueCalculator
  extends AbstractItemValueCalculator
{
  private IInputSocket inputClock;
  protected IInputSocket operationClock;
  protected IDynamicItem optPatEndValue;
  protected IDynamicItem optHdMaxValue;
  protected IDynamicItem optD0MaxValue;
  protected IDynamicItem optD1MaxValue;
  protected IDynamicItem optMasterValue;
  protected IDynamicItem optS;
  protected IOption optcmbClkSel;
  protected IOption optMasterTxt;
  protected IDynamicItem itmMasterTxt;
  /**
   * Captured once when the triggers are registered, then parsed again on each calculateInput
   * before the upper limit is read.
   */
  protected String defaultItmMasterTxt;
  protected int minValue;
  protected int maxValue;
  protected int defaultValue;
  
  protected void calculateInput()
  {
    IItem item = getItem();
    
    if ((getEffective()) || (this.optcmbClkSel.getSelection().getId().equals("INTTM06"))) {
      try
      {
        this.defaultValue = Integer.parseInt(this.defaultItmMasterTxt);
        this.maxValue = parseIntInput(this.itmMasterTxt.getInput());
        // An out-of-range upper limit is treated like an unparsable one by jumping to the catch
        // block.
        if (isError()) {
          throw new Exception();
        }
      }
      catch (Exception e)
      {
        // Invalid upper limit: fall back to its default
        if (this.itmMasterTxt.getId().startsWith("Data")) {
          this.maxValue = this.defaultValue;
        } else {
          this.maxValue = this.defaultValue;
        }
      }
      // The bound is the upper limit itself, not one below it as in the max calculator. E.g. a
      // Header upper limit of 500 gives bounds 500 and 2. A Data0 upper limit of 300 is out of
      // range, so the default input of Data0MaxVal becomes the bound.
      calculateIntInput(item.getInput(), this.maxValue, 2);
    }
    else
    {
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
      
      // A zero clock reaches this line only under INTTM06, where the quotient is not displayed and
      // the register value is shown as a count.
      double actualInput = registerValue * 1000L / clock;
      if (this.optcmbClkSel.getSelection().getId().equals("INTTM06"))
      {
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
  
  protected void registerCalculateTriggers()
  {
    super.registerCalculateTriggers();
    
    IOption optLowLimit = getItem().getOption();
    
    // Lower-limit ids map one to one onto upper-limit ids; any other id gives null.
    String optUpLimitId = getOptMasterPartID(optLowLimit.getId());
    String itmUpLimitId = getItmMasterPartID(getItem().getId());
    
    this.optMasterTxt = optLowLimit.getPeers().getOption(optUpLimitId);
    this.itmMasterTxt = ((IDynamicItem)this.optMasterTxt.getItem(itmUpLimitId));
    this.defaultItmMasterTxt = this.itmMasterTxt.getDefaultInput();
    // Subscribing to the upper-limit item makes every edit of it revalidate this lower limit.
    registerCalculateTrigger(this.itmMasterTxt);
    
    IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
    this.optcmbClkSel = optionSource.getOption("ClkSel");
    registerCalculateTrigger(this.optcmbClkSel);
    
    this.inputClock = optionSource.getInputSocket("fSXP");
    registerCalculateTrigger(this.inputClock);
  }
  
  // Maps a lower-limit id to the matching upper-limit id
  protected String getOptMasterPartID(String optSlavePartID)
  {
    switch (optSlavePartID)
    {
    case "Data0MinVal": 
      return "Data0MaxVal";
    case "Data1MinVal": 
      return "Data1MaxVal";
    case "HeaderMinVal": 
      return "HeaderMaxVal";
    case "SpecDataMinVal": 
      return "SpecDataMaxVal";
    }
    return null;
  }
  
  protected String getItmMasterPartID(String itmSlavePartID)
  {
    switch (itmSlavePartID)
    {
    case "Data0MinVal": 
      return "Data0MaxVal";
    case "Data1MinVal": 
      return "Data1MaxVal";
    case "HeaderMinVal": 
      return "HeaderMaxVal";
    case "SpecDataMinVal": 
      return "SpecDataMaxVal";
    }
    return null;
  }
  
  protected boolean getEffective()
  {
    boolean isEffective = false;
    
    double clock = ((Double)this.inputClock.getValue()).doubleValue();
    // A zero clock means ineffective, and a failing lookup also yields false.
    if (clock != 0.0D) {
      try
      {
        isEffective = this.inputClock.getInput(this.inputClock.getSelection()).getEffective();
      }
      catch (Exception localException) {}
    }
    return isEffective;
  }
  
  private boolean isError()
  {
    // Data pairs accept 2 to 255 and all other pairs 2 to 2046, which is one below the pattern end
    // maximum of 2047 checked by the max calculator.
    if (this.itmMasterTxt.getId().startsWith("Data"))
    {
      if ((2 > this.maxValue) || (this.maxValue > 255)) {
        return true;
      }
    }
    else if ((2 > this.maxValue) || (this.maxValue > 2046)) {
      return true;
    }
    return false;
  }
}
