/*
 * Exposes F22SingleScanAD's cached pin count as a decimal tag string, e.g. "48".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adsinglescan.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class PinCountTagCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		Allocatable allocatable = getTag().getAdapter(Allocatable.class);
		if (allocatable == null) {
			return null;
		}
		// The cast requires the tag's allocatable to be an F22SingleScanAD; a missing allocatable
		// has already returned null.
		F22SingleScanAD singleScanAD = (F22SingleScanAD) allocatable;
		return String.valueOf(singleScanAD.getPinCount());
	}
}
