/*
 * Computes the hasPISA tag for a port. getValue first looks for any child pin whose inputbuffer
 * option has a ttlItem entry; without one the result is empty. Otherwise getTagValue returns
 * hasPISA at the first pin that getPISA accepts, or empty if none does.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Iterator;

public class PortPISAisExistCalculator extends AbstractTagValueCalculator {

	private String getTagValue(Allocatable allocator) {
		Iterator<Allocatable> iterator = allocator.getChildren().iterator();
		while (iterator.hasNext()) {
			Allocatable portitemallo = iterator.next();
			if (getPISA(portitemallo)) {
				return "hasPISA";
			}
		}
		return "";
	}

	/**
	 * A pin is accepted unless it is an output, lacks an inputbuffer option, or is unused with the
	 * buffer at shmt1Item; an unused pin with another buffer choice still counts.
	 */
	private boolean getPISA(Allocatable allocatable) {
		boolean re = true;
		// Every child reaching here must be a U2BPortItem, or the cast throws ClassCastException.
		U2BPortItem portItem = (U2BPortItem) allocatable;
		IAllocatableOptionSource options = portItem
				.getAdapter(IAllocatableOptionSource.class);
		if (options.getOption("UseStatus").getSelection().getId().equalsIgnoreCase("Out")||options.getOption("inputbuffer")==null) {
			return false;
		} else {
			if (options.getOption("UseStatus").getSelection().getId().equalsIgnoreCase("Unuse"))
				if(options.getOption("inputbuffer").getSelection()
						.getId().equalsIgnoreCase("shmt1Item"))
					re=false;
		}
		return re;
	}

	public String getValue() {
		Allocatable allocator = getTag().getPeers().getAllocatalbe();
		Iterator<Allocatable> iterator = allocator.getChildren().iterator();
		while (iterator.hasNext()) {
			Allocatable portitemallo = iterator.next();
			IAllocatableOptionSource options = portitemallo
					.getAdapter(IAllocatableOptionSource.class);
			if(options.getOption("inputbuffer")!=null&&options.getOption("inputbuffer").getItem("ttlItem")!=null)
				return getTagValue(allocator);
		}
		return "";
	}
}
