/*
 * Produces the tag text for the bit-rate register value. The dynamic BaudrateValue item of the
 * Bitrate option is shifted left into bit 9 and above, then printed as hex.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class F22CSIBaudrateTagValue extends AbstractTagValueCalculator{
	@Override
	public String getValue() {		
		IAllocatableOptionSource os = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

		IOption optBaudrateValue = os.getOption("Bitrate");
		IDynamicItem itemBaudrateValue=(IDynamicItem) optBaudrateValue.getItem("BaudrateValue");
		long sdrValue=itemBaudrateValue.getValue();
		// For example, a value of 3 becomes 0x600, which prints as 0600 with four-digit zero
		// padding.
		sdrValue=sdrValue<<9;
		return String.format(Locale.ENGLISH,"%04X",(sdrValue));
	}
}
