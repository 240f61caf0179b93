/*
 * Holds the synchronous and asynchronous bindings declared on one allocatable, each kind in its
 * own map keyed by binding id. Adding a binding also hands it this source, from which it takes the
 * allocatable it later resolves options and conditions against.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.syn;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AllocatableSynSource implements IAllocatableSynSource {

  private Allocatable allocatable;

  /**
   * A later binding with an id already in use replaces the earlier entry.
   */
  private Map<String, ISynBinding> synBindings = new HashMap<String, ISynBinding>(0);

  private Map<String, IAsynBinding> asynBindings = new HashMap<String, IAsynBinding>(0);

  public AllocatableSynSource(final Allocatable allocatable) {
    this.allocatable = allocatable;
  }

  @Override
  public boolean containsSynBinding(final String id) {
    return synBindings.containsKey(id);
  }

  @Override
  public ISynBinding getSynBinding(final String id) {
    return synBindings.get(id);
  }

  @Override
  public Collection<ISynBinding> getSynBindings() {
    // A read-only view over the live map values, so later additions show through it.
    return Collections.unmodifiableCollection(synBindings.values());
  }

  public void addSynBinding(final SynBinding synBinding) {
    synBindings.put(synBinding.getId(), synBinding);

    // Gives the binding its allocatable; without that step the binding's getOption and initialize
    // have no allocatable to use.
    synBinding.addTo(this);
  }

  @Override
  public boolean containsAsynBinding(final String id) {
    return asynBindings.containsKey(id);
  }

  @Override
  public IAsynBinding getAsynBinding(final String id) {
    return asynBindings.get(id);
  }

  @Override
  public Collection<IAsynBinding> getAsynBindings() {
    return Collections.unmodifiableCollection(asynBindings.values());
  }

  public void addAsynBinding(final AsynBinding asynBinding) {
    asynBindings.put(asynBinding.getId(), asynBinding);

    asynBinding.addTo(this);
  }

  @Override
  public Allocatable getAllocatalbe() {
    return allocatable;
  }
}
