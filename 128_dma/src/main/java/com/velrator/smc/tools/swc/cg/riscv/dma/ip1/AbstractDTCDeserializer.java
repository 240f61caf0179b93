/*
 * Restores DTC child items from saved mementos. A child whose id is not yet present on the parent
 * is recreated by the subclass, using a name derived from that id.
 */
package com.velrator.smc.tools.swc.cg.riscv.dma.ip1;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;

public abstract class AbstractDTCDeserializer extends AbstractAllocatableDeserializer {

    public AbstractDTCDeserializer(Allocatable allocatable) {
        super(allocatable);
    }

    protected void recoverChild(Allocatable parentAllocatable, Memento childMemento) {
        String childKey = childMemento.getId();

        Allocatable childAllocatable = parentAllocatable.getChild(childKey);

        // Empty ids and children that already exist are skipped. The name passed on is the id with
        // DTC_Item removed, e.g. DTC_Item3 gives 3.
        if (!childKey.isEmpty() && childAllocatable == null) {
            addChildAllocatable(parentAllocatable, childKey.replace("DTC_Item", ""));
        }
    }

    protected abstract void addChildAllocatable(Allocatable parentAllocatable, String childName);

}
