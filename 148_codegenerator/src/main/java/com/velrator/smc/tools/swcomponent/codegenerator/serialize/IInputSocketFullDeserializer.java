/*
 * testDeserialize yields the tracker that deserialize later consumes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.serialize;

import com.velrator.smc.service.serialize.Memento;

public interface IInputSocketFullDeserializer {

	void deserialize(IInputSocketSerializeTracker tracker);

	IInputSocketSerializeTracker testDeserialize(Memento memento);
}
