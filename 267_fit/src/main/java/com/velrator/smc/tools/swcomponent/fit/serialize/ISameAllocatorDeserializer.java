package com.velrator.smc.tools.swcomponent.fit.serialize;

import com.velrator.smc.service.serialize.Memento;

/**
 * Restores resource settings from a previously saved memento.
 */
public interface ISameAllocatorDeserializer {
    
    /**
     * Deserialise the resource memento objects.
     * @param memento Resource memento to deserialise.
     */
    public void deserialize(Memento memento);
}
