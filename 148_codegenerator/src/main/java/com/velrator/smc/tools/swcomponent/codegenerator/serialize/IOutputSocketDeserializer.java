/*
 * Output socket restore contract: testDeserialize turns a saved memento into a tracker, and
 * deserialize takes such a tracker.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.serialize;

import com.velrator.smc.service.serialize.Memento;

public interface IOutputSocketDeserializer {

	IOutputSocketSerializeTracker testDeserialize(Memento socketMemento);

	void deserialize(IOutputSocketSerializeTracker tracker);

}
