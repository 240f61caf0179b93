/*
 * Validates one timer clock-source item and displays its resulting frequency. calculateInput sets
 * an InputDisabledIssue when timerRDClock has an issue. For any item whose id is not "clk", it
 * also requires fclk_timerRDClock to be issue-free. calculateActualInput divides the socket value
 * by 1000 and by the divider named by the item's own id, not by the clockSource selection.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip2.excompwm;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputDisabledIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * Input value calculator for TimeRD timer clock source.
 */
public class ClockactualvalueCalculator extends AbstractItemValueCalculator
{
  protected IInputSocket inputClock; //master clock
  protected IOption optClockSource;
  protected IInputSocket clockEffection;
  private String itemID;
  
  @Override
  protected void registerCalculateTriggers()
  {
    super.registerCalculateTriggers();
    
    // Both calculateInput and calculateActualInput branch on this id.
    itemID = getItem().getId();
    IAllocatableOptionSource source = getItem().getOption().getPeers();
    optClockSource = source.getOption("clockSource");
    registerCalculateTrigger(optClockSource);
    inputClock = source.getInputSocket("timerRDClock");
    registerCalculateTrigger(inputClock);
    clockEffection = source.getInputSocket("fclk_timerRDClock");
    registerCalculateTrigger(clockEffection);
  }

  @Override
  protected void calculateInput()
  {
    IIssue clockIssue;
    //Issue check 
    clockIssue = checkIssue(inputClock);
    if(clockIssue == null){
      // Only "clk" skips the fclk_timerRDClock check; other ids get an
      // InputInvalidClockSourceIssue when that socket has an issue.
      if(!itemID.equals("clk")){
        if(checkIssue(clockEffection) != null){
          InputInvalidClockSourceIssue issue;
          issue = new InputInvalidClockSourceIssue(); //clock source is unusable
          issue.setClockName("fCLK","fTRD");
          setIssue(issue);
        } else{
          setIssue(null);
        }
      }else{
        setIssue(null);
      }
    }else{
      InputDisabledIssue issues = new InputDisabledIssue();
      issues.setInput(MessagesIP2.TimerRDClock, MessagesIP2.Clock);
      setIssue(issues);
    }
    
  }

  @Override
  protected void calculateRegisterValue()
  {
    //none
  }

  @Override
  // calculate actual input value
  protected void calculateActualInput()
  {
    //calculate actual input value
    double clockActualValue = 0;
    // With an issue on timerRDClock the actual input shows 0. Otherwise, for example, 32000000 for
    // item "clk8" gives 32000 / 8 = 4000, rounded half up to three fraction digits.
    if(checkIssue(inputClock) == null){
      double clock = (Double)inputClock.getValue() ;
      clock = clock / 1000;
      String strClockSrc = itemID;
      
      switch(strClockSrc){
        case "clk32":
          clockActualValue = clock / 32;
          break;
        case "clk8":
          clockActualValue = clock / 8;
          break;
        case "clk4":
          clockActualValue = clock / 4;
          break;
        case "clk2":
          clockActualValue = clock / 2;
          break;
        default:
          clockActualValue = clock;
          break;
      }
    }
    setActualInput(doubleToString(clockActualValue, RoundingMode.HALF_UP, 3));
  }
}
