/*
 * Collects the options of one table data that carry a non-empty En order name and renames them
 * when given an order number. getInstance scans the options once, filing each under its En order
 * name with one OrderNameInfo per key. setOrderNum replaces "[#index]" in that key's template with
 * the number and writes the result as the En and Jp name of each option under the key.
 */
package com.velrator.smc.tools.swcomponent.sms.order;

import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableData;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

class TableDataOrderInfo implements ITableDataOrderInfo {

	private ITableData tableData;
		
	private Map<String, Collection<IOption>> orderOptionsMap = new HashMap<String, Collection<IOption>>();
	
	private Map<String, OrderNameInfo> orderNameInfosMap = new HashMap<String, OrderNameInfo>();
	
	private Map<String, Integer> orderNumMap = new HashMap<String, Integer>();
	
	private TableDataOrderInfo(ITableData tableData) {
		
		this.tableData = tableData;
	}
	
	/**
	 * Returns null for null table data and for one with no option holding an En order name, so
	 * managers only keep infos with at least one key.
	 */
	static ITableDataOrderInfo getInstance(ITableData tableData) {
					
		if(null == tableData) {
			
			return null;
		}
		
		TableDataOrderInfo orderInfo = new TableDataOrderInfo(tableData);
		
		createOrderInfo(tableData.getOptions(), orderInfo);
		
		if(orderInfo.getOrderEnNames().isEmpty()) {
			
			return null;
		}
		
		return orderInfo;
	}
	
	private static void createOrderInfo( Collection<IOption> options, TableDataOrderInfo orderInfo ) {
		
		// Null or empty option lists leave the info empty, which getInstance turns into null;
		// options carrying only a Jp order name are not collected, and items are not scanned.
		if(null == options || options.isEmpty()) {
			
			return;
		}

		for(IOption option : options) {
			
			String orderEnName = option.getOrderEnName();
			if(null != orderEnName && !orderEnName.isEmpty()) {
					
				orderInfo.addOrderOption(orderEnName, option);
			}
		}
	}
	
	/**
	 * The first option under a key fixes its Jp template; later options with the same key are only
	 * appended.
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
	 * Returns false without side effects for a null or unknown key, which tells the manager not to
	 * advance its counter.
	 */
	@Override
	public boolean setOrderNum(String orderEnName, int orderNum) {
		
		if(null == orderEnName || !this.containsOrderEnName(orderEnName)) {
			
			return false;
		}
		
		this.orderNumMap.put(orderEnName, orderNum);
		this.refreshOptionInfos(orderEnName, orderNum);
		
		return true;
	}
	
	private void refreshOptionInfos(String orderEnName, int orderNum) {
		
		Collection<IOption> orderOptions = this.orderOptionsMap.get(orderEnName);
		OrderNameInfo orderNameInfo = this.orderNameInfosMap.get(orderEnName);
		
		if(null == orderOptions || orderOptions.isEmpty() || null == orderNameInfo) {
			
			return;
		}
		
		// Example: the template "Ch[#index]" with orderNum 2 yields "Ch2" for every option under
		// the key.
		String optEnName = orderNameInfo.getEnOrderName().replace("[#index]", String.valueOf(orderNum));
		String optJpName = orderNameInfo.getJpOrderName().replace("[#index]", String.valueOf(orderNum));
		
		for(IOption option : orderOptions) {
		
			option.setEnName(optEnName);
			option.setJpName(optJpName);
		}
	}
	
	@Override
	public boolean containsOrderEnName(String orderEnName) {
		
		if(null != orderEnName && this.orderNameInfosMap.containsKey(orderEnName)) {
			
			return true;
		}
		
		return false;
	}
	
	@Override
	public Collection<String> getOrderEnNames() {
		
		return Collections.unmodifiableCollection(this.orderNameInfosMap.keySet());
	}
	
	@Override
	public ITableData getTableData() {
		
		return this.tableData;
	}
}
