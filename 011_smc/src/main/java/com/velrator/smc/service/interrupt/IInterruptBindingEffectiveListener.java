package com.velrator.smc.service.interrupt;

/**
 * listener effect state change in interrupt binding
 */
public interface IInterruptBindingEffectiveListener {
  /**
   * Called after the flag changes; read the new value from the binding.
   */
  void effectiveChanged(InterruptBindingEffectiveEvent event);
}
