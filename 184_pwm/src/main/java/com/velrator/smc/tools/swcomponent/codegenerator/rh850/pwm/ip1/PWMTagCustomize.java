package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagCollection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * Tag collection of a PWM allocatable whose children are MASTER and SLAVE channels.
 */
public class PWMTagCustomize implements ITagCollection {
	/** Allocatable*/
	private Allocatable allocatable;
	/*
	 * adapter
	 */
	@Override
	public String getId(){
		return allocatable.getId();
	}
	
	/*
	 * adapter
	 */
	@Override
	public String getType(){
		return allocatable.getType();
	}

	/*
	 * (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection#getChannel(com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel)
	 */
	@Override
	public String getChannel(ChannelLevel level) {
		return allocatable.getChannel(level);
	}
	/**
	 * @param obj  PWMTagCustomize Construction module
	 * @title PWMTagCustomize 
	 * @description
	 */
	public PWMTagCustomize(Allocatable obj) {
		allocatable = obj;
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection#getBindings()
	 */
	@Override
	public Collection<ITagBinding> getBindings() {
		Collection<ITagBinding> results = new LinkedList<ITagBinding>();

		// The parent's own bindings come first, then each child's in getChildren order. The parent
		// and every child must provide an IAllocatableTagSource adapter; a null result fails on
		// the next call.
		IAllocatableTagSource TagSource = allocatable.getAdapter(IAllocatableTagSource.class);
		results.addAll(TagSource.getBindings());
		for (Allocatable child : allocatable.getChildren()) {
			IAllocatableTagSource childTagSource = child.getAdapter(IAllocatableTagSource.class);
			results.addAll(childTagSource.getBindings());
		}
		return results;
	}

	@Override
	public Collection<ITagCollection> getChildrenCollection() {
		Collection<ITagCollection> results = new LinkedList<ITagCollection>();
		List<Allocatable> children = new ArrayList<Allocatable>();
		// Only the channels in use (the selected master, the enabled slaves above it) generate code
		for (Allocatable child : allocatable.getChildren()) {
			if (child.getEnable()) {
				children.add(child);
			}
		}
		// Child ids are "MASTER<n>" or "SLAVE<n>": channel order, the master before the slave of the
		// same channel. For example, SLAVE5, MASTER4 and SLAVE4 come out as MASTER4, SLAVE4, SLAVE5.
		children.sort(Comparator.comparingInt((Allocatable child) -> Integer.parseInt(child.getChannel(ChannelLevel.Level1)))
				.thenComparing(child -> !child.getId().contains("MASTER")));
		for (Allocatable child : children) {
			results.add(new TagCollection(child));
		}
		return results;
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection#getAllocatalbe()
	 */
	@Override
	public Allocatable getAllocatalbe() {
		return allocatable;
	}



}
