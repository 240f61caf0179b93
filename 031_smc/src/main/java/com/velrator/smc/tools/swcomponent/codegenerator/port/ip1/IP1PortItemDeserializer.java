/*
 * Rewrites option selections of a saved port item in place before the base deserializer reads
 * them: testDeserialize runs backwardConverter first, then hands the same memento to the
 * superclass. Two options are mapped, Opendrain and HighdriveSelect, and the mapping of the second
 * depends on the pin data of the concrete item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.PortItem;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableSerializeTracker;

public class IP1PortItemDeserializer extends AbstractAllocatableDeserializer {
	
	protected Allocatable itemAllocator;

	public IP1PortItemDeserializer(Allocatable allocator) {
		super(allocator);
		itemAllocator = allocator;
	}

	@Override
	public IAllocatableSerializeTracker testDeserialize(
			Memento allocatableMemento) {

		// Order matters: the superclass must see the converted selections, not the stored ones.
		backwardConverter(allocatableMemento);
		return super.testDeserialize(allocatableMemento);

	}

	/**
	 * Convert data for previous version
	 * @param allocatableMemento the stored data of the item
	 */
	protected void backwardConverter(Memento allocatableMemento) {

		Memento option = allocatableMemento.getChild("option", "Opendrain");
		if (null != option) {
			if (option.getString("selection").equals("Opendraindisable")) {
				option.putString("selection", "CMOS");
			}
		}

		Memento optHrv = allocatableMemento.getChild("option", "HighdriveSelect");
		if (null != optHrv) {
			if (optHrv.getString("selection").equals("HighdriveNormal")) {
				// Only a HighdriveNormal selection can change; for example an AbstractPortItem
				// whose high drive type is TYPE3 (case is ignored) gets HighdriveOut, while an
				// allocatable of any other type keeps HighdriveNormal.
				boolean toConvert = false;
				if (itemAllocator instanceof AbstractPortItem) {
					AbstractPortItem portItem = (AbstractPortItem)itemAllocator;
					toConvert = "type3".equalsIgnoreCase(portItem
							.getPinInfo().getHighDrivetype());
				} else if (itemAllocator instanceof PortItem ) {
					PortItem portItem = (PortItem)itemAllocator;
					toConvert = "type2".equalsIgnoreCase(portItem
							.getPinInfo().getHighDrivetype())
							&& "true".equalsIgnoreCase(portItem
									.getPinInfo().getHighDrive());
				}
				if (toConvert)
					optHrv.putString("selection", "HighdriveOut");
			}
		}

	}

}
