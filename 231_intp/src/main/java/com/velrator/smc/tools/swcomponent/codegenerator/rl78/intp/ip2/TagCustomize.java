/*
 * Tag collection for an INTP parent that merges its own tag bindings and those of each direct
 * child into one flat list, while still exposing every child as its own TagCollection. Id, type
 * and channel queries are forwarded to the wrapped allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip2;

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

	public String getId() {
		return this.allocatable.getId();
	}
	public String getType() {
		return this.allocatable.getType();
	}
	public String getChannel (ChannelLevel level) {
		return this.allocatable.getChannel (level);
	}

	public TagCustomize (Allocatable allocatable) {
		this.allocatable = allocatable;
	}

	public Collection<ITagBinding> getBindings() {
		Collection<ITagBinding> results = new LinkedList<ITagBinding>();
		// The parent's bindings come first, then each child's in getChildren order. Both the
		// parent and every child must supply an IAllocatableTagSource adapter, since the result is
		// used without a check.
		IAllocatableTagSource tagSource = allocatable.getAdapter (IAllocatableTagSource.class);
		results.addAll (tagSource.getBindings());
		for (Allocatable child : allocatable.getChildren()) {
			IAllocatableTagSource childTagSource = child.getAdapter (IAllocatableTagSource.class);
			results.addAll (childTagSource.getBindings());
		}
		return results;
	}

	public Collection<ITagCollection> getChildrenCollection() {
		Collection<ITagCollection> results = new LinkedList<ITagCollection>();
		// There is one collection per direct child, in child order. An allocatable without
		// children yields an empty list.
		for (Allocatable child : allocatable.getChildren()) {
			results.add (new TagCollection (child));
		}
		return results;
	}

	public Allocatable getAllocatalbe() {
		return this.allocatable;
	}
}
