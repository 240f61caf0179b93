/*
 * Presents a port allocatable as a tag collection. Identity and channels are delegated to the
 * wrapped allocatable, its own bindings come from its IAllocatableTagSource adapter, and each
 * child allocatable is wrapped in a PortChanTagCollectionCustomize.
 */
package com.velrator.smc.tools.swc.cg.riscv.port.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;

import java.util.Collection;
import java.util.LinkedList;

public class PortTagCollectionCustomize implements ITagCollection {

	private Allocatable allocatable;

	public String getId() {
		return allocatable.getId();
	}

	public String getType() {
		return allocatable.getType();
	}

	public String getChannel(ChannelLevel level) {
		return allocatable.getChannel(level);
	}

	public PortTagCollectionCustomize(Allocatable allocatable) {
		super();
		this.allocatable = allocatable;
	}

	public Collection<ITagBinding> getBindings() {
		// Returns a new list on each call, so callers may change it without touching the tag
		// source's collection.
		Collection<ITagBinding> results = new LinkedList<ITagBinding>();

		IAllocatableTagSource tagSource = allocatable.getAdapter(IAllocatableTagSource.class);
		results.addAll(tagSource.getBindings());
		return results;
	}

	public Collection<ITagCollection> getChildrenCollection() {
		Collection<ITagCollection> results = new LinkedList<ITagCollection>();
		// New wrappers are created on every call, one per child, in the children's iteration
		// order.
		for (Allocatable child : allocatable.getChildren()) {
			PortChanTagCollectionCustomize io = new PortChanTagCollectionCustomize(child);
			results.add(io);
		}
		return results;
	}

	public Allocatable getAllocatalbe() {

		return allocatable;
	}

}
