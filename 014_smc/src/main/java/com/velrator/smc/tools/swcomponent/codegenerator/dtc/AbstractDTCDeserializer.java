/*
 * Recreates missing DTC child allocatables while restoring from mementos, and leaves subclasses to
 * build each child from its id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;

public abstract class AbstractDTCDeserializer extends AbstractAllocatableDeserializer {

	public AbstractDTCDeserializer(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected void recoverChild(Allocatable parentAllocatable, Memento childMemento) {
		String childKey = childMemento.getId();
		Allocatable childAllocatable = parentAllocatable.getChild(childKey);
		// Only unknown, non-empty ids are recreated. The lookup uses the full id, but the subclass
		// gets it with every "DTC_Item" removed, so "DTC_Item2" becomes "2".
		if (!(childKey.isEmpty()) && childAllocatable == null) {
			childKey = childKey.replace("DTC_Item", "");
			addChildAllocatable(parentAllocatable, childKey);
		}

	}

	protected abstract void addChildAllocatable(Allocatable parentAllocatable, String childID);

}
