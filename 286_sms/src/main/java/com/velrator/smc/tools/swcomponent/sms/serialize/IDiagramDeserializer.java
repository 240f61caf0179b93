/*
 * Restores a diagram in two steps: testDeserialize builds a tracker from the memento, and
 * deserialize then applies it.
 */
package com.velrator.smc.tools.swcomponent.sms.serialize;

import com.velrator.smc.service.serialize.Memento;

public interface IDiagramDeserializer {

	IBlockSerializeTracker testDeserialize(Memento memento);
	
	void deserialize(IBlockSerializeTracker diagramTracker);

}
