/*
 * Supplies the clock for the ITL trigger interval calculation, built on
 * AbstractITLIntervalValueCalculator. It uses the trigger operation-clock option, the trigger
 * interval-unit option and the four TML32 clock sockets, all registered as triggers.
 * getITLOperatingClock returns the value of the selected socket unchanged.
 */
package com.velrator.smc.tools.swc.cg.riscv.it.ip1;

import static com.velrator.smc.tools.swc.cg.riscv.it.ip1.IP1Constants.INPUTSOCKET_TML32HCLK;
import static com.velrator.smc.tools.swc.cg.riscv.it.ip1.IP1Constants.INPUTSOCKET_TML32LCLK_TML32SCLK;
import static com.velrator.smc.tools.swc.cg.riscv.it.ip1.IP1Constants.INPUTSOCKET_TML32MCLK;
import static com.velrator.smc.tools.swc.cg.riscv.it.ip1.IP1Constants.INPUTSOCKET_TML32MOCLK;
import static com.velrator.smc.tools.swc.cg.riscv.it.ip1.IP1Constants.OPTION_TRIGGER_INTERVAL_UNIT;
import static com.velrator.smc.tools.swc.cg.riscv.it.ip1.IP1Constants.OPTION_TRIGGER_OPERATION_CLOCK;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class ITLTriggerIntervalValueCalculator extends AbstractITLIntervalValueCalculator{
  
  
  /**
   * {@inheritDoc}
   */
  @Override
  protected void registerCalculateTriggers() {

    super.registerCalculateTriggers();
    // The trigger counter limit is fixed at 0xFFFF (65535). It does not depend on the filter mode,
    // which is what sets the limit in ITLIntervalValueCalculator.
    regMax = 0xFFFFL;
    
    IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
    
    // The trigger reads OperationClock1, which is a separate option from the OperationClock0 used
    // by the interval calculator.
    operationClock = optionSource.getOption(OPTION_TRIGGER_OPERATION_CLOCK);
    registerCalculateTrigger(operationClock);

    intervalUnit = optionSource.getOption(OPTION_TRIGGER_INTERVAL_UNIT);
    registerCalculateTrigger(intervalUnit);
    
    // All four sockets are registered even though only the selected one is read, so switching
    // sockets or changing any clock value starts a recalculation.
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

    // This is the same mapping as in ITLIntervalValueCalculator, but no counting-clock division is
    // applied, so a TML32MCLK value of 4000.0 is returned as 4000.0. ELC gives 0.0, and an
    // unlisted id falls back to TML32HCLK.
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
        
      case IP1Constants.ITEM_ELC:
        //elc no setting
        clock = 0.0;
        break;
  
      default:
        clock = ((Double)TML32HCLK.getValue()).doubleValue();
        break;
    }
  
    return clock;
  }
  

}
