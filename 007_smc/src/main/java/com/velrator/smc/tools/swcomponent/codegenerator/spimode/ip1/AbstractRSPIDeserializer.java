/*
 * Base deserializer for RSPI allocatables that re-creates missing command children from saved
 * mementos, leaving their creation to subclasses.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;

public abstract class AbstractRSPIDeserializer extends AbstractAllocatableDeserializer {

    public AbstractRSPIDeserializer(Allocatable allocatable) {
        super(allocatable);
    }
    @Override
    protected void recoverChild(Allocatable parentAllocatable, Memento childMemento) {
        String childKey = childMemento.getId();
        Allocatable childAllocatable = parentAllocatable.getChild(childKey);
        if(!childKey.isEmpty()&&childAllocatable==null) {
            childKey = childKey.replace("RSPI_CMD", "");
            addChildAllocatable(parentAllocatable,childKey);
        }
    }
    protected abstract void addChildAllocatable(Allocatable parentAllocatable,String childKey); 
}
