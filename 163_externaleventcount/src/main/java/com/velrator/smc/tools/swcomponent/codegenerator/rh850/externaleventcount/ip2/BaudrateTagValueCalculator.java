/*
 * Produces the generated-code value of a baud tag by reading the dynamic item named
 * OPTION_BAUEVALUE from the option with the same id and rendering it as upper-case hex.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

import static com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip2.IP2Constants.*;

public class BaudrateTagValueCalculator extends AbstractTagValueCalculator {

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator#getValue()
	 */
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().
				getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = source.getOption(OPTION_BAUEVALUE);
		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem(OPTION_BAUEVALUE);
		// %02X pads to at least two digits and does not truncate: 10 gives 0A and 300 gives 12C;
		// Locale.ENGLISH keeps the output independent of the default locale.
		return String.format(Locale.ENGLISH, "%02X", Long.valueOf(itemIntervalValue.getValue()));
	}

}
