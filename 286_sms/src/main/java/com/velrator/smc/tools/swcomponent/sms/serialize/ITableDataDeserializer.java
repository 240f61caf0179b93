/*
 * Restores table data in two steps, testDeserialize and then deserialize. initTableData takes a
 * DOM Element together with the memento.
 */
package com.velrator.smc.tools.swcomponent.sms.serialize;

import com.velrator.smc.service.serialize.Memento;

import org.w3c.dom.Element;

public interface ITableDataDeserializer {
	
	void initTableData(Element tableElement, Memento memento);

	void deserialize(ITableDataSerializeTracker tableDataTracker);

	ITableDataSerializeTracker testDeserialize(Memento memento);
}
