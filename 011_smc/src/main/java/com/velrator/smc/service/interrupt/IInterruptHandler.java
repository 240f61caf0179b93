package com.velrator.smc.service.interrupt;

/**
 * Interrupt handler definition
 */
public interface IInterruptHandler {
  /** attach to binding */
  void attachTo(IInterruptBinding binding);

  /** detach from binding */
  void detachFrom(IInterruptBinding binding);

  /** get attached handler function id */
  String getHandler();

  /** add handler changed listener */
  void addHandlerListener(IHandlerListener listener);

  /** remove handler changed listener */
  void removeHandlerListener(IHandlerListener listener);
}
