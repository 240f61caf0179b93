package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagCollection;

import java.util.Collection;
import java.util.LinkedList;

/**
 * The Class PulseOutputTagCustomize.
 */
public class PulseOutputTagCustomize implements ITagCollection {
	
	/** The allocatable. */
	private Allocatable allocatable;

	/**
	 * Gets the id.
	 * 
	 * @return the id
	 */
	public String getId() {
		return this.allocatable.getId();
	}

	/**
	 * Gets the type.
	 * 
	 * @return the type
	 */
	public String getType() {
		return this.allocatable.getType();
	}

	/**
	 * Gets the channel.
	 * 
	 * @param level
	 *            the level
	 * @return the channel
	 */
	public String getChannel(ChannelLevel level) {
		return this.allocatable.getChannel(level);
	}

	/**
	 * Instantiates a new pulse output tag customize.
	 * 
	 * @param allocatable
	 *            the allocatable
	 */
	public PulseOutputTagCustomize(Allocatable allocatable) {
		this.allocatable = allocatable;
	}

	/**
	 * Gets the bindings.
	 * 
	 * @return the bindings
	 */
	public Collection<ITagBinding> getBindings() {
		// The result holds this allocatable's bindings first, then each direct child's in
		// getChildren order. Deeper descendants are not visited here, and duplicates are kept.
		Collection<ITagBinding> results = new LinkedList<ITagBinding>();
		IAllocatableTagSource tagSource = this.allocatable
				.getAdapter(IAllocatableTagSource.class);
		results.addAll(tagSource.getBindings());

		for (Allocatable child : this.allocatable.getChildren()) {
			IAllocatableTagSource childTagSource = child
					.getAdapter(IAllocatableTagSource.class);
			results.addAll(childTagSource.getBindings());
		}

		return results;
	}

	/**
	 * Gets the children collection.
	 * 
	 * @return the children collection
	 */
	public Collection<ITagCollection> getChildrenCollection() {
		Collection<ITagCollection> results = new LinkedList<ITagCollection>();
		for (Allocatable child : this.allocatable.getChildren()) {
			// Children are wrapped in the generic TagCollection rather than in this class.
			results.add(new TagCollection(child));
		}

		return results;
	}

	/**
	 * Gets the allocatalbe.
	 * 
	 * @return the allocatalbe
	 */
	public Allocatable getAllocatalbe() {
		return this.allocatable;
	}
}
