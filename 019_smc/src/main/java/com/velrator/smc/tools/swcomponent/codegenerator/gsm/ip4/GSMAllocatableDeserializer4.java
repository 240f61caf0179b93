/*
 * Deserializes a GSM allocatable after renaming outdated SDFvoltage selections in the saved
 * memento, so older settings load with the current selection ids.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip4;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableSerializeTracker;

public class GSMAllocatableDeserializer4 extends AbstractAllocatableDeserializer {

	public GSMAllocatableDeserializer4(Allocatable a) {
		super(a);
	}

	public IAllocatableSerializeTracker testDeserialize(Memento m){
		String selection;
		Memento optionsM;
		
		/**map old SDFvoltage selections to the current ones*/
		optionsM = m.getChild("option", "SDFvoltage");
		if(optionsM != null){
	    	selection = optionsM.getString("selection");
	    	if("AVCC1_2".equals(selection)){
	    		optionsM.putString("selection", "Refvol_Half");
	    	}
	    	if("AVCC".equals(selection)){
	    		optionsM.putString("selection", "Refvol");
	    	} 
		}
		
		return super.testDeserialize(m);
	}
}
