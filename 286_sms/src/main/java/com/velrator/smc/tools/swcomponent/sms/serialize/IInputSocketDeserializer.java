/*
 * Restores an input socket in two steps: testDeserialize builds a tracker from a memento, and
 * deserialize applies it.
 */
package com.velrator.smc.tools.swcomponent.sms.serialize;

import com.velrator.smc.service.serialize.Memento;

public interface IInputSocketDeserializer {

	void deserialize(IInputSocketSerializeTracker inputTracker);

	IInputSocketSerializeTracker testDeserialize(Memento memento);
}
