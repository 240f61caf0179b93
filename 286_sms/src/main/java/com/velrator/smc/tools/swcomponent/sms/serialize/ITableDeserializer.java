/*
 * Restores a table: initTable takes a memento, and testDeserialize builds a tracker that
 * deserialize then applies.
 */
package com.velrator.smc.tools.swcomponent.sms.serialize;

import com.velrator.smc.service.serialize.Memento;

public interface ITableDeserializer {

	void initTable(Memento memento);

	void deserialize(ITableSerializeTracker tableTracker);

	ITableSerializeTracker testDeserialize(Memento memento);
}
