/*
 * Produces the displayed actual conversion time by dividing the item's value by the PCLKB clock in
 * MHz and inserting the result into a message. triggerMode, conversionTimeMode and the PCLKB
 * socket are registered as triggers, so any change to them recomputes the text. The clock is used
 * only when the socket's selected input is effective.
 */
package com.velrator.smc.tools.swc.cg.riscv.ad.sap5;

import com.velrator.smc.tools.swc.cg.riscv.ad.ip1.ui.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class ActualConvertionTimeCalculater extends AbstractItemValueCalculator{

  @Override
  protected void registerCalculateTriggers() {
    IAllocatableOptionSource source = getItem().getOption().getPeers();
    optTriggerMode = source.getOption("triggerMode");
    registerCalculateTrigger(optTriggerMode);
    optConversionTimeMode = source.getOption("conversionTimeMode");
    registerCalculateTrigger(optConversionTimeMode);
    clockSocket = source.getInputSocket("PCLKB");
    // This reads the raw socket value, and calculateActualInput overwrites it in MHz every time it
    // runs.
    clockValue = (Double) clockSocket.getValue();
    registerCalculateTrigger(clockSocket);
    if (optTriggerMode != null && optConversionTimeMode != null){
      return;
    }
    
  }

  @Override
  protected void calculateInput() {

  }

  @Override
  protected void calculateRegisterValue() {

  }

  @Override
  protected void calculateActualInput() {

    // Example: 16000000 gives 16.0.
    clockValue = (Double) clockSocket.getValue()/1000000;
    boolean effect =false;
    // The effect flag stays false when the socket has no inputs or no selection, which skips the
    // division.
    if(!clockSocket.getInputs().isEmpty() && clockSocket.getSelection() !=null)
    {
      effect = clockSocket.getInput(clockSocket.getSelection()).getEffective();
    }
    
    double waitTime = 0.0;
    // A zero clock or an ineffective input leaves the time at 0.0, which also avoids division by
    // zero.
    if (clockValue!=0 && effect ) {
      // Example: an item value of 32 with a clock of 16.0 gives 2.0.
      waitTime = this.getItem().getValue() / clockValue;
    }

    String actualInput = "";
    actualInput = Messages.ADComposite_lblActualConversionTime
        .replace("xxx", doubleToString(waitTime, RoundingMode.HALF_UP, 5));
    setActualInput(actualInput);

  }
  
  private IOption optTriggerMode;
  private IOption optConversionTimeMode;
  private IInputSocket clockSocket;
  private double clockValue; 
}
