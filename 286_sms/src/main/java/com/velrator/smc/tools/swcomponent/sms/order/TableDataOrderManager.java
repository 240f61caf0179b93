/*
 * Keeps one order info per table data and numbers the table data holding each order name from 1
 * upward, in the order the data source lists them. Adding or removing an info renumbers every
 * order name that info holds.
 */
package com.velrator.smc.tools.swcomponent.sms.order;

import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableData;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableDataSource;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class TableDataOrderManager implements ITableDataOrderManager {
	
	private ITableDataSource tableDataSource;
	
	private Map<ITableData, ITableDataOrderInfo> orderInfosMap = new HashMap<ITableData, ITableDataOrderInfo>();
	
	public TableDataOrderManager(ITableDataSource tableDataSource) {
		
		this.tableDataSource = tableDataSource;
	}

	@Override
	public void removeOrderInfo(ITableData tableData) {
		
		if(null == tableData) {
			
			return;
		}
		
		ITableDataOrderInfo orderInfo = this.orderInfosMap.get(tableData);
		
		if(null == orderInfo) {
			
			return;
		}
		
		// The map entry goes first so renumbering skips the removed data and the remaining ones
		// close the gap.
		this.orderInfosMap.remove(tableData);
		this.refreshOrderNums(orderInfo.getOrderEnNames());
	}
	
	@Override
	public void addOrderInfo(ITableData tableData) {
		
		if(null == tableData) {
			
			return;
		}
		
		ITableDataOrderInfo orderInfo = TableDataOrderInfo.getInstance(tableData);
		
		if(null == orderInfo) {
			
			return;
		}
		
		// Registering data already present replaces its info with the freshly built one.
		this.orderInfosMap.put(tableData, orderInfo);
		this.refreshOrderNums(orderInfo.getOrderEnNames());
	}
	
	private void refreshOrderNums(Collection<String> orderNames) {
		
		if(null == orderNames || orderNames.isEmpty()) {
			
			return;
		}
		
		for(String orderName : orderNames) {
			
			this.refreshOrderNum(orderName);
		}
	}
	
	/**
	 * Example: the source lists A, B and C and only A and C hold the name, so A gets 1 and C gets
	 * 2; data with no info in the map are skipped.
	 */
	private void refreshOrderNum(String orderName) {
		
		int orderNum = 1;
		
		for(ITableData tableData : this.tableDataSource.getTableDatas()) {
			
			ITableDataOrderInfo orderInfo = this.orderInfosMap.get(tableData);
			
			if(null != orderInfo) {
				
				if(orderInfo.setOrderNum(orderName, orderNum)) {
					
					orderNum++;
				}
			}
		}
	}
	
	@Override
	public ITableDataSource getTableDataSource() {
		
		return this.tableDataSource;
	}
}
