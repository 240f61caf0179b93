/*
 * Reads the "BaseValue" dynamic item from the allocatable's "DTCD" child and returns it as at
 * least six uppercase hexadecimal digits. Shorter values are zero-padded, so a value of 0xFD40
 * becomes "00FD40".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class VecAdrTagValueCalculator extends
AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getChild("DTCD").getAdapter(IAllocatableOptionSource.class);
		IOption optBaseValue = source.getOption("BaseValue");
		IDynamicItem itemBaseValue = (IDynamicItem) optBaseValue.getItem("BaseValue");
		
		// Locale.ENGLISH pins the digit characters regardless of the default locale.
		return String.format(Locale.ENGLISH,"%06X",itemBaseValue.getValue());
	}
}
