/*
 * Rewrites an allocatable's saved memento into the current layout before the superclass
 * deserializes it. Child allocatables are renamed, and the BcwrPin option is split into two
 * options. Both conversions run in testDeserialize ahead of the superclass call, so the superclass
 * only sees the converted tree.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableSerializeTracker;

/**
 * Deserializer for Buses that converts older saved settings.
 *
 */
public class BSCDeserializer extends AbstractAllocatableDeserializer {
	public BSCDeserializer(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public IAllocatableSerializeTracker testDeserialize(Memento allocatableMemento) {
		backwardConverter(allocatableMemento);
		backwardConverterWRBCpin(allocatableMemento);
		return super.testDeserialize(allocatableMemento);
	}
	protected void backwardConverter(Memento allocatableMemento){
  		for(Memento childMemento:allocatableMemento.getChildren("allocatable")){
  			String childID=childMemento.getId();
  			// A child whose id starts with the base message string gets that prefix swapped for
  			// CS; one that becomes CS8 is then renamed SDCS, matching the ids BusesItem produces.
  			// The new child takes over the old one's children, and the old entry is removed.
  			if(childID.startsWith(Messages.BUSES_Base)){
  				String newID=childID.replace(Messages.BUSES_Base, "CS");
  				newID=newID.replace("CS8", "SDCS");
  				Memento newChild= new Memento("allocatable", newID);
  				newChild.putChildren(childMemento.getChildren());
  				allocatableMemento.putChild(newChild);
  				allocatableMemento.removeChild("allocatable", childID);
  			}
  		}
	}
	
	protected void backwardConverterWRBCpin(Memento allocatableMemento){  		
		Memento optBCWR1 = allocatableMemento.getChild("option", "BcwrPin");
		// No BcwrPin option means the memento is already in the newer form and is left as it is.
		if(optBCWR1 == null)
			return;
		String selection = optBCWR1.getString("selection");
		allocatableMemento.removeChild("option", "BcwrPin");
		
		// The old selection is copied into both WRBC1 and WRBC23, and each is marked enabled.
		Memento optWRBC1 = new Memento("option", "WRBC1");
		optWRBC1.putString("enabled", "true");
		optWRBC1.putString("selection", selection);
		allocatableMemento.putChild(optWRBC1);
		
		Memento optWRBC23 = new Memento("option", "WRBC23");
		optWRBC23.putString("enabled", "true");
		optWRBC23.putString("selection", selection);
		allocatableMemento.putChild(optWRBC23);
	}
}
