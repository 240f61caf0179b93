package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;

import java.util.Collection;
import java.util.LinkedList;

/**
 * PortChanTagCollectionCustomize class is the Channel Level of Port component
 * Customized to make this TagCollection as PortChannel Level
 */
public class PortChanTagCollectionCustomize implements ITagCollection {

	private Allocatable allocatable;
	
	/**
	 * Create a new <code>PortChanTagcollectionCustomize</code>
	 * @param allocatable	- allocator of the Port component
	 */
	public PortChanTagCollectionCustomize(Allocatable allocatable) {
		this.allocatable = allocatable;
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection#getAllocatalbe()
	 */
	public Allocatable getAllocatalbe() {
		return allocatable;
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection#getChannel(com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel)
	 */
	public String getChannel(ChannelLevel level) {
		return allocatable.getChannel(level);
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection#getId()
	 */
	public String getId() {
		return allocatable.getId();
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection#getType()
	 */
	public String getType() {
		return allocatable.getType();
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection#getBindings()
	 */
	public Collection<ITagBinding> getBindings() {
		// A new list is built on each call. Only direct children are read; grandchildren's
		// bindings are not collected here.
		Collection<ITagBinding> results = new LinkedList<ITagBinding>();
		//in general, child component will override the parent option. 
		//the bindings of parent pcomponent should be added before the bindings of child component(s)
		IAllocatableTagSource tagSource = allocatable.getAdapter(IAllocatableTagSource.class);
		// The channel's own bindings always come first, so any child binding added later follows
		// it.
		results.addAll(tagSource.getBindings());  //add the bindings of parent component
		// Children are appended in getChildren order, one child's bindings after another's.
		for(Allocatable child : allocatable.getChildren()){
			IAllocatableTagSource childTagSource = child.getAdapter(IAllocatableTagSource.class);
			results.addAll(childTagSource.getBindings());		//add the bindings of child component
		}
		return results;
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection#getChildrenCollection()
	 */
	public Collection<ITagCollection> getChildrenCollection() {
		// The channel level is a leaf. It always returns a fresh empty list, so item bindings are
		// reached only through getBindings.
		return new LinkedList<ITagCollection>();
	}
}
