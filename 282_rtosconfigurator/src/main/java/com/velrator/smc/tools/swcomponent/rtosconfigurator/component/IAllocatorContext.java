/*
 * Extends the component context with lookup of allocators by id or by a stored memento, a listing
 * of all allocators, and saving and restoring of the context's own state as a memento.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.component;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IComponentContext;

import java.util.Collection;

public interface IAllocatorContext extends IComponentContext
{
    boolean isMatch(Memento allocatorMemento);

    Allocator getMatch(Memento allocatorMemento);

    void deserialize(Memento contextMemento);

    Memento serialize();

    boolean containsAllocator(String allocatorId);

    Allocator getAllocator(String allocatorId);

    Collection<Allocator> getAllocators();
}
