/*
 * Keeps one PeripheralBinding tied to the given Allocatable and exposes it both directly and as
 * the sole element of a collection of IPeripheralBinding.
 */
package com.velrator.smc.tools.swcomponent.elcl.component.data.service;

import com.velrator.smc.service.peripheral.IPeripheralBinding;
import com.velrator.smc.tools.swcomponent.elcl.composite.binding.PeripheralBinding;

import java.util.Collection;
import java.util.LinkedList;

public class AllocatablePeripheralSource {

  private Allocatable allocatable;

  private Collection<IPeripheralBinding> peripheralBindings;

  private PeripheralBinding peripheralBinding;

  public AllocatablePeripheralSource(Allocatable allocatable) {
    this.allocatable = allocatable;

    peripheralBindingParser();
  }

  /**
   * The constructor already calls this, so the null branch runs once, and later calls return the
   * same binding that sits in the collection.
   */
  public PeripheralBinding getPeripheralBinding() {
    if (peripheralBinding == null) {
      peripheralBinding = new PeripheralBinding();
      peripheralBinding.setAllocatable(allocatable);
    }

    return peripheralBinding;
  }

  /**
   * The raw Collection cast lets the PeripheralBinding be added to the IPeripheralBinding
   * collection without a compile-time type check.
   */
  @SuppressWarnings({ "unchecked", "rawtypes" })
  private void peripheralBindingParser() {
    peripheralBindings = new LinkedList<IPeripheralBinding>();
    ((Collection) peripheralBindings).add(getPeripheralBinding());
  }

  public Collection<IPeripheralBinding> getPeripheralBindings() {
    return peripheralBindings;
  }

}
