/*
 * Updates stored DTCD settings before the normal deserialization checks them. For each activation
 * source option "actsrc0" to "actsrc23" found in the memento, a saved selection of "cmp0_nim35" is
 * rewritten to "cmp0_itm35", the id that DTCDIP2 now uses for that trigger. Any other selection is
 * left unchanged, and absent options are skipped.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableSerializeTracker;

public class DTCDItemIdDeserializer extends AbstractAllocatableDeserializer {

	
	protected int slaveendchannelDTCD=24;
	public DTCDItemIdDeserializer(Allocatable allocatable) {
		super(allocatable);
	}

	public IAllocatableSerializeTracker testDeserialize(Memento allocatableMemento) {
		// Conversion must happen first, so the superclass sees the current item id and not a stale
		// one.
		backwardConverter(allocatableMemento);
		return super.testDeserialize(allocatableMemento);
	}

	protected void backwardConverter(Memento allocatableMemento) {
		// At this moment, only check option setting for actsrc and NIM
		for(int j=0;j<slaveendchannelDTCD;j++){
			Memento memento = allocatableMemento.getChild("option", "actsrc"+j);
			if (memento == null) {
				continue;
			}
			String selection = memento.getString("selection");//$NON-NLS-1$
			// actsrc  nim -> itm
			if ("cmp0_nim35".equals(selection)) {
				memento.putString("selection", "cmp0_itm35");
				continue;
			}
		}
	}
}
