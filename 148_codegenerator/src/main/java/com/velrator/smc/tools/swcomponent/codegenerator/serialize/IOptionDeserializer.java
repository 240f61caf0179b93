/*
 * testDeserialize builds an option tracker, which deserialize then consumes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.serialize;

import com.velrator.smc.service.serialize.Memento;

public interface IOptionDeserializer {

	void deserialize(IOptionSerializeTracker tracker);

	IOptionSerializeTracker testDeserialize(Memento memento);

}
