/*
 * Before the base deserializer checks the stored DTCH settings, rewrites one trigger-source
 * selection id in place. A saved value then matches the cmp0_itm35 id that DTCHIP2 offers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableSerializeTracker;

public class DTCHItemIdDeserializer extends AbstractAllocatableDeserializer {
	protected int slaveendchannelDTCH = 2;

	public DTCHItemIdDeserializer(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public IAllocatableSerializeTracker testDeserialize(
			Memento allocatableMemento) {
		// The conversion has to come first because the base class reads the same memento
		// afterwards.
		backwardConverter(allocatableMemento);
		return super.testDeserialize(allocatableMemento);
	}

	// converts the old trigger selection id of comparator 0 to the current one
	protected void backwardConverter(Memento allocatableMemento) {
		// Covers aHtsrc0 and aHtsrc1. A missing option child is skipped, and any selection other
		// than cmp0_nim35 is left as stored.
		for (int j = 0; j < slaveendchannelDTCH; j++) {
			Memento ahtSource = allocatableMemento.getChild("option",
					"aHtsrc" + j);
			if (ahtSource != null) {
				String ahtSourceSelection = ahtSource.getString("selection");
				if ("cmp0_nim35".equals(ahtSourceSelection)) {
					ahtSource.putString("selection", "cmp0_itm35");
				}
			}
		}
	}
}
