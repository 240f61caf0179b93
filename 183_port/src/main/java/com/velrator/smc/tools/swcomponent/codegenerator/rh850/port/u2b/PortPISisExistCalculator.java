/*
 * Yields hasPIS when at least one child pin of the allocatable passes getPIS, and an empty string
 * otherwise; the scan stops at the first pin that passes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Iterator;

public class PortPISisExistCalculator extends AbstractTagValueCalculator {

	private String getTagValue(Allocatable allocator) {
		Iterator<Allocatable> iterator = allocator.getChildren().iterator();
		while (iterator.hasNext()) {
			Allocatable portitemallo = iterator.next();
			if (getPIS(portitemallo)) {
				return "hasPIS";
			}
		}
		return "";
	}

	/**
	 * Pins without an inputbuffer option and output pins never pass; an unused pin passes only
	 * when its input buffer is something other than shmt1Item, and any other use status passes.
	 */
	private boolean getPIS(Allocatable allocatalbe) {
		boolean re = true;

		IAllocatableOptionSource options = allocatalbe
				.getAdapter(IAllocatableOptionSource.class);
		if (options.getOption("inputbuffer")==null) {
			return false;
		} else {
			if (options.getOption("UseStatus").getSelection().getId()
					.equalsIgnoreCase("Out"))
				return false;
			else if (options.getOption("UseStatus").getSelection()
					.getId().equalsIgnoreCase("Unuse"))
				if(options.getOption("inputbuffer").getSelection()
						.getId().equalsIgnoreCase("shmt1Item"))
					re=false;
		}
		return re;

	}

	public String getValue() {

		Allocatable allocator = getTag().getPeers().getAllocatalbe();

		return getTagValue(allocator);

	}
}
