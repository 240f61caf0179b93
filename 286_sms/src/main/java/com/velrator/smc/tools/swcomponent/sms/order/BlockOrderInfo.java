/*
 * Collects, for one diagram element, every setting group, option and item in its group source tree
 * that carries an order name, and renames them all when an order number is assigned. getInstance
 * walks the tree depth-first through createOrderInfo, checkSettingGrp, checkOptions and
 * checkItems. Each hit lands in a per-kind map keyed by its order name, and each key also gets one
 * OrderNameInfo holding the name template. setOrderNum then replaces the "[#index]" placeholder in
 * that template with the number and writes the result as the En and Jp name of every member filed
 * under the key.
 */
package com.velrator.smc.tools.swcomponent.sms.order;

import com.velrator.smc.tools.swcomponent.sms.gef.model.IElementConnectable;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IElementGroupSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IItem;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ISettingGroup;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

class BlockOrderInfo implements IBlockOrderInfo {

	private IElementConnectable element;
	
	/**
	 * Members of each kind keep insertion order per key, and one key may gather members found at
	 * several depths of the tree.
	 */
	private Map<String, Collection<ISettingGroup>> orderSettingGrpsMap = new HashMap<String, Collection<ISettingGroup>>();
	
	private Map<String, Collection<IOption>> orderOptionsMap = new HashMap<String, Collection<IOption>>();
	
	private Map<String, Collection<IItem>> orderItemsMap = new HashMap<String, Collection<IItem>>();
	
	/**
	 * Shared by all three kinds; a key is present exactly when at least one group, option or item
	 * was filed under it, and this key set is what getOrderEnNames and containsOrderEnName report.
	 */
	private Map<String, OrderNameInfo> orderNameInfosMap = new HashMap<String, OrderNameInfo>();
	
	private Map<String, Integer> orderNumMap = new HashMap<String, Integer>();
	
	private BlockOrderInfo(IElementConnectable element) {
		
		this.element = element;
	}
	
	/**
	 * Returns null for a null element, for one that does not adapt to IElementGroupSource, and for
	 * one whose groups yield no order name at all, so callers only ever hold infos with at least
	 * one key.
	 */
	static IBlockOrderInfo getInstance(IElementConnectable element) {
					
		if(null == element) {
			
			return null;
		}
		
		IElementGroupSource groupSource = element.getAdapter(IElementGroupSource.class);
		if(null == groupSource) {
			
			return null;
		}
		
		BlockOrderInfo orderInfo = new BlockOrderInfo(element);
		
		for(ISettingGroup settingGroup : groupSource.getSettingGrps()) {
			
			createOrderInfo(settingGroup, orderInfo);
		}
		
		if(orderInfo.getOrderEnNames().isEmpty()) {
			
			return null;
		}
		
		return orderInfo;
	}
	
	/**
	 * Visits the group itself, then its options and their items, then each subgroup in turn, which
	 * fixes the order members are appended to their lists; null groups, at the top or nested, are
	 * skipped.
	 */
	private static void createOrderInfo(ISettingGroup settingGroup, BlockOrderInfo orderInfo) {
		
		if(null == settingGroup) {
			
			return;
		}
		
		checkSettingGrp(settingGroup, orderInfo);
		checkOptions(settingGroup.getOptions(), orderInfo);
		
		for(ISettingGroup subSettingGroup : settingGroup.getSettingGroups()) {
			
			createOrderInfo(subSettingGroup, orderInfo);
		}
	}
	
	private static void checkSettingGrp(ISettingGroup settingGroup, BlockOrderInfo orderInfo) {
		
		String orderEnName = settingGroup.getOrderEnName();
		// A group with a non-empty En order name is filed under that name.
		if(null != orderEnName && !orderEnName.isEmpty()) {
			
			orderInfo.addOrderSettingGrp(orderEnName, settingGroup);
		}
		
		// The Jp order name is registered as a key of its own only when the group has no En order
		// name.
		String orderJpName = settingGroup.getOrderJpName();
		if((null == orderEnName || orderEnName.isEmpty()) && null != orderJpName && !orderJpName.isEmpty()) {
		
			orderInfo.addOrderSettingGrp(orderJpName, settingGroup);
		}
	}
	
