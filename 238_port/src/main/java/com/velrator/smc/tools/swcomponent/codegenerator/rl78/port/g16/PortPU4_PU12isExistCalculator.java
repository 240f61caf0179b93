package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Iterator;

/**
 * Calculate whether target port chip have P40 & P125's PU or not.
 */
public class PortPU4_PU12isExistCalculator extends AbstractTagValueCalculator {

	/**
	 * get the value of tag in the porttree
	 * 
	 * @param allocator
	 *            : parent of the PortChan.
	 * @return String: the value of the tag in the porttree.
	 */
	private String getTagValue(Allocatable allocator) {
		// The result stays "" when no child qualifies, or when the tag ID is neither PU4exist nor
		// PU12exist.
		String pullvalue = "";
		for (Iterator<Allocatable> it = allocator.getChildren().iterator(); it
				.hasNext();) {
			Allocatable portitem = it.next();
			// The first qualifying child ends the scan. The result depends only on the tag ID, not
			// on which child matched.
			if (getPU(portitem)
					&& getTag().getId().equals("PU4exist")) {
				pullvalue = "hasPU4";
				break;
			} else if (getPU(portitem)
					&& getTag().getId().equals("PU12exist")) {
				pullvalue = "hasPU12";
				break;
			}
		}
		return pullvalue;
	}

	/**
	 * get the boolean value: if tag in the porttree.
	 * 
	 * @param portitem
	 *            the PortItem.
	 * @return boolean: the value of the tag in the porttree.
	 */

	private boolean getPU(Allocatable portitem) {
		IAllocatableOptionSource portitemIAOS = portitem
				.getAdapter(IAllocatableOptionSource.class);
		boolean pullexist = false;
		// Any item whose UseStatus is "In" (case-insensitive) qualifies, whatever its pin.
		if (portitemIAOS.getOption("UseStatus").getSelection() != null
				&& (portitemIAOS.getOption("UseStatus").getSelection().getId()
						.equalsIgnoreCase("In"))) {
			return true;
		} else if (portitem.getId().equals("P40")
				|| portitem.getId().equals("P125")) {
			// P40 and P125 also qualify when they are unused with pull-up set to PullupUnuse. A
			// Pullup option with no selection throws NullPointerException.
			if (portitemIAOS.getOption("UseStatus").getSelection() != null
					&& portitemIAOS.getOption("UseStatus").getSelection()
							.getId().equalsIgnoreCase("Unuse")
					&& portitemIAOS.getOption("Pullup") != null
					&& portitemIAOS.getOption("Pullup").getSelection().getId()
							.equalsIgnoreCase("PullupUnuse")) {
				pullexist = true;
			} else {
				pullexist = false;
			}
		} else {
			pullexist = false;
		}
		return pullexist;
	}

	public String getValue() {
		// The children of the tag's peer allocatable are the items scanned.
		return getTagValue(getTag().getPeers().getAllocatalbe());
	}

}
