/*
 * Computes the clk8 frequency. A selection whose id contains "clsClk_clk8Switcher" takes the
 * cls_clk0 input, and any other selection takes eclk0. The result is shown formatted and pushed as
 * a Double to the clk8 output socket. Socket lookup and trigger registration happen in
 * registerCalculateTriggersSub, after the superclass's own registration.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.ip1.caculator;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IOutputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.GTMClockUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class Clk8OutputValueCalculator extends AbstractItemValueCalculator {
  protected IInputSocket inputEclkSocket;
  protected IOutputSocket outputClock;
  protected IInputSocket inputClsSocket;

  @Override
  protected void registerCalculateTriggers() {

    super.registerCalculateTriggers();
    registerCalculateTriggersSub();
  }
  
  protected void registerCalculateTriggersSub() {
    IAllocatableOptionSource source = this.getItem().getOption().getPeers();
    inputEclkSocket = source.getInputSocket("eclk0");
    registerCalculateTrigger(inputEclkSocket);

    inputClsSocket = source.getInputSocket("cls_clk0");
    registerCalculateTrigger(inputClsSocket);

    outputClock = source.getOutputSocket("clk8");

    // ini
    registerCalculateTrigger(this.getItem().getOption());
  }

  @Override
  protected void calculateActualInput() {
    
    double clock;
    
    // The chosen input socket must hold a Double, or the cast throws ClassCastException.
    if(this.getItem().getOption().getSelection().getId().contains("clsClk_clk8Switcher")) {
      clock = (Double) inputClsSocket.getValue();
    } else {
      clock = (Double) inputEclkSocket.getValue();
    }

    setActualInput(GTMClockUtility.doubleToStringForFrequency(clock));

    // A Double is stored, not a string, matching the (Double) casts that the CCM calculators apply
    // to their clk8 input.
    outputClock.setValue(clock);
  }

  @Override
  protected void calculateRegisterValue() {
  }

  @Override
  protected void calculateInput() {
  }

}
