/*
 * Tag collection for one node that reports the node's id, type and channels as its own. Its
 * bindings are the node's tag bindings followed by those of each direct child; it has no child
 * collections.
 */
package com.velrator.smc.tools.swc.cg.riscv.port.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;

import java.util.Collection;
import java.util.LinkedList;

public class PortChanTagCollectionCustomize implements ITagCollection {
	private Allocatable allocatable;

	@Override
	public String getId() {
		return allocatable.getId();
	}

	@Override
	public String getType() {
		return allocatable.getType();
	}

	@Override
	public String getChannel(ChannelLevel level) {
		return allocatable.getChannel(level);
	}

	public PortChanTagCollectionCustomize(Allocatable allocatable) {
		this.allocatable = allocatable;

	}

	@Override
	public Collection<ITagBinding> getBindings() {
		Collection<ITagBinding> results = new LinkedList<ITagBinding>();
		IAllocatableTagSource tagSource = allocatable.getAdapter(IAllocatableTagSource.class);
		// The node's own bindings come first, then each child's in the order getChildren returns
		// them.
		results.addAll(tagSource.getBindings());

		// Only direct children are visited; grandchildren are not included.
		for (Allocatable child : allocatable.getChildren()) {
			IAllocatableTagSource childTagSource = child
					.getAdapter(IAllocatableTagSource.class);
			results.addAll(childTagSource.getBindings());
		}

		return results;
	}

	@Override
	public Collection<ITagCollection> getChildrenCollection() {
		// Always a new empty list, so no nested collections are reported.
		Collection<ITagCollection> results = new LinkedList<ITagCollection>();

		return results;
	}
	@Override
	public Allocatable getAllocatalbe() {
		return allocatable;
	}
}
