/*
 * Declares the same set of members twice, once for asynchronous and once for synchronous bindings.
 * Each set offers a lookup by id, an effective-only lookup, and add, load, remove and unload
 * operations in both single and collection forms. The initialize and deinitialize methods of both
 * binding kinds take an entry of this type.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.syn;

import java.util.Collection;

public interface ISynServiceEntry {
  Collection<IAsynBinding> getAsynBindings(String id);

  Collection<IAsynBinding> getEffectiveAsynBindings(String id);

  void addAsynBinding(IAsynBinding binding);

  void addAsynBindings(Collection<IAsynBinding> bindings);

  void loadAsynBinding(IAsynBinding binding);

  void loadAsynBindings(Collection<IAsynBinding> bindings);

  void removeAsynBinding(IAsynBinding binding);

  void removeAsynBindings(Collection<IAsynBinding> bindings);

  void unloadAsynBinding(IAsynBinding binding);

  void unloadAsynBindings(Collection<IAsynBinding> bindings);

  Collection<ISynBinding> getSynBindings(String id);

  Collection<ISynBinding> getEffectiveSynBindings(String id);

  void addSynBinding(ISynBinding binding);

  void addSynBindings(Collection<ISynBinding> bindings);

  void loadSynBinding(ISynBinding binding);

  void loadSynBindings(Collection<ISynBinding> bindings);

  void removeSynBinding(ISynBinding binding);

  void removeSynBindings(Collection<ISynBinding> bindings);

  void unloadSynBinding(ISynBinding binding);

  void unloadSynBindings(Collection<ISynBinding> bindings);

}
