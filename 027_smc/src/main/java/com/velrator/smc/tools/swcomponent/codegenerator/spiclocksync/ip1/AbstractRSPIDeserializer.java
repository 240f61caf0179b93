package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;

/**
 * Deserializer for RSPI allocatable
 */
public abstract class AbstractRSPIDeserializer extends AbstractAllocatableDeserializer {

    public AbstractRSPIDeserializer(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected void recoverChild(Allocatable parentAllocatable, Memento childMemento) {
        // The memento id is the child's id, e.g. "RSPI_CMD2". Removing the prefix gives channel
        // "2". Only a missing child with a non-empty id is created; an existing child is kept as
        // is.
        String childKey = childMemento.getId();
        Allocatable childAllocatable = parentAllocatable.getChild(childKey);
        if (!childKey.isEmpty() && childAllocatable == null) {
            // create the missing command child from its channel
            addChildAllocatable(parentAllocatable, childKey.replace("RSPI_CMD", ""));
        }
    }

    /**
     * Add new child
     * @param parentAllocatable Parent allocatable
     * @param childChannel Child allocatable channel
     */
    protected abstract void addChildAllocatable(Allocatable parentAllocatable, String childChannel);
}
