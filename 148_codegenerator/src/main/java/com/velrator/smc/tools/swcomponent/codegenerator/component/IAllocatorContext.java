/*
 * A component context that also owns allocators: it finds them by id or by memento, lists them,
 * provides a filter, and saves or restores its state as a Memento.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.component;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.IFilter;
import com.velrator.smc.tools.swcomponent.component.IComponentContext;

import java.util.Collection;

public interface IAllocatorContext extends IComponentContext {
	Allocator getAllocator(Memento element);

	void deserialize(Memento memento);

	Memento serialize();
	
	boolean containsAllocator(String id);
	
	Allocator getAllocator(String id);

	Collection<Allocator> getAllocators();
	
	IFilter getFilter();
}
