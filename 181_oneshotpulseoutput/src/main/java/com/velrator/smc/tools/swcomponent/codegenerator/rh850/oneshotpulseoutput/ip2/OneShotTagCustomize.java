/*
 * Gathers the code generation tags of a one-shot pulse allocatable and its child channels.
 * getBindings merges the bindings of the allocatable and of every child, enabled or not.
 * getChildrenCollection keeps only the enabled children, orders them by channel with the master
 * first, and wraps each one in a TagCollection. The id, type and channel getters pass straight
 * through to the wrapped allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2;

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

public class OneShotTagCustomize implements ITagCollection {

	
	private Allocatable allocatable;
	
	public String getId(){
		return allocatable.getId();
	}
	
	public String getType(){
		return allocatable.getType();
	}
	
	public String getChannel(ChannelLevel level){
		return allocatable.getChannel(level);
	}
	
	public OneShotTagCustomize(Allocatable allocatable){
		this.allocatable = allocatable;
	}

	@Override
	public Collection<ITagBinding> getBindings() {
		Collection<ITagBinding> results = new LinkedList<ITagBinding>();
		// The parent and each child must adapt to IAllocatableTagSource, or addAll throws
		// NullPointerException. The parent's bindings come first, then the children's in
		// getChildren order.
		IAllocatableTagSource tagSource = allocatable.getAdapter(IAllocatableTagSource.class);
		results.addAll(tagSource.getBindings());
		for(Allocatable child: allocatable.getChildren()){
			 IAllocatableTagSource childTagSource = child.getAdapter(IAllocatableTagSource.class);
			 results.addAll(childTagSource.getBindings());
		}
		return results;
	}

	@Override
	public Collection<ITagCollection> getChildrenCollection() {
		Collection<ITagCollection> results = new LinkedList<ITagCollection>();
		List<Allocatable> children = new ArrayList<Allocatable>();
		// Only the channels in use (the selected master and its selected slave) generate code
		for(Allocatable child: allocatable.getChildren()){
			if(child.getEnable()){
				children.add(child);
			}
		}
		// Child ids are "MASTER<n>" or "SLAVE<n>": channel order, the master before the slave of the
		// same channel. For example, SLAVE5, MASTER4 and SLAVE4 come out as MASTER4, SLAVE4, SLAVE5.
		children.sort(Comparator.comparingInt((Allocatable child) -> Integer.parseInt(child.getChannel(ChannelLevel.Level1)))
				.thenComparing(child -> !child.getId().contains(OneShotConstants.ONE_MASTER)));
		// In the sort above, Boolean ordering puts false first, so an id containing "MASTER"
		// (negated to false) precedes the other ids on its channel. Each Level1 channel must parse
		// as an int, or the sort throws NumberFormatException.
		for(Allocatable child: children){
			results.add(new TagCollection(child));
		}
		return results;
	}

	public Allocatable getAllocatalbe() {
		return this.allocatable;
	}
}
