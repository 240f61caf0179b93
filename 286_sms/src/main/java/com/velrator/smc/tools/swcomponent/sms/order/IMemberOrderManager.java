/*
 * Tracks elements grouped by block and reports each one's position in its block and the block's
 * size, updated when one element is replaced by another.
 */
package com.velrator.smc.tools.swcomponent.sms.order;

import com.velrator.smc.tools.swcomponent.sms.gef.model.Diagram;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IElementConnectable;

public interface IMemberOrderManager {
	
	void updateOrderInfo(IElementConnectable oldElement, IElementConnectable newElement);
	int getOrderNum(IElementConnectable element);
	int getBlocksSize(IElementConnectable element);
	Diagram getDiagram();
}
