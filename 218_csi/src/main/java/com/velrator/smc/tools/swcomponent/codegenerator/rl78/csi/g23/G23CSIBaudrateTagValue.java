/*
 * Produces the baud tag text by shifting the integer value of the "BaudrateValue" item of the
 * "Bitrate" option left by 9 bits and printing it as at least four uppercase hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G23CSIBaudrateTagValue extends AbstractTagValueCalculator {
	public String getValue(){
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optBaudrateValue = source.getOption("Bitrate");
		IDynamicItem itemBaudrateValue = (IDynamicItem)optBaudrateValue.getItem("BaudrateValue");

		// Example: a value of 3 gives 3<<9 = 1536, printed as "0600". A value of 128 already needs
		// five digits ("10000").
		return String.format(Locale.ENGLISH, "%04X",itemBaudrateValue.getValue() << 9);
	}
}
