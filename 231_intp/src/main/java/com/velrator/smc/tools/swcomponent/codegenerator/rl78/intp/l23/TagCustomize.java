/*
 * Presents an allocatable and its direct children as one tag collection. The id, type, channel and
 * the allocatable itself are passed straight through from the wrapped allocatable. getBindings
 * flattens the parent's tag bindings followed by each child's. getChildrenCollection gives each
 * child its own TagCollection, so the parent sees the combined bindings while the children stay
 * separately addressable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagCollection;

import java.util.Collection;
import java.util.LinkedList;

public class TagCustomize implements ITagCollection {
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

	public TagCustomize(Allocatable allocatable) {
		this.allocatable = allocatable;
	}

	@Override
	public Collection<ITagBinding> getBindings() {
		// A new list is built on each call, with the parent's bindings first and then the
		// children's in getChildren order.
		Collection<ITagBinding> results = new LinkedList<ITagBinding>();
		IAllocatableTagSource allocatableTagSource = allocatable
				.getAdapter(IAllocatableTagSource.class);
		results.addAll(allocatableTagSource.getBindings());
		// The loop variable shadows the field only inside the loop body. The header therefore
		// still reads the wrapped allocatable's children, and the body reads each child.
		for (Allocatable allocatable : allocatable.getChildren()) {
			allocatableTagSource = allocatable
					.getAdapter(IAllocatableTagSource.class);
			results.addAll(allocatableTagSource.getBindings());
		}
		return results;
	}

	@Override
	public Collection<ITagCollection> getChildrenCollection() {
		Collection<ITagCollection> results = new LinkedList<ITagCollection>();
		// This loop visits only direct children, one TagCollection each, in getChildren order.
		for (Allocatable allocatable : allocatable.getChildren()) {
			results.add(new TagCollection(allocatable));
		}
		return results;
	}

	@Override
	public Allocatable getAllocatalbe() {
		return allocatable;
	}
}
