/*
 * Returns the component's pin count as a decimal string for a tag, for example "48". It returns
 * null when the tag has no Allocatable adapter; otherwise it casts the adapter to
 * F23F24GroupScanAD.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class PinCountTagCalculator extends AbstractTagValueCalculator{
	public String getValue(){
		Allocatable allocatable = getTag().getAdapter(Allocatable.class);
		if(allocatable == null) return null;

		F23F24GroupScanAD groupScanAD = (F23F24GroupScanAD)allocatable;

		return String.valueOf(groupScanAD.getPinCount());
	}
}
