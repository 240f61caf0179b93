/*
 * Restores a block in two steps: testDeserialize builds a tracker, which deserialize applies.
 */
package com.velrator.smc.tools.swcomponent.sms.serialize;

import com.velrator.smc.service.serialize.Memento;

public interface IBlockDeserializer {

	void initBlock(Memento memento);
	
	IBlockSerializeTracker testDeserialize(Memento memento);
	
	void deserialize(IBlockSerializeTracker tracker);

}
