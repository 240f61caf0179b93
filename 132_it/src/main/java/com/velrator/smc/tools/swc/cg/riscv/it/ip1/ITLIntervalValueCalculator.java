/*
 * Supplies the operating clock for the ITL interval value calculation, built on
 * AbstractITLIntervalValueCalculator. registerCalculateTriggers sets the inherited register
 * maximum from the active filter mode. It also fills the inherited operation-clock, interval-unit
 * and socket fields and its own clock-division field, and registers each of them as a trigger.
 * getITLOperatingClock then divides the value of the selected clock socket by the counting-clock
 * division.
 */
package com.velrator.smc.tools.swc.cg.riscv.it.ip1;

import static com.velrator.smc.tools.swc.cg.riscv.it.ip1.IP1Constants.INPUTSOCKET_TML32HCLK;
import static com.velrator.smc.tools.swc.cg.riscv.it.ip1.IP1Constants.INPUTSOCKET_TML32LCLK_TML32SCLK;
import static com.velrator.smc.tools.swc.cg.riscv.it.ip1.IP1Constants.INPUTSOCKET_TML32MCLK;
import static com.velrator.smc.tools.swc.cg.riscv.it.ip1.IP1Constants.INPUTSOCKET_TML32MOCLK;
import static com.velrator.smc.tools.swc.cg.riscv.it.ip1.IP1Constants.ITEM_MODE_COUNT_16BIT;
import static com.velrator.smc.tools.swc.cg.riscv.it.ip1.IP1Constants.ITEM_MODE_COUNT_32BIT;
import static com.velrator.smc.tools.swc.cg.riscv.it.ip1.IP1Constants.ITEM_MODE_COUNT_8BIT;
import static com.velrator.smc.tools.swc.cg.riscv.it.ip1.IP1Constants.OPTION_COUNTING_CLOCK;
import static com.velrator.smc.tools.swc.cg.riscv.it.ip1.IP1Constants.OPTION_FILTER_MODE;
import static com.velrator.smc.tools.swc.cg.riscv.it.ip1.IP1Constants.OPTION_ITL_INTERVAL_UNIT;
import static com.velrator.smc.tools.swc.cg.riscv.it.ip1.IP1Constants.OPTION_ITL_OPERATION_CLOCK_0;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class ITLIntervalValueCalculator extends AbstractITLIntervalValueCalculator{

  
  /**
   * Counting-clock option whose input text is parsed as the divisor in getITLOperatingClock. It is
   * null until registerCalculateTriggers runs.
   */
  protected IOption clockDivision;
  
 
  
  /**
   * {@inheritDoc}
   */
  @Override
  protected void registerCalculateTriggers() {

    super.registerCalculateTriggers();
    IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
    
    // Maximum counter value by mode: 8-bit is 0xFF (255), 16-bit is 0xFFFF (65535) and 32-bit is
    // 0xFFFFFFFF (4294967295). Any other mode, such as 16-bit capture, leaves regMax unchanged.
    // The filter mode is read once here and is not registered as a trigger.
    IOption filterMode = optionSource.getOption(OPTION_FILTER_MODE);
    if (filterMode.isActive(ITEM_MODE_COUNT_8BIT)) {
      regMax = 0xFFL;
    }
    else if (filterMode.isActive(ITEM_MODE_COUNT_16BIT)) {
      regMax = 0xFFFFL;
    }
    else if (filterMode.isActive(ITEM_MODE_COUNT_32BIT)) {
      regMax = 0xFFFFFFFFL;
    }
    
    operationClock = optionSource.getOption(OPTION_ITL_OPERATION_CLOCK_0);
    registerCalculateTrigger(operationClock);

    intervalUnit = optionSource.getOption(OPTION_ITL_INTERVAL_UNIT);
    registerCalculateTrigger(intervalUnit);
    
    clockDivision = optionSource.getOption(OPTION_COUNTING_CLOCK);
    registerCalculateTrigger(clockDivision);
    
    TML32HCLK = optionSource.getInputSocket(INPUTSOCKET_TML32HCLK);
    registerCalculateTrigger(TML32HCLK);
    
    TML32MOCLK = optionSource.getInputSocket(INPUTSOCKET_TML32MOCLK);
    registerCalculateTrigger(TML32MOCLK);
    
    TML32MCLK = optionSource.getInputSocket(INPUTSOCKET_TML32MCLK);
    registerCalculateTrigger(TML32MCLK);
    
    TML32LCLK_TML32SCLK = optionSource.getInputSocket(INPUTSOCKET_TML32LCLK_TML32SCLK);
    registerCalculateTrigger(TML32LCLK_TML32SCLK);
  }

  
  @Override
  protected double getITLOperatingClock() {
    // get operation clock
    double clock;
    
    // This is parsed before the switch, so a non-numeric division input throws
    // NumberFormatException even when ELC is selected.
    double divide = Double.parseDouble(clockDivision.getSelection().getInput());

    switch (operationClock.getSelection().getId()) {
      
      case IP1Constants.INPUTSOCKET_TML32HCLK:
      	clock = ((Double)TML32HCLK.getValue()).doubleValue();
        break;
  
      case IP1Constants.INPUTSOCKET_TML32MOCLK:
    	clock = ((Double)TML32MOCLK.getValue()).doubleValue();
        break;
        
      case IP1Constants.INPUTSOCKET_TML32MCLK:
        clock = ((Double)TML32MCLK.getValue()).doubleValue();
        break;
        
      case IP1Constants.INPUTSOCKET_TML32LCLK_TML32SCLK:
        clock = ((Double)TML32LCLK_TML32SCLK.getValue()).doubleValue();
        break;
        
      // The ELC selection gives no clock, so the result is 0.0 whatever the divisor is.
      case IP1Constants.ITEM_ELC:
        //elc no setting
        clock = 0.0;
        break;
  
      // Any selection id not listed falls back to the TML32HCLK socket value rather than to zero.
      default:
        clock = ((Double)TML32HCLK.getValue()).doubleValue();
        break;
    }
  
    // Example: a TML32HCLK value of 32000.0 with division input "8" returns 4000.0. Unlike the
    // counting-clock actual value, no division by 1000 is applied here.
    return clock / divide;
  }
  

}
