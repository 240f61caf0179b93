package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagCollection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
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
		IAllocatableTagSource TagSource = (IAllocatableTagSource)allocatable.getAdapter(IAllocatableTagSource.class);
		results.addAll(TagSource.getBindings());
		for (Allocatable child : allocatable.getChildren()) {
			IAllocatableTagSource childTagSource = (IAllocatableTagSource)child.getAdapter(IAllocatableTagSource.class);
			results.addAll(childTagSource.getBindings());
		}
		return results;
	}

	@Override
	public Collection<ITagCollection> getChildrenCollection() {
		Collection<ITagCollection> results = new LinkedList<ITagCollection>();
		List<Integer> childlist = new ArrayList<Integer>();
		// These defaults stay in use when no child of that kind exists.
		String childidmaster = "MASTER";
		String childidslave = "SLAVE";
		// Child ids are "MASTER<n>" or "SLAVE<n>"; collect the numbers so the children come out in channel order
		for (Allocatable child : allocatable.getChildren()) {
			// Any id without "MASTER" is taken as a slave. For example, "MASTER0" gives prefix
			// "MASTER" and number 0, and "SLAVE12" gives "SLAVE" and 12. A suffix that is not a
			// number throws NumberFormatException.
			if(child.getId().contains("MASTER")){
				childidmaster = child.getId().substring(0, 6);
				childlist.add(Integer.parseInt(child.getId().substring(6)));

			}else{
				childidslave = child.getId().substring(0, 5);
				childlist.add(Integer.parseInt(child.getId().substring(5)));
			}
		}
		Collections.sort(childlist);
		for(int id:childlist){
			// Number 0 is looked up as the master and every other number as a slave. For example,
			// children SLAVE5, MASTER0 and SLAVE3 come out as MASTER0, SLAVE3, SLAVE5.
			if(id == 0)
				results.add(new TagCollection(allocatable.getChild(childidmaster+id)));
			else
				results.add(new TagCollection(allocatable.getChild(childidslave+id)));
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
