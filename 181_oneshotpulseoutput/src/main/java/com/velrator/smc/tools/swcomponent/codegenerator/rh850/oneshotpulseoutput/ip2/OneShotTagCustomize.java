package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2;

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
 * Tag collection for a one-shot unit. Its own bindings come first, then its children's, and the
 * children are ordered with the master before the slaves.
 */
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
		// The parent's bindings are added before each child's, in getChildren order. This assumes
		// every allocatable has an IAllocatableTagSource adapter; a null adapter throws
		// NullPointerException.
		Collection<ITagBinding> results = new LinkedList<ITagBinding>();
		IAllocatableTagSource tagSource = (IAllocatableTagSource)allocatable.getAdapter(IAllocatableTagSource.class);
		results.addAll(tagSource.getBindings());
		for(Allocatable child: allocatable.getChildren()){
			 IAllocatableTagSource childTagSource = (IAllocatableTagSource)child.getAdapter(IAllocatableTagSource.class);
			 results.addAll(childTagSource.getBindings());
		}
		return results;
	}

    //按编号排序，编号0为Master，其余为Slave
	@Override
	public Collection<ITagCollection> getChildrenCollection() {
		Collection<ITagCollection> results = new LinkedList<ITagCollection>();
		
		List<Integer> childlist = new ArrayList<Integer>();
		// These defaults apply only when no child has that kind of prefix.
		String childidmaster = OneShotConstants.ONE_MASTER;
		String childidslave = OneShotConstants.ONE_SLAVE;
		for(Allocatable child: allocatable.getChildren()){
			 if(child.getId().contains("MASTER")){
				 // The id is split into prefix and number. For example, "MASTER0" gives "MASTER"
				 // and 0, and "SLAVE3" gives "SLAVE" and 3. A suffix that is not a number throws
				 // NumberFormatException.
				 childidmaster = child.getId().substring(0, 6);
				 childlist.add(Integer.parseInt(child.getId().substring(6)));
			 }else{
				 childidslave = child.getId().substring(0, 5);
				 childlist.add(Integer.parseInt(child.getId().substring(5)));
			 }
		}
		// Sorting ascending puts id 0 first, so the master's collection comes before the slaves'.
		Collections.sort(childlist);
		for(int id:childlist){
			if(id == 0){
				results.add(new TagCollection(allocatable.getChild(childidmaster + id)));
			}else{
	             results.add(new TagCollection(allocatable.getChild(childidslave + id)));
			}
			 
		}
		return results;
	}

	public Allocatable getAllocatalbe() {
		return this.allocatable;
	}
}
