/*
 * Produces the lookup table tag as a hex string built from the "lookupTableVal" item of the
 * "lookupTable" option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tssm.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class LookupTableValueTag extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		String tag = null;
		IAllocatableOptionSource options = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optAddress = options.getOption("lookupTable");

		IDynamicItem lookupTableVal = (IDynamicItem)optAddress.getItem("lookupTableVal");
		// %04X pads to at least four uppercase hex digits, so a value of 255 gives "00FF"; a value
		// above 0xFFFF yields more than four digits.
		tag = String.format(Locale.ENGLISH, "%04X", Long.valueOf(lookupTableVal.getValue()));
		// Four zero digits are appended, so 255 ends as "00FF0000".
		tag += "0000";
		return tag;
	}

}
