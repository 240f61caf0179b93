package com.velrator.smc.service.interrupt;

/**
 * interrupt priority definition
 */
public interface IInterruptPriority {
  /** attach to binding */
  void attachTo(IInterruptBinding binding);

  /** detach from binding */
  void detachFrom(IInterruptBinding binding);

  /** get priority level */
  int getPriority();

  /** set priority level */
  void setPriority(int level);

  /** change priority level */
  void changePriority(int level);

  /** add state change listener */
  void addPriorityListener(IPriorityListener listener);

  /** remove state change listener */
  void removePriorityListener(IPriorityListener listener);
}
