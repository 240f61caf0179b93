package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;

import java.util.Collection;
import java.util.LinkedList;

/**
 * group container for port channel molecule
 */
public class PortChanTagCollectionCustomize implements ITagCollection
{
	/**
	 * The port channel whose tags, together with its direct children's tags, this collection
	 * exposes.
	 */
	private Allocatable allocatable;

	/**
	 * get allocater id
	 * 
	 * @return allocatable id
	 */
	@Override
	public String getId()
	{
		return this.allocatable.getId();
	}

	/**
	 * get allocatable type
	 * 
	 * @return allocatable type
	 */
	@Override
	public String getType()
	{
		return this.allocatable.getType();
	}

	/**
	 * get channel
	 * 
	 * @param level
	 *            level of tree element
	 * @return channel value
	 */
	@Override
	public String getChannel(ChannelLevel level)
	{
		return this.allocatable.getChannel(level);
	}

	/**
	 * @param allocatable
	 *            constructor function
	 */
	public PortChanTagCollectionCustomize(Allocatable allocatable)
	{
		this.allocatable = allocatable;
	}

	/**
	 * get tag bindings
	 * 
	 * @return tag bindings
	 */
	@Override
	public Collection<ITagBinding> getBindings()
	{
		// Own bindings come first, then each direct child's in child order; grandchildren are not
		// included.
		Collection<ITagBinding> results = new LinkedList<ITagBinding>();
		IAllocatableTagSource tagSource = this.allocatable
				.getAdapter(IAllocatableTagSource.class);
		results.addAll(tagSource.getBindings());

		for (Allocatable child : this.allocatable.getChildren())
		{
			IAllocatableTagSource childTagSource = child
					.getAdapter(IAllocatableTagSource.class);
			results.addAll(childTagSource.getBindings());
		}
		return results;
	}

	/**
	 * get children collection
	 * 
	 * @return children collection
	 */
	@Override
	public Collection<ITagCollection> getChildrenCollection()
	{
		// Empty because the children's bindings are already merged into getBindings.
		Collection<ITagCollection> results = new LinkedList<ITagCollection>();

		return results;
	}

	@Override
	public Allocatable getAllocatalbe()
	{
		return this.allocatable;
	}
}
