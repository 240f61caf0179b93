/*
 * Emits the value of the "BaudrateValue3" item as an upper-case hex string, zero-padded to at
 * least four digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class CsihBaudrateTagValueCalculator3 extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(
				IAllocatableOptionSource.class);
		IOption optBaudrateValue = source.getOption("BaudrateValue3");
		IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue.getItem("BaudrateValue3");
		// E.g. a value of 20 becomes "0014"; a value above 0xFFFF prints with more digits rather
		// than being cut.
		return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemBaudrateValue.getValue()));
	}
}
