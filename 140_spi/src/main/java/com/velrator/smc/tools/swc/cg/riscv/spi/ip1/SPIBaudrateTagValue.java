/*
 * Formats the value of the Bitrate option's dynamic BaudrateValue item for a tag as uppercase hex.
 * The value is shifted left by 9 bits and padded to at least four digits, so 3 becomes 1536,
 * giving 0600.
 */
package com.velrator.smc.tools.swc.cg.riscv.spi.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class SPIBaudrateTagValue extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optBaudrateValue = optionSource.getOption("Bitrate");
		IDynamicItem itemBaudrateValue = (IDynamicItem)optBaudrateValue.getItem(IP1Constants.OPT_BITRATEINPUT);
		// Shift 9 bits.
		return String.format(Locale.ENGLISH, "%04X", itemBaudrateValue.getValue() <<9);
	}
}
