/*
 * Exposes one configuration as a binding source by collecting the bindings of every allocatable in
 * its tree. Both collectors walk depth first from the configuration's root allocatable, adding
 * each node's own bindings before recursing into its children.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.syn;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;

import java.util.Collection;
import java.util.LinkedList;

public class ConfigurationSynSource implements IConfigurationSynSource {

  private Configuration configuration;

  public ConfigurationSynSource(final Configuration configuration) {
    this.configuration = configuration;
  }

  @Override
  public String getDisplay() {

    // The display text and the description are both the configuration's name.
    return configuration.getName();
  }

  @Override
  public String getDescription() {

    return configuration.getName();
  }

  @Override
  public boolean getInuse() {

    return configuration.getInuse();
  }

  @Override
  public Collection<ISynBinding> getSynBindings() {

    // A new list is built on each call, so every caller gets its own snapshot.
    Collection<ISynBinding> results = new LinkedList<ISynBinding>();
    getAllocatableSyn(results, configuration.getAllocatable());
    return results;
  }

  private void getAllocatableSyn(final Collection<ISynBinding> results,
      final Allocatable allocatable) {
    IAllocatableSynSource synSource = allocatable.getAdapter(IAllocatableSynSource.class);
    // An allocatable without a binding source adds nothing of its own, but its children are still
    // visited.
    if (synSource != null) {
      results.addAll(synSource.getSynBindings());
    }

    for (final Allocatable child : allocatable.getChildren()) {
      getAllocatableSyn(results, child);
    }
  }

  @Override
  public Collection<IAsynBinding> getAsynBindings() {
    Collection<IAsynBinding> results = new LinkedList<IAsynBinding>();
    getAllocatableAsyn(results, configuration.getAllocatable());
    return results;
  }

  private void getAllocatableAsyn(final Collection<IAsynBinding> results,
      final Allocatable allocatable) {

    IAllocatableSynSource synSource = allocatable.getAdapter(IAllocatableSynSource.class);
    if (synSource != null) {
      results.addAll(synSource.getAsynBindings());
    }

    for (final Allocatable child : allocatable.getChildren()) {
      getAllocatableAsyn(results, child);
    }
  }
}
