package com.velrator.smc.service.interrupt;

/**
 * listener for interrupt binding state event
 */
public interface IInterruptServiceListener {
  /**
   * Receives Added or Removed events, each carrying the affected binding.
   */
  void interruptServiceEvent(InterruptServiceEvent event);
}
