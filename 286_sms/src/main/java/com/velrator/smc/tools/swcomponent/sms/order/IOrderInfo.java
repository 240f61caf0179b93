/*
 * Common contract of order infos: assign a number to one order name, test whether a name is held,
 * and list all names.
 */
package com.velrator.smc.tools.swcomponent.sms.order;

import java.util.Collection;

public interface IOrderInfo {
	
	boolean setOrderNum(String orderEnName, int orderNum);
	
	boolean containsOrderEnName(String orderEnName);
	
	Collection<String> getOrderEnNames();
}
