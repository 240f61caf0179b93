package com.velrator.smc.tools.swcomponent.codegenerator.spimode;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * RegSPBRTagValueCalculator
 * 
 * Calculated tag value for SPBR register
 */
public class RegSPBRTagValueCalculator extends AbstractTagValueCalculator {
	
    /**
     * getValue from bitrate 
     * 
     * return the selected bitrate item's value as a two-digit hex string
     */
	public String getValue() {
		// The getAllocatalbe name is used as it stands; the option source comes from the
		// allocatable that owns this tag.
		final IAllocatableOptionSource optSrc = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		final IOption optBR = optSrc.getOption(Constants.VALUE_BASEBR);
		final IDynamicItem curDynItem = (IDynamicItem) optBR.getSelection();
		final long value = curDynItem.getValue();
		
		// This gives uppercase hex padded to two digits: 5 becomes "05" and 255 becomes "FF",
		// while values above 255 widen to more digits.
		return String.format(Locale.ENGLISH, "%02X", value);
	}
}
