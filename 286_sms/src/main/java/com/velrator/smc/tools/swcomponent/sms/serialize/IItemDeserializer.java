/*
 * Restores an item straight from a memento in one call, with no tracker.
 */
package com.velrator.smc.tools.swcomponent.sms.serialize;

import com.velrator.smc.service.serialize.Memento;

public interface IItemDeserializer {

	void deserialize(Memento memento);
}
