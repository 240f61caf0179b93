package com.velrator.smc.service.interrupt;

import com.velrator.smc.service.ISMCServiceEntry;

import java.util.Collection;

/**
 * interrupt service entry definition
 */
public interface IInterruptServiceEntry extends ISMCServiceEntry {
  /** get all interrupt binding data from group id */
  Collection<IInterruptBinding> getBindings(String groupId);

  /** get all effect bindings data from group id*/
  Collection<IInterruptBinding> getEffectiveBindings(String groupId);

  /** add specify binding data */
  void addBinding(IInterruptBinding binding);

  /** remove specify binding data */
  void removeBinding(IInterruptBinding binding);

  /** add specify bindings data */
  void addBindings(Collection<IInterruptBinding> bindings);

  /** remove specify bindings data */
  void removeBindings(Collection<IInterruptBinding> bindings);

  /** load binding data only in memory. not update in source */
  void loadBinding(IInterruptBinding binding);

  /** load bindings data only in memory. not update in source */
  void loadBindings(Collection<IInterruptBinding> bindings);

  /** unload binding data only in memory. not update in source */
  void unloadBinding(IInterruptBinding binding);

  /** unload bindings data only in memory. not update in source */
  void unloadBindings(Collection<IInterruptBinding> bindings);
}
