/*
 * Presents an allocatable as a tag collection. ID, type and channel lookups are delegated to the
 * wrapped allocatable. Bindings are merged from the allocatable and its direct children, and each
 * direct child becomes its own TagCollection.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagCollection;

import java.util.Collection;
import java.util.LinkedList;

public class TagCustomize implements ITagCollection {

	/**
	 * These accessors forward straight to the wrapped allocatable and keep no state of their own.
	 */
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

	public Allocatable getAllocatalbe() {
		return allocatable;
	}

	private Allocatable allocatable;

	/**
	 * The parent's bindings come first, then each child's in getChildren order. Duplicates are
	 * kept, and every allocatable must adapt to IAllocatableTagSource.
	 */
	public Collection<ITagBinding> getBindings() {
		// A LinkedList keeps the insertion order described above.
		Collection<ITagBinding> results = new LinkedList<ITagBinding>();
		IAllocatableTagSource tagSource = allocatable
				.getAdapter(IAllocatableTagSource.class);
		results.addAll(tagSource.getBindings());
		for (Allocatable child : allocatable.getChildren()) {

			tagSource = child
					.getAdapter(IAllocatableTagSource.class);
			results.addAll(tagSource.getBindings());
		}
		return results;
	}

	@Override
	public Collection<ITagCollection> getChildrenCollection() {
		// One new TagCollection is created for each direct child, in getChildren order, on every
		// call. Nothing is cached, and grandchildren are reached only through those child
		// collections.
		Collection<ITagCollection> results = new LinkedList<ITagCollection>();
		for (Allocatable child : this.allocatable.getChildren()) {
			results.add(new TagCollection(child));
		}
		return results;
	}
}
