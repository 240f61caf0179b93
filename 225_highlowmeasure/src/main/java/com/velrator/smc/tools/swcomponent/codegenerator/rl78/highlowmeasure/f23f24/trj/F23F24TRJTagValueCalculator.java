/*
 * Reads the text item TRJPulseWidthText from the TRJPulseWidth option of the tag's allocatable and
 * returns it as an uppercase hex string of at least four digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.f23f24.trj;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class F23F24TRJTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = this
				.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

		IOption optTrjPulseWidth = optionSource.getOption("TRJPulseWidth");

		IDynamicItem itemTrjPulseWidth = (IDynamicItem) optTrjPulseWidth.getItem("TRJPulseWidthText");

		// Long.valueOf throws NumberFormatException if the text is not a decimal integer. For
		// example, "1000" gives "03E8", while 70000 exceeds four digits and gives "11170" without
		// truncation.
		return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemTrjPulseWidth.getValue()));
	}

}
