/*
 * Turns the current selection of the allocatable's OCLowThreshold option into the hex text emitted
 * for this tag.
 */
package com.velrator.smc.tools.swcomponent.cg.dsmif.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class OCLTTagValueCalculator extends AbstractTagValueCalculator{

	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IDynamicItem item = (IDynamicItem)source.getOption("OCLowThreshold").getSelection();
	    long val = item.getValue();
	    // Pads to at least eight uppercase hex digits, so 4095 gives "00000FFF"; Locale.ENGLISH
	    // keeps the digits ASCII whatever the default locale.
	    return String.format(Locale.ENGLISH, "%08X",val);
	}
}