	/**
	 * Options follow the same keying rule as groups, and the items of each option are scanned
	 * right after that option.
	 */
	private static void checkOptions(Collection<IOption> options, BlockOrderInfo orderInfo) {
		
		for(IOption option : options) {
			
			String orderEnName = option.getOrderEnName();
			if(null != orderEnName && !orderEnName.isEmpty()) {
					
				orderInfo.addOrderOption(orderEnName, option);
			}
			
			String orderJpName = option.getOrderJpName();
			if((null == orderEnName || orderEnName.isEmpty()) && null != orderJpName && !orderJpName.isEmpty()) {
				
				orderInfo.addOrderOption(orderJpName, option);
			}
			
			checkItems(option.getItems(), orderInfo);
		}
	}
	
	/**
	 * Items are filed only under a non-empty En order name, so an item carrying just a Jp order
	 * name is not collected.
	 */
	private static void checkItems(Collection<IItem> items, BlockOrderInfo orderInfo) {
		
		for(IItem item : items) {
			
			String orderEnName = item.getOrderEnName();
			if(null != orderEnName && !orderEnName.isEmpty()) {
				
				orderInfo.addOrderItem(orderEnName, item);
			}
		}
	}

	/**
	 * Appends to the key's list, creating it on first use, so a repeated key gathers several
	 * groups. Only the first member registered for a key, of any kind, creates its OrderNameInfo,
	 * and that member's Jp order name becomes the Jp template for the whole key. When the key
	 * itself came from a Jp order name, the template's En and Jp parts are both that Jp name.
	 */
	private void addOrderSettingGrp(String orderEnName, ISettingGroup settingGroup) {
		
		Collection<ISettingGroup> orderSettingGrps = this.orderSettingGrpsMap.get(orderEnName);
		
		if(null == orderSettingGrps) {
			
			orderSettingGrps = new LinkedList<ISettingGroup>();
			this.orderSettingGrpsMap.put(orderEnName, orderSettingGrps);
		}
		
		orderSettingGrps.add(settingGroup);
		
		if(!this.orderNameInfosMap.containsKey(orderEnName)) {
			
			OrderNameInfo orderNameInfo = new OrderNameInfo(orderEnName);
			orderNameInfo.setJpOrderName(settingGroup.getOrderJpName());
			
			this.orderNameInfosMap.put(orderEnName, orderNameInfo);
		}
	}
	
	/**
	 * Same bookkeeping for options, sharing the one OrderNameInfo map, so a group and an option
	 * with equal order names share one template.
	 */
	private void addOrderOption(String orderEnName, IOption option) {
		
		Collection<IOption> orderOptions = this.orderOptionsMap.get(orderEnName);
		
		if(null == orderOptions) {
			
			orderOptions = new LinkedList<IOption>();
			this.orderOptionsMap.put(orderEnName, orderOptions);
		}
		
		orderOptions.add(option);
		
		if(!this.orderNameInfosMap.containsKey(orderEnName)) {
			
			OrderNameInfo orderNameInfo = new OrderNameInfo(orderEnName);
			orderNameInfo.setJpOrderName(option.getOrderJpName());
			
			this.orderNameInfosMap.put(orderEnName, orderNameInfo);
		}
	}
	
	/**
	 * Same for items; an item supplies the Jp template only when no earlier group or option in the
	 * scan claimed the key.
	 */
	private void addOrderItem(String orderEnName, IItem item) {
		
		Collection<IItem> orderItems = this.orderItemsMap.get(orderEnName);
		
		if(null == orderItems) {
			
			orderItems = new LinkedList<IItem>();
			this.orderItemsMap.put(orderEnName, orderItems);
		}
		
		orderItems.add(item);
		
		if(!this.orderNameInfosMap.containsKey(orderEnName)) {
			
			OrderNameInfo orderNameInfo = new OrderNameInfo(orderEnName);
			orderNameInfo.setJpOrderName(item.getOrderJpName());
			
			this.orderNameInfosMap.put(orderEnName, orderNameInfo);
		}
	}

