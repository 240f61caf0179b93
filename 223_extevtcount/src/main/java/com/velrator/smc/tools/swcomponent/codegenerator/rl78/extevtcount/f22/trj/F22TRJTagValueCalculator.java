/*
 * Produces the count value of the tag's allocatable as uppercase hexadecimal padded to four
 * digits, with no mode check.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f22.trj;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class F22TRJTagValueCalculator extends AbstractTagValueCalculator {
	public String getValue() {
		IAllocatableOptionSource source = getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = source
				.getOption("CountValue");
		IDynamicItem itemCntval = (IDynamicItem) optIntervalValue
				.getItem("CountValue");
		// A count of 200 gives "00C8"; values above 0xFFFF print more than four digits because the
		// width is only a minimum.
		return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemCntval.getValue()));
	}
}
