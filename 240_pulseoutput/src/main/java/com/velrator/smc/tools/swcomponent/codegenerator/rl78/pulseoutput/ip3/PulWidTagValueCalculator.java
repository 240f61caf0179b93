/*
 * Produces the pulse-width tag text by reading the "pulwidth" dynamic item from the allocatable's
 * own options and rendering its value as uppercase hex of at least four digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * The Class PulWidTagValueCalculator.
 */
public class PulWidTagValueCalculator extends AbstractTagValueCalculator {
	
    public String getValue() {
		
		IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		
		IOption optIntervalValue = source.getOption("pulwidth");
		IDynamicItem itemIntervalValue = (IDynamicItem)optIntervalValue.getItem("pulwidth");
		
		// Locale.ENGLISH keeps ASCII digits; 1000 becomes "03E8", and values above 0xFFFF print
		// with more than four digits.
		return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemIntervalValue.getValue()));
	}

}
