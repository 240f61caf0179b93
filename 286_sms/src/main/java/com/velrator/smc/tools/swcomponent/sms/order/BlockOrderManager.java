/*
 * Numbers the diagram's leaf elements that carry order names so that, for each order name, the
 * elements holding it are assigned 0, 1, 2 and so on in ascending model level. updateOrderInfo
 * removes the old element and then adds the new one; parents are expanded to their children
 * recursively, and only leaves that yield an order info are stored. elements keeps those leaves
 * sorted and orderInfosMap their infos. After each change, every order name of the affected info
 * is renumbered over the whole list.
 */
package com.velrator.smc.tools.swcomponent.sms.order;

import com.velrator.smc.tools.swcomponent.sms.gef.model.Diagram;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IElementConnectable;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IParentElement;
import com.velrator.smc.tools.swcomponent.sms.gef.model.level.IModelLevel;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class BlockOrderManager implements IBlockOrderManager {
	
	private Diagram diagram;
	
	/**
	 * Orders by IModelLevel.compareTo; List.sort is stable, so elements at equal levels keep their
	 * insertion order.
	 */
	private class ElementComparator implements Comparator<IElementConnectable> {
		
		@Override
		public int compare(IElementConnectable o1, IElementConnectable o2) {
			IModelLevel element1Level = o1.getLevel();
			IModelLevel element2Level = o2.getLevel();

			return element1Level.compareTo(element2Level);
		}
	}
	
	/**
	 * Holds exactly the keys of orderInfosMap, kept sorted by level after each add.
	 */
	private List<IElementConnectable> elements = new LinkedList<IElementConnectable>();
	
	private Map<IElementConnectable, IBlockOrderInfo> orderInfosMap = new HashMap<IElementConnectable, IBlockOrderInfo>();
	
	public BlockOrderManager(Diagram diagram) {
		
		this.diagram = diagram;
	}
	
	@Override
	public void updateOrderInfo(IElementConnectable oldElement, IElementConnectable newElement) {
		
		this.removeOrderInfo(oldElement);
		this.addOrderInfo(newElement);
	}
	
	private void removeOrderInfo(IElementConnectable oldElement) {
		
		if(null == oldElement) {
			
			return;
		}
		
		if(oldElement instanceof IParentElement) {
			
			for(IElementConnectable subElement : ((IParentElement) oldElement).getChildren()) {
				
				this.removeOrderInfo(subElement);
			}
			
			return;
		}
				
		if(!this.orderInfosMap.containsKey(oldElement)) {
			
			return;
		}
		
		// The element leaves the list before renumbering so the remaining elements close the gap;
		// its info is still needed for its names, so the map entry is removed last.
		this.elements.remove(oldElement);
		
		IBlockOrderInfo orderInfo = this.orderInfosMap.get(oldElement);
		
		this.refreshOrderNums(orderInfo.getOrderEnNames());
		
		this.orderInfosMap.remove(oldElement);
	}
	
	private void addOrderInfo(IElementConnectable newElement) {
		
		if(null == newElement) {
			
			return;
		}
		
		if(newElement instanceof IParentElement) {
			
			for(IElementConnectable subElement : ((IParentElement) newElement).getChildren()) {
				
				this.addOrderInfo(subElement);
			}
			
			return;
		}
		
		// An element already tracked is neither re-added nor renumbered.
		if(this.orderInfosMap.containsKey(newElement)) {
			
			return;
		}
		
		IBlockOrderInfo orderInfo = BlockOrderInfo.getInstance(newElement);
		
		if(null == orderInfo) {
			
			return;
		}
		
		this.elements.add(newElement);
		this.elements.sort(new ElementComparator());
		
		this.orderInfosMap.put(newElement, orderInfo);
		
		this.refreshOrderNums(orderInfo.getOrderEnNames());
	}
	
	private void refreshOrderNums(Collection<String> orderEnNames) {
		
		if(null == orderEnNames || orderEnNames.isEmpty()) {
			
			return;
		}
		
		for(String orderEnName : orderEnNames) {
			
			this.refreshOrderNum(orderEnName);
		}
	}
		
	/**
	 * Example: three elements in level order, where the second lacks the name, get 0, nothing, 1,
	 * because a false result from setOrderNum keeps the counter from advancing.
	 */
	private void refreshOrderNum(String orderEnName) {
		
		int orderNum = 0;
		
		for(IElementConnectable element : elements) {
			
			IBlockOrderInfo orderInfo = this.orderInfosMap.get(element);
			
			if(null != orderInfo) {
				
				if(orderInfo.setOrderNum(orderEnName, orderNum)) {
					
					orderNum++;
				}
			}
		}
	}

	@Override
	public Diagram getDiagram() {
		
		return this.diagram;
	}
}
