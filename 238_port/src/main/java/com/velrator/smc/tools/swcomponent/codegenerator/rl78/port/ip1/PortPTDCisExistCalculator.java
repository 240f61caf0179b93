/*
 * Runs the same child scan as the other port existence calculators, but for PTDC. getValue passes
 * the tag's peer allocatable to getTagValue, which returns "hasPTDC" at the first qualifying
 * child. When no child qualifies, including when there are no children, it returns an empty
 * string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class PortPTDCisExistCalculator extends AbstractTagValueCalculator {

	/**
	 * judge whether hasPTDC is has value
	 * @param allocator
	 * @return
	 */
	private String getTagValue(Allocatable allocator) {
		for (Allocatable childAlloc : allocator.getChildren()) {
			if (getPTDC(childAlloc)) {
				return "hasPTDC";
			}
		}
		return "";
	}

	private boolean getPTDC(Allocatable childAlloc) {
		boolean hasPTDC = false;
		IAllocatableOptionSource optionSource = childAlloc
				.getAdapter(IAllocatableOptionSource.class);
		// "Out" children qualify outright, matched case-insensitively.
		if(optionSource.getOption("UseStatus").getSelection() != null && optionSource.getOption("UseStatus").getSelection().getId().equalsIgnoreCase("Out") ){
			return true;
		}
		// An "Unuse" child qualifies when its OutputMaxCurrentSet selection id is anything but
		// "Max20mA", ignoring case. Because the constant is compared first, a null id counts as
		// not "Max20mA".
		if(optionSource.getOption("UseStatus").getSelection() != null && optionSource.getOption("UseStatus").getSelection().getId().equalsIgnoreCase("Unuse") 
				&& optionSource.getOption("OutputMaxCurrentSet") != null && !"Max20mA".equalsIgnoreCase(optionSource.getOption("OutputMaxCurrentSet").getSelection().getId())){
			hasPTDC = true;
		}
		return hasPTDC;
	}

	public String getValue() {
		return getTagValue(getTag().getPeers().getAllocatalbe());
	}

}
