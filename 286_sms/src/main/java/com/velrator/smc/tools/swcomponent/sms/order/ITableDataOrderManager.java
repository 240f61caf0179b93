/*
 * Registers and unregisters order infos for table data and exposes the data source whose listing
 * order sets their numbering.
 */
package com.velrator.smc.tools.swcomponent.sms.order;

import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableData;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableDataSource;

public interface ITableDataOrderManager {
	
	void removeOrderInfo(ITableData tableData);
	void addOrderInfo(ITableData tableData);
	ITableDataSource getTableDataSource();
}
