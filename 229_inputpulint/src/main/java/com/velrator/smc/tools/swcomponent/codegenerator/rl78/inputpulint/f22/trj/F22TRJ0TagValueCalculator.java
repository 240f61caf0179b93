/*
 * Reads the text of the TRJ0ValueText item under the TRJ0value option. It emits that number as a
 * tag value of at least four uppercase hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f22.trj;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class F22TRJ0TagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optTRJ0Value = source.getOption("TRJ0value");
		IDynamicItem itemTRJ0Value = (IDynamicItem) optTRJ0Value.getItem("TRJ0ValueText");
		// Example: text 1000 gives 03E8. Values above 65535 produce more digits, and non-decimal
		// text makes Long.valueOf throw NumberFormatException.
		return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemTRJ0Value.getValue()) );
	}

}
