/*
 * Exposes an allocatable as a tag collection for code generation. The id, type and channel methods
 * pass straight through to the wrapped allocatable. getBindings merges the tag bindings of the
 * allocatable and its direct children into one list, while getChildrenCollection offers each child
 * as its own TagCollection, and getAllocatalbe returns the wrapped allocatable.
 */
package com.velrator.smc.tools.swc.cg.riscv.interrupt.icu.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagCollection;

import java.util.Collection;
import java.util.LinkedList;

/**
 * TagCustomize
 *
 */
public class TagCustomize implements ITagCollection {

	/**
	 * ''allocatable''
	 */
	private Allocatable allocatable;

	/**
	 * Return the allocatable id
	 * 
	 * @return id
	 */
	public String getId() {
		return this.allocatable.getId();
	}

	/**
	 * Return the allocatable type
	 * 
	 * @return type
	 */
	public String getType() {
		return this.allocatable.getType();
	}

	/**
	 * Return the allocatable channel
	 * 
	 * @param level
	 *            channel level
	 * @return channel
	 */
	public String getChannel(ChannelLevel level) {
		return this.allocatable.getChannel(level);
	}

	/**
	 * ''TagCustomize'' constructor
	 * 
	 * @param allocatable
	 *            allocatable
	 */
	public TagCustomize(Allocatable allocatable) {
		this.allocatable = allocatable;
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	@Override
	public Collection<ITagBinding> getBindings() {

		// Own bindings come first, then each child's in getChildren order. Only one level of
		// children is visited, and each allocatable must supply an IAllocatableTagSource adapter.
		Collection<ITagBinding> results = new LinkedList<ITagBinding>();					
		IAllocatableTagSource tagSource = this.allocatable.getAdapter(IAllocatableTagSource.class);
		results.addAll(tagSource.getBindings());	
		
		for(Allocatable child : allocatable.getChildren()){
			IAllocatableTagSource childTagSource = child.getAdapter(IAllocatableTagSource.class);
			results.addAll(childTagSource.getBindings());	
		}
		
		return results;
	}

	@Override
	public Collection<ITagCollection> getChildrenCollection() {
		Collection<ITagCollection> results = new LinkedList<ITagCollection>();
		// Unlike getBindings, this returns one collection per child instead of merging their
		// bindings.
		for(Allocatable child :allocatable.getChildren()){
			results.add(new TagCollection (child));			
		}
		return results;
	}

	public Allocatable getAllocatalbe(){
		return this.allocatable;
	}
}
