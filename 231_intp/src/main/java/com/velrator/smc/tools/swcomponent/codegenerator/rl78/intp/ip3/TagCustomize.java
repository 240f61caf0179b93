/*
 * Tag collection view over one allocatable. It reports the allocatable's id, type and channel and
 * merges tag bindings from it and its direct children. Bindings come from each allocatable's
 * IAllocatableTagSource adapter, and each child is also exposed as its own TagCollection.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip3;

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

	public Collection<ITagBinding> getBindings() {
		Collection<ITagBinding> results = new LinkedList<ITagBinding>();

		IAllocatableTagSource tagSource = allocatable
				.getAdapter(IAllocatableTagSource.class);
		// The allocatable's own bindings go first, then each direct child's in getChildren order;
		// grandchildren are not visited.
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
			// Builds a new wrapper on each call, so repeated calls return distinct objects.
			results.add(new TagCollection(child));
		}
		
		return results;
	}

	public Allocatable	getAllocatalbe() {
		return this.allocatable;
	}
}