	/**
	 * Returns false and changes nothing for a null or unknown key; otherwise records the number
	 * and renames the groups, options and items under the key. The true result is what lets a
	 * manager advance its counter only for infos that hold the key.
	 */
	@Override
	public boolean setOrderNum(String orderEnName, int orderNum) {
		
		if(null == orderEnName || !this.containsOrderEnName(orderEnName)) {
			
			return false;
		}
		
		this.orderNumMap.put(orderEnName, orderNum);
				
		this.refreshSettingGrpInfos(orderEnName, orderNum);
		this.refreshOptionInfos(orderEnName, orderNum);
		this.refreshItemInfos(orderEnName, orderNum);
		
		return true;
	}
	
	private void refreshSettingGrpInfos(String orderEnName, int orderNum) {
		
		Collection<ISettingGroup> orderSettingGrps = this.orderSettingGrpsMap.get(orderEnName);
		OrderNameInfo orderNameInfo = this.orderNameInfosMap.get(orderEnName);
		
		// Kinds with no members under the key are left alone, so one call may touch just one of
		// the three lists.
		if(null == orderSettingGrps || orderSettingGrps.isEmpty() || null == orderNameInfo) {
		
			return;
		}
		
		// Example: an En template "Slot[#index]" with orderNum 3 gives "Slot3"; every occurrence
		// is replaced, and a template without the placeholder is written back unchanged.
		String settingGrpEnName = orderNameInfo.getEnOrderName().replace("[#index]", String.valueOf(orderNum));
		String settingGrpJpName = orderNameInfo.getJpOrderName().replace("[#index]", String.valueOf(orderNum));
		
		for(ISettingGroup settingGrp : orderSettingGrps) {
			
			settingGrp.setEnName(settingGrpEnName);
			settingGrp.setJpName(settingGrpJpName);
		}
	}
	
	private void refreshOptionInfos(String orderEnName, int orderNum) {
		
		Collection<IOption> orderOptions = this.orderOptionsMap.get(orderEnName);
		OrderNameInfo orderNameInfo = this.orderNameInfosMap.get(orderEnName);
		
		if(null == orderOptions || orderOptions.isEmpty() || null == orderNameInfo) {
			
			return;
		}
		
		String optEnName = orderNameInfo.getEnOrderName().replace("[#index]", String.valueOf(orderNum));
		String optJpName = orderNameInfo.getJpOrderName().replace("[#index]", String.valueOf(orderNum));
		
		for(IOption option : orderOptions) {
		
			option.setEnName(optEnName);
			option.setJpName(optJpName);
		}
	}
	
	/**
	 * Items receive the same derived names as groups and options under the same key, since all
	 * three read the one shared template.
	 */
	private void refreshItemInfos(String orderEnName, int orderNum) {
		
		Collection<IItem> orderItems = this.orderItemsMap.get(orderEnName);
		OrderNameInfo orderNameInfo = this.orderNameInfosMap.get(orderEnName);
		
		if(null == orderItems || orderItems.isEmpty() || null == orderNameInfo) {
			
			return;
		}
		
		String itemEnName = orderNameInfo.getEnOrderName().replace("[#index]", String.valueOf(orderNum));
		String itemJpName = orderNameInfo.getJpOrderName().replace("[#index]", String.valueOf(orderNum));
		
		for(IItem item : orderItems) {
			
			item.setEnName(itemEnName);
			item.setJpName(itemJpName);
		}
	}
	
	@Override
	public boolean containsOrderEnName(String orderEnName) {
		
		if(null != orderEnName && this.orderNameInfosMap.containsKey(orderEnName)) {
			
			return true;
		}
		
		return false;
	}

	/**
	 * The view is backed by the key set, so it shows later registrations but cannot be used to
	 * remove keys.
	 */
	@Override
	public Collection<String> getOrderEnNames() {
		
		return Collections.unmodifiableCollection(this.orderNameInfosMap.keySet());
	}

	@Override
	public IElementConnectable getElement() {
		
		return this.element;
	}
}
