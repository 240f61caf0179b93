/*
 * Computes the actual clock of a CCM fixed-clock item. A selection whose id contains "clk8" reads
 * the clk8 input socket; any other selection reads "fixedclk0". The value is shown through
 * GTMClockUtility's frequency formatter. Both sockets and the option are registered as triggers,
 * so a change to any of them recalculates the value, and no output socket is written.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.ip1.caculator;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.GTMClockUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

public class CCMFixClkVauleCalculator extends AbstractItemValueCalculator {
  private IOption clkSourceSwitcher;
  
  private IInputSocket clk8Socket; 
  private IInputSocket fixSocket;

  @Override
  protected void registerCalculateTriggers() {
    super.registerCalculateTriggers();
	  IAllocatableOptionSource source = this.getItem().getOption().getPeers();
    clk8Socket = source.getInputSocket("clk8");
    registerCalculateTrigger(clk8Socket);
    // ini clkSourceSwitcher
    clkSourceSwitcher = getItem().getOption();
    registerCalculateTrigger(clkSourceSwitcher);
    fixSocket = source.getInputSocket("fixedclk0");
    registerCalculateTrigger(fixSocket);
  }

  @Override
  protected void calculateInput() {
  }
  
  protected String doubleToString(Double value){
    NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
    format.setRoundingMode(RoundingMode.HALF_UP);
    format.setMaximumFractionDigits(6);
    format.setGroupingUsed(false);
    return format.format(value);
  }
  
  @Override
  protected void calculateRegisterValue() {
  }

  @Override
  protected void calculateActualInput() {
    // Whichever socket is chosen must hold a Double, or the cast throws ClassCastException.
    double clock;
    if(clkSourceSwitcher.getSelection().getId().contains("clk8")) {
      clock = (Double) clk8Socket.getValue();
    } else {
      clock = (Double) fixSocket.getValue();
    }

    setActualInput(GTMClockUtility.doubleToStringForFrequency(clock));
  }
}
