/*
 * Gives a code tag the pin count of its F25 allocatable as a decimal string, or null when the tag
 * has no allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class PinCountTagCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue(){
		Allocatable allocatable = getTag().getAdapter(Allocatable.class);
		if (allocatable == null) {
			return null;
		}
		// The cast requires an F25GroupScanAD. Any other allocatable throws ClassCastException.
		F25GroupScanAD groupScanAD = (F25GroupScanAD) allocatable;
		return String.valueOf(groupScanAD.getPinCount());
	}
}
