/*
 * Presents an allocatable and its direct children as one tag collection. Id, type and channel come
 * straight from the allocatable. The bindings merge its own with those of its children, and the
 * child collections are ordered by the number at the end of each child id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip2;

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

public class MultiPWMTagCustomize implements ITagCollection {

	private Allocatable allocatable;

	@Override
	public String getId() {
		return this.allocatable.getId();
	}

	@Override
	public String getType() {
		return this.allocatable.getType();
	}

	@Override
	public String getChannel(ChannelLevel level) {
		return this.allocatable.getChannel(level);
	}

	public MultiPWMTagCustomize(Allocatable allocatable) {
		this.allocatable = allocatable;
	}

	@Override
	public Collection<ITagBinding> getBindings() {
		// The parent's bindings come first, then each child's bindings in getChildren order.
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

	@Override
	public Collection<ITagCollection> getChildrenCollection() {
		Collection<ITagCollection> results = new LinkedList<ITagCollection>();
		List<Integer> childlist =new ArrayList<Integer>();
		String childidmaster="MASTER";
		String childidslave="SLAVE";
		 int id;
		// Ids containing MASTER are split after six characters, and all others after five. A
		// suffix that is not an integer makes parseInt throw.
		for (Allocatable child : this.allocatable.getChildren()) {
			if (child.getId().contains(IP2Constants.PWM_MASTER)) {
			childidmaster=child.getId().substring(0,IP2Constants.MAXNUM6);
			childlist.add(Integer.parseInt((child.getId().substring(IP2Constants.MAXNUM6))));
			}else {
			childidslave=child.getId().substring(0,IP2Constants.TABN);
			childlist.add(Integer.parseInt((child.getId().substring(IP2Constants.TABN))));
			}
		}

		Collections.sort(childlist);
		for (Integer integer : childlist) {
			id=integer;
			// After sorting, only number 0 is looked up under the master prefix, and every other
			// number under the slave prefix. For example, children MASTER0, SLAVE3 and SLAVE1
			// yield MASTER0, SLAVE1, SLAVE3.
			if (id==IP2Constants.MAXNUM0){
				results.add(new TagCollection(this.allocatable
						.getChild(childidmaster+id)));
			}else {
				results.add(new TagCollection(this.allocatable
						.getChild(childidslave+id)));
			}
		}
		return results;
	}
	public Allocatable getAllocatalbe() {
		return allocatable;
	}
}
