/*
 * Restores one option in two steps: testDeserialize yields a tracker from a memento, and
 * deserialize applies it.
 */
package com.velrator.smc.tools.swcomponent.sms.serialize;

import com.velrator.smc.service.serialize.Memento;

public interface IOptionDeserializer {

	void deserialize(IOptionSerializeTracker optionTracker);

	IOptionSerializeTracker testDeserialize(Memento memento);
}
