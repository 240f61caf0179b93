/*
 * Copies the state of the counting-clock input socket onto the operation-clock item.
 * registerCalculateTriggers finds the socket among the peer options and registers it, so each
 * change to the socket runs calculateInput again.
 */
package com.velrator.smc.tools.swc.cg.riscv.it.ip1;

import static com.velrator.smc.tools.swc.cg.riscv.it.ip1.IP1Constants.INPUTSOCKET_PCLKB;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

/**
 * The calculator of operation clock
 * 
 */
public class OperationClockCalculator extends AbstractItemValueCalculator {

  private IInputSocket inputClock;
  

  /**
   * {@inheritDoc}
   */
  @Override
  protected void registerCalculateTriggers() {

    super.registerCalculateTriggers();
    IAllocatableOptionSource source = getItem().getOption().getPeers();
    inputClock = source.getInputSocket(INPUTSOCKET_PCLKB);
    registerCalculateTrigger(inputClock);
    
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void calculateInput() {

    // Whatever checkIssue reports for the socket becomes the item's issue, including null when
    // there is none. A socket that has recovered therefore clears the issue.
    setIssue(checkIssue(inputClock));

  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void calculateRegisterValue() {

    // nothing

  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void calculateActualInput() {

    // nothing

  }

}
