/*
 * Order info tied to one table data, returned by getTableData.
 */
package com.velrator.smc.tools.swcomponent.sms.order;

import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableData;

public interface ITableDataOrderInfo extends IOrderInfo {
	
	ITableData getTableData();
}
