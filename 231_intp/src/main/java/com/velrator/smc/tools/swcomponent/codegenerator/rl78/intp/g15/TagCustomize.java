/*
 * Tag collection for the G15 INTC allocatable. getBindings flattens the allocatable's own bindings
 * and those of each direct child into a single list. getChildrenCollection wraps each child in a
 * separate TagCollection. The id, type, channel and allocatable accessors all delegate to the
 * wrapped allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagCollection;

import java.util.Collection;
import java.util.LinkedList;

/**
 * 
 * PIC Configuration tag customize.
 */
public class TagCustomize implements ITagCollection {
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

	public TagCustomize(Allocatable allocatable) {
		this.allocatable = allocatable;
	}

	public Collection<ITagBinding> getBindings() {
		Collection<ITagBinding> results = new LinkedList<ITagBinding>();
		// The parent's bindings come first, followed by each child's in the order getChildren
		// returns them; the result is a new list built on each call.
		IAllocatableTagSource tagSource = allocatable
				.getAdapter(IAllocatableTagSource.class);
		results.addAll(tagSource.getBindings());
		for (Allocatable child : allocatable.getChildren()) {
			IAllocatableTagSource childTagSource = child
					.getAdapter(IAllocatableTagSource.class);
			results.addAll(childTagSource.getBindings());
		}
		return results;
	}

	public Collection<ITagCollection> getChildrenCollection() {
		Collection<ITagCollection> results = new LinkedList<ITagCollection>();
		for (Allocatable child : allocatable.getChildren()) {
			// Each child gets a new TagCollection per call, in the order returned by getChildren.
			results.add(new TagCollection(child));
		}
		return results;
	}

	public Allocatable getAllocatalbe() {
		return allocatable;
	}

}
