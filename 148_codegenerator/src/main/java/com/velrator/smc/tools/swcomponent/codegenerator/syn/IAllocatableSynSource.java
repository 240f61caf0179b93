/*
 * Read access to the synchronous and asynchronous bindings held for one allocatable, looked up by
 * id or listed, plus the allocatable they belong to.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.syn;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;

import java.util.Collection;

public interface IAllocatableSynSource {

  boolean containsSynBinding(String id);

  ISynBinding getSynBinding(String id);

  Collection<ISynBinding> getSynBindings();

  boolean containsAsynBinding(String id);

  IAsynBinding getAsynBinding(String id);

  Collection<IAsynBinding> getAsynBindings();

  Allocatable getAllocatalbe();
}
