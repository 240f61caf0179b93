/*
 * Contract for a chained logic layer that reports its parent and saves or restores its state
 * through a Memento.
 */
package com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram;

import com.velrator.smc.service.serialize.Memento;

public interface ILogicLayerService {
    ILogicLayerService getParent();

    void serialize(Memento memento);

    void deserialize(Memento memento);
}
