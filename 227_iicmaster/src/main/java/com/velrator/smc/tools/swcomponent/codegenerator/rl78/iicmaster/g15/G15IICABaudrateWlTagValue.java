package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Produces the low-count tag value. It reads the input item of the "transferClock" option as a
 * dynamic item and formats its value as uppercase hex with at least two digits, e.g. 42 gives
 * "2A".
 */
public class G15IICABaudrateWlTagValue extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource source = getTag()
		.getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
	
		IOption optBaudrateValue = source.getOption("transferClock"); //$NON-NLS-1$
		IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue.getItem("input"); //$NON-NLS-1$
		return String.format(Locale.ENGLISH,"%02X", itemBaudrateValue.getValue());
	}

}
