/*
 * Produces the bus-free detect time as an eight-digit uppercase hexadecimal tag value. The value
 * is read from the "FreeDetectTime" dynamic item of the "BusFreeDetectTime" option in the
 * allocatable's option source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class BusFreeValueTag extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optBaudrateValue = source.getOption("BusFreeDetectTime");
		IDynamicItem itemBaudrateValue = (IDynamicItem)optBaudrateValue.getItem("FreeDetectTime");
		// The item value is turned into a Long and formatted with %08X, which zero-pads it to
		// eight hex digits. For example, 200 becomes "000000C8". Locale.ENGLISH keeps the output
		// independent of the default locale.
		return String.format(Locale.ENGLISH, "%08X", Long.valueOf(itemBaudrateValue.getValue()));
	}
}
