/*
 * Validates the upper limit of one min/max pair (header, data 0, data 1 or special data), bounding
 * it by the pattern end value. registerCalculateTriggers finds the paired lower-limit item and the
 * PatEndValue item, and subscribes to ClkSel, PatEndValue and the fSXP clock. calculateInput then
 * chooses the upper bound, and the register holds the input unchanged. calculateActualInput shows
 * the register value as a count or as a time, the same way the pattern end calculator does.
 * maxValue and hasError persist between calls to calculateInput.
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

public class REMCMaxTextboxValueCalculator
  extends AbstractItemValueCalculator
{
  private IInputSocket inputClock;
  protected IInputSocket operationClock;
  protected IDynamicItem optPatEndValue;
  protected IOption optcmbClkSel;
  protected IOption optSlaveTxt;
  protected IItem PatEndWidth;
  protected IDynamicItem itmSlaveTxt;
  protected int minValue = 2;
  protected int maxValue;
  /**
   * Set true only when the pattern end value is unusable for a Data pair; it then forces the cap
   * of 255.
   */
  private boolean hasError = false;
  
  protected void calculateInput()
  {
    IItem item = getItem();
    
    if ((getEffective()) || (this.optcmbClkSel.getSelection().getId().equals("INTTM06"))) {
      try
      {
        // Upper bound follows the pattern end width
        this.maxValue = parseIntInput(this.PatEndWidth.getInput());
        this.hasError = false;
        // A pattern end value outside 3 to 2047 is treated like an unparsable one by jumping to
        // the catch block.
        if ((3 > this.maxValue) || (this.maxValue > 2047)) {
          throw new Exception();
        }
      }
      catch (Exception e)
      {
        handlerException();
      }
      // Data pairs are capped at 255; the other pairs may go up to one below the pattern end. E.g.
      // a pattern end of 100 gives bounds 99 and 2 for any pair. A pattern end of 300 gives 255
      // for Data0 but 299 for Header. An unusable pattern end gives 255 for Data pairs and 2046
      // for the others.
      if (((this.itmSlaveTxt.getId().startsWith("Data")) && (this.maxValue > 255)) || (this.hasError)) {
        calculateIntInput(item.getInput(), 255, this.minValue);
      } else {
        calculateIntInput(item.getInput(), this.maxValue - 1, this.minValue);
      }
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
      
      // The long product is divided by the clock as a double. A zero clock reaches this line only
      // under INTTM06, where the quotient is not displayed.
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
    
    IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
    IOption optUpLimit = getItem().getOption();
    
    // Upper-limit ids map one to one onto lower-limit ids; an id outside the four pairs maps to
    // null.
    String optLowLimitId = getOptSalvePartID(optUpLimit.getId());
    String itmLowLimitId = getItmSalvePartID(getItem().getId());
    
    // The paired lower-limit item is used only for its id prefix, which decides between the Data
    // cap and the other cap.
    this.optSlaveTxt = optUpLimit.getPeers().getOption(optLowLimitId);
    this.itmSlaveTxt = ((IDynamicItem)this.optSlaveTxt.getItem(itmLowLimitId));
    
    this.PatEndWidth = optionSource.getOption("PatEndValue").getItem("PatEndValue");
    this.optcmbClkSel = optionSource.getOption("ClkSel");
    registerCalculateTrigger(this.optcmbClkSel);
    
    // Uses the same lookup as PatEndWidth; this reference is the one registered as a trigger, so
    // pattern end edits recalculate this limit.
    this.optPatEndValue = ((IDynamicItem)optionSource.getOption("PatEndValue").getItem("PatEndValue"));
    registerCalculateTrigger(this.optPatEndValue);
    
    this.inputClock = optionSource.getInputSocket("fSXP");
    registerCalculateTrigger(this.inputClock);
  }
  
  // Maps an upper-limit id to the matching lower-limit id
  protected String getOptSalvePartID(String optMasterPartID)
  {
    switch (optMasterPartID)
    {
    case "Data0MaxVal": 
      return "Data0MinVal";
    case "Data1MaxVal": 
      return "Data1MinVal";
    case "HeaderMaxVal": 
      return "HeaderMinVal";
    case "SpecDataMaxVal": 
      return "SpecDataMinVal";
    }
    return null;
  }
  
  /**
   * Same mapping as getOptSalvePartID, applied to the item id.
   */
  protected String getItmSalvePartID(String itmMasterPartID)
  {
    switch (itmMasterPartID)
    {
    case "Data0MaxVal": 
      return "Data0MinVal";
    case "Data1MaxVal": 
      return "Data1MinVal";
    case "HeaderMaxVal": 
      return "HeaderMinVal";
    case "SpecDataMaxVal": 
      return "SpecDataMinVal";
    }
    return null;
  }
  
  protected boolean getEffective()
  {
    boolean isEffective = false;
    
    double clock = ((Double)this.inputClock.getValue()).doubleValue();
    if (clock != 0.0D) {
      try
      {
        isEffective = this.inputClock.getInput(this.inputClock.getSelection()).getEffective();
      }
      catch (Exception localException) {}
    }
    return isEffective;
  }
  
  private void handlerException()
  {
    // E.g. Data0MinVal and Data1MinVal take this branch, while HeaderMinVal and SpecDataMinVal do
    // not.
    if (this.itmSlaveTxt.getId().startsWith("Data"))
    {
      this.hasError = true;
      this.maxValue = 255;
    }
    else
    {
      this.maxValue = 2047;
    }
  }
}
