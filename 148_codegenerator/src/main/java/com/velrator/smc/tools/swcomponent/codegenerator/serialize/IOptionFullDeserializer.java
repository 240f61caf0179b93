/*
 * Option restore contract: testDeserialize turns a saved memento into a tracker, and deserialize
 * takes such a tracker as its input.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.serialize;

import com.velrator.smc.service.serialize.Memento;

public interface IOptionFullDeserializer {

	IOptionSerializeTracker testDeserialize(Memento optionMemento);

	void deserialize(IOptionSerializeTracker tracker);

}
