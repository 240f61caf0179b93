package com.velrator.smc.service.interrupt;

import org.eclipse.core.runtime.IAdaptable;

/**
 * Interrupt container definition
 */
public interface IInterruptBinding extends IInterruptServiceListener, IAdaptable {
  /** binding id */
  String getId();

  /** get assigned function id */
  String getFunctionId();

  /** get effective state **/
  boolean getEffective();

  /** get interrupt source data */
  IInterruptSource getSource();

  /** initialize binding data */
  void initialize(IInterruptServiceEntry serviceEntry);

  /** deinitialize binding data */
  void deinitialize(IInterruptServiceEntry serviceEntry);

  /** add effect state change listener */
  void addEffectiveChangedListener(IInterruptBindingEffectiveListener listener);

  /** remove effect state change listener */
  void removeEffectiveChangedListener(IInterruptBindingEffectiveListener listener);
}
