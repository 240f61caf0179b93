/*
 * Exposes one allocatable and its children to the tag engine as a single collection. Id, type and
 * channel come straight from the allocatable. Bindings merge the allocatable's own tag source with
 * each child's, and each child is offered as a separate nested TagCollection.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g22;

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

	/**
	 * return collection of binding to be processed.
	 */
	public Collection<ITagBinding> getBindings() {
		// The parent's bindings come first, then each child's in getChildren order, and the list
		// keeps duplicates.
		Collection<ITagBinding> results = new LinkedList<ITagBinding>();
		IAllocatableTagSource tagSource = allocatable
				.getAdapter(IAllocatableTagSource.class);
		// The allocatable and every child must provide an IAllocatableTagSource adapter, because
		// the result is used without a null check.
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
			// A new wrapper is built on every call, so two calls return distinct collection
			// objects.
			results.add(new TagCollection(child));
		}
		return results;
	}

	public Allocatable getAllocatalbe() {
		return allocatable;
	}
}
