/*
 * Keeps order numbers in step with the diagram when one element is replaced by another, either
 * side possibly absent.
 */
package com.velrator.smc.tools.swcomponent.sms.order;

import com.velrator.smc.tools.swcomponent.sms.gef.model.Diagram;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IElementConnectable;

public interface IBlockOrderManager {
	
	void updateOrderInfo(IElementConnectable oldElement, IElementConnectable newElement);
	Diagram getDiagram();
}
