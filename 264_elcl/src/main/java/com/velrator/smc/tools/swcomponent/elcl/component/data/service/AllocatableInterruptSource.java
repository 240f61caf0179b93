/*
 * Builds, once and at construction, a one-element collection holding a FeatureInterruptBinding
 * made from the configuration of the Allocatable passed in.
 */
package com.velrator.smc.tools.swcomponent.elcl.component.data.service;

import com.velrator.smc.tools.swcomponent.elcl.component.ELCLConfiguration;
import com.velrator.smc.tools.swcomponent.elcl.composite.binding.FeatureInterruptBinding;

import java.util.Collection;
import java.util.LinkedList;

public class AllocatableInterruptSource {

  private ELCLConfiguration configuration;

  private Collection<FeatureInterruptBinding> interruptBindings;

  FeatureInterruptBinding featureInterruptBinding;

  /**
   * The configuration is copied here, so attachTo must already have been called on the
   * allocatable. The binding is built from configuration.getAllocatable() rather than from the
   * argument.
   */
  public AllocatableInterruptSource(Allocatable allocatable) {
    this.configuration = allocatable.getConfiguration();
    interruptBindingParser();
  }

  private void interruptBindingParser() {
    interruptBindings = new LinkedList<FeatureInterruptBinding>();
    featureInterruptBinding = new FeatureInterruptBinding(configuration.getAllocatable(),
        configuration);
    interruptBindings.add(featureInterruptBinding);
  }

  public Collection<FeatureInterruptBinding> getInterruptBindings() {
    return interruptBindings;
  }

  /**
   * Returns the same object that is the collection's only element.
   */
  public FeatureInterruptBinding getFeatureInterruptBinding() {
    return featureInterruptBinding;
  }

}
