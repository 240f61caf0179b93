/*
 * Extends the component context with finding an ELCLDataModel for a memento and with serializing
 * to and from a Memento.
 */
package com.velrator.smc.tools.swcomponent.elcl.component;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IComponentContext;

public interface IModelContext extends IComponentContext {

  ELCLDataModel getMatch(Memento memento);

  void deserialize(Memento memento);

  Memento serialize();

}
