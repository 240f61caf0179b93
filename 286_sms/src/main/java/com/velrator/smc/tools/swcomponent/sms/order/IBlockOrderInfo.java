/*
 * Order info tied to one diagram element, returned by getElement.
 */
package com.velrator.smc.tools.swcomponent.sms.order;

import com.velrator.smc.tools.swcomponent.sms.gef.model.IElementConnectable;

public interface IBlockOrderInfo extends IOrderInfo {
	
	IElementConnectable getElement();
}
