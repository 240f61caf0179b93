/*
 * Groups leaf elements by block file id and ranks each within its group by model level, answering
 * 1-based positions and group sizes on request. updateOrderInfo removes the old element before
 * adding the new one, both recursing into the children of a parent element instead of storing the
 * parent. A group list is re-sorted after each add and after each removal that leaves it
 * non-empty, and an emptied group is dropped from blocksMap.
 */
package com.velrator.smc.tools.swcomponent.sms.order;

import com.velrator.smc.tools.swcomponent.sms.gef.model.Diagram;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IElementConnectable;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IParentElement;
import com.velrator.smc.tools.swcomponent.sms.gef.model.level.IModelLevel;

import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MemberOrderManager implements IMemberOrderManager {
	
	private Diagram diagram;
	
	/**
	 * Treats a pair as equal when either level is null, so the stable List.sort leaves such
	 * elements in their existing order.
	 */
	private class ElementComparator implements Comparator<IElementConnectable> {
		
		@Override
		public int compare(IElementConnectable o1, IElementConnectable o2) {
			IModelLevel element1Level = o1.getLevel();
			IModelLevel element2Level = o2.getLevel();

			if(null != element1Level && null != element2Level) {
			
				return element1Level.compareTo(element2Level);
			}

			return 0;
		}
	}
	
	private Map<String /*BlockID*/, List<IElementConnectable>> blocksMap = new HashMap<String, List<IElementConnectable>>();
	
	public MemberOrderManager(Diagram diagram) {
		
		this.diagram = diagram;
	}
	
	@Override
	public void updateOrderInfo(IElementConnectable oldElement, IElementConnectable newElement) {
		
		this.removeElement(oldElement);
		this.addElement(newElement);
	}
		
	private void removeElement(IElementConnectable oldElement) {
		
		// The null id check runs before the parent check, so a parent with no block file id is
		// skipped along with all its children; addElement does the same.
		if(null == oldElement || null == oldElement.getBlockFileId()) {
			
			return;
		}
		
		if(oldElement instanceof IParentElement) {
			
			for(IElementConnectable child : ((IParentElement) oldElement).getChildren()) {
					
				this.removeElement(child);
			}

			return;
		}
		
		List<IElementConnectable> blocks = this.blocksMap.get(oldElement.getBlockFileId());
				
		if(null == blocks) {
			
			return;
		}
		
		blocks.remove(oldElement);
		
		if(blocks.isEmpty()) {
		
			// Keeps blocksMap free of empty groups; both getters then answer 0 through the
			// missing-group path.
			this.blocksMap.remove(oldElement.getBlockFileId());
		
		} else {
		
			blocks.sort(new ElementComparator());
		}
	}
		
	private void addElement(IElementConnectable newElement) {
		
		if(null == newElement || null == newElement.getBlockFileId()) {
			
			return;
		}
		
		if(newElement instanceof IParentElement) {
			
			for(IElementConnectable child : ((IParentElement) newElement).getChildren()) {
					
				this.addElement(child);
			}
			
			return;
		}
		
		List<IElementConnectable> blocks = this.blocksMap.get(newElement.getBlockFileId());
		
		if(null == blocks) {
			
			blocks = new LinkedList<IElementConnectable>();
			this.blocksMap.put(newElement.getBlockFileId(), blocks);
		}
		
		// Nothing checks for an element already in the group, so adding it again lists it twice.
		blocks.add(newElement);
		blocks.sort(new ElementComparator());
	}
	
	@Override
	public int getOrderNum(IElementConnectable element) {
		
		if(null == element || null == element.getBlockFileId()) {
			
			return 0;
		}
		
		List<IElementConnectable> blocks = this.blocksMap.get(element.getBlockFileId());
		
		if(null == blocks) {
			
			return 0;
		}
		
		// Example: the third element of its sorted group has index 2 and gets 3; an element not in
		// the list has index -1 and gets 0, the same as for a missing group.
		return blocks.indexOf(element) + 1;
	}
	
	@Override
	public int getBlocksSize(IElementConnectable element) {
		
		if(null == element || null == element.getBlockFileId()) {
			
			return 0;
		}
		
		List<IElementConnectable> blocks = this.blocksMap.get(element.getBlockFileId());
		
		if(null == blocks) {
			
			return 0;
		}
		
		// Counts the entries in the element's group whether or not the element itself is among
		// them.
		return blocks.size();
	}

	@Override
	public Diagram getDiagram() {
		
		return this.diagram;
	}
}
