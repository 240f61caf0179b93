/*
 * Computes the sampling frequency value for one item and recalculates it when the SamplingClock
 * option, the timerRDClock input socket or the ClockSource option changes. The item's id chooses
 * the divisor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class SamplingFreqCalculator extends AbstractItemValueCalculator {
  private String itemID;
  private IOption SamplingClock;
  private IInputSocket fTimerRD;
  private IOption ClockSource;




  @Override
  protected void registerCalculateTriggers() {
    super.registerCalculateTriggers();
    // This cached id drives the switch in calculateActualInput.
    itemID = getItem().getId();

    IAllocatableOptionSource source = getItem().getOption().getPeers();
    SamplingClock = source.getOption("SamplingClock");
    registerCalculateTrigger(SamplingClock);
    fTimerRD = source.getInputSocket("timerRDClock");
    registerCalculateTrigger(fTimerRD);
    ClockSource = source.getOption("ClockSource");
    registerCalculateTrigger(ClockSource);

  }

  protected void calculateInput() {
  }

  protected void calculateRegisterValue() {
  }
  @Override
  protected void calculateActualInput() {

    double TimerRDVal = 0;
    double SamplingVal = 0;
    double ClockVal = 0;


    // If the timer-clock socket reports an issue, SamplingVal stays 0 and 0 is still written.
    // Otherwise the socket value is divided by 1000 and then by the item's divisor. Example: 32000
    // with "Sampling8" gives 32.0 / 8 = 4.0.
    if (checkIssue(fTimerRD) == null) {

      TimerRDVal = (Double) fTimerRD.getValue();
      TimerRDVal = TimerRDVal/1000.0;

      switch (itemID) {
      case "SamplingCount":
         // Double.parseDouble throws NumberFormatException if the selected input is not numeric,
         // and an input of 0 makes the result Infinity.
         ClockVal = Double.parseDouble(ClockSource.getSelection().getInput());
         SamplingVal = TimerRDVal/ClockVal;
         break;
      case "Sampling8":
         SamplingVal = TimerRDVal/8.0;
         break;
      case "Sampling32":
         SamplingVal = TimerRDVal/32.0;
         break;
      default:
       SamplingVal = TimerRDVal;
      }
    }
     // Passes HALF_UP and 3 to doubleToString for formatting.
     setActualInput(doubleToString(SamplingVal, RoundingMode.HALF_UP, 3));
  }

}
