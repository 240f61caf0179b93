/*
 * Collects the tag bindings to serialize for a port group. The result starts with the group's own
 * bindings. It then appends the bindings of each child whose id ends in "_Check", meaning the
 * enable checkboxes. Other children contribute nothing through this collection.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.PortTagCollectionCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;

import java.util.Collection;
import java.util.LinkedList;

public class Port2TagCollection extends PortTagCollectionCustomize {

	public Port2TagCollection(Allocatable allocatable) {
		super(allocatable);
	}
	
	/**
	 * Get bindings for serialization
	 * 
	 * @return the bindings
	 */
	@Override
	public Collection<ITagBinding> getBindings() {
		// A LinkedList keeps insertion order: group bindings come first, then child bindings in
		// getChildren order. Duplicates are kept.
		Collection<ITagBinding> results = new LinkedList<ITagBinding>();
		IAllocatableTagSource tagSource = allocatable.getAdapter(IAllocatableTagSource.class);
		results.addAll(tagSource.getBindings());
		
		for (Allocatable child : allocatable.getChildren()) {
			// The suffix test is case-sensitive and is the only filter applied to children.
			if (child.getId().endsWith("_Check")) {
				IAllocatableTagSource childTagSource = child.getAdapter(IAllocatableTagSource.class);
				results.addAll(childTagSource.getBindings());
			}
		}
		
		return results;		
	}
}
