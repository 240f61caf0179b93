/*
 * Computes the actual clock of one CCM clock item. The option's selection chooses between the
 * shared clk8 input and a CMU clock input whose socket name is derived from the option id. A
 * selection containing "tim_ccm" yields a TIM external-capture signal name instead.
 * registerCalculateTriggers resolves the sockets, id and channel, so it must run before
 * calculateActualInput. The result is written as text to four output sockets named from channel
 * and id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.ip1.caculator;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IOutputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.GTMClockUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

public class CCMClkValueCalculator extends AbstractItemValueCalculator {
  private IOption clkSourceSwitcher;
  
  private IInputSocket clk8Socket; 
  private IInputSocket cmuClkSocket;
  
  /**
   * Output sockets named "ccm" + channel + id + a suffix; all four receive the same value.
   */
  private IOutputSocket timclock, mcsclock, cmpmonclock, atomdtmclock;
  
  private String channel;
  
  private String id;

  @Override
  protected void registerCalculateTriggers() {
    super.registerCalculateTriggers();
    
	  IAllocatableOptionSource source = this.getItem().getOption().getPeers();
	  
	  // Get source
    clk8Socket = source.getInputSocket("clk8");
    registerCalculateTrigger(clk8Socket);
    
    // ini clkSourceSwitcher
    clkSourceSwitcher = getItem().getOption();
    registerCalculateTrigger(clkSourceSwitcher);
    
    // Get actual source
    String[] splits = clkSourceSwitcher.getId().split("_");
    // Example: option id "ccmclk3Switcher_a" gives splits[0] "ccmclk3Switcher", then id "clk3",
    // which names both the CMU input socket and the output sockets.
    id = splits[0].replace("ccm", "").replace("Switcher", "");
    cmuClkSocket = source.getInputSocket(id);
    registerCalculateTrigger(cmuClkSocket);
    
    // Get output sockets
    channel = source.getAllocatable().getChannel(ChannelLevel.Level1);
    timclock = source.getOutputSocket("ccm" + channel + id + "tim");
    mcsclock = source.getOutputSocket("ccm" + channel + id + "mcs");
    cmpmonclock = source.getOutputSocket("ccm" + channel + id + "cmpmon");
    atomdtmclock = source.getOutputSocket("ccm" + channel + id + "atomdtm");
  }
  
  /**
   * English locale, HALF_UP rounding, at most six decimals and no grouping: 80.0 gives "80" and
   * 0.1234567 gives "0.123457".
   */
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
  protected void calculateInput() {
  }
  
  /**
   * The tim_ccm check comes first, so neither socket is read for that selection. The CMU socket
   * holds a String here; a numeric one is reformatted, and one that fails to parse is passed
   * through unchanged.
   */
  private void calculateCCMClk6Actual() {
    if (clkSourceSwitcher.getSelection().getId().contains("tim_ccm")) {
      // Example: channel "0" and id "clk6" give "TIM0_EXT_CAPTURE6".
      String outclock = "TIM" + channel + "_EXT_CAPTURE" + id.replace("clk", "");
      setActualInput(outclock);
      return;
    }
    
    if(clkSourceSwitcher.getSelection().getId().contains("clk8")) {
      double clock = (Double) clk8Socket.getValue();
      
      setActualInput(GTMClockUtility.doubleToStringForFrequency(clock));
    } else {
      try {
        // fixedclk is fixed value, Special case
        String source = (String) cmuClkSocket.getValue();
        double clock = Double.parseDouble(source);
        setActualInput(GTMClockUtility.doubleToStringForFrequency(clock));
      } catch (Exception e) {
        // tim_ccm is a String case
        String clock = (String) cmuClkSocket.getValue();
        setActualInput(clock);
      }
    }
  }

  @Override
  protected void calculateActualInput() {
    // The clk6 path returns before the output sockets are written, so for that id they keep their
    // previous values.
    if(id.contains("6")) {
      calculateCCMClk6Actual();
      return;
    }
    // The clock is read before the tim_ccm check, so the chosen socket must hold a Double even
    // when tim_ccm is selected.
    double clock;
    if(clkSourceSwitcher.getSelection().getId().contains("clk8")) {
      clock = (Double) clk8Socket.getValue();
    } else {
      clock = (Double) cmuClkSocket.getValue();
    }
    
    // The output sockets get this plain number string, while the displayed actual input uses
    // GTMClockUtility's formatting.
    String outclock = doubleToString(clock);
    if(clkSourceSwitcher.getSelection().getId().contains("tim_ccm")) {
      outclock = "TIM" + channel + "_EXT_CAPTURE" + id.replace("clk", "");
      setActualInput(outclock);
    } else {
      setActualInput(GTMClockUtility.doubleToStringForFrequency(clock));
    }
    
    IAllocatableOptionSource source = this.getItem().getOption().getPeers();
    String idAllocator = source.getAllocatable().getId();
    // Only for the CCM0 allocatable and its ccmclk7Switcher option, the value is also published on
    // the ccm0clk7 socket, either as the TIM signal name or as the plain number string.
    if("CCM0".equals(idAllocator) && "ccmclk7Switcher".equals(clkSourceSwitcher.getId())) {
      if(clkSourceSwitcher.getSelection().getId().contains("tim_ccm")) {
        IOutputSocket outputSocket = source.getOutputSocket("ccm0clk7");
        outputSocket.setValue(outclock);
        setActualInput(outclock);
      } else {
        IOutputSocket outputSocket = source.getOutputSocket("ccm0clk7");
        outputSocket.setValue(doubleToString(clock));
      }
    }
    timclock.setValue(outclock);
    mcsclock.setValue(outclock);
    cmpmonclock.setValue(outclock);
    atomdtmclock.setValue(outclock);
  }
}
