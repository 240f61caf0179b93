/*
 * Formats the "transferRate" option's dynamic "input" value as a 16-bit hex tag after shifting it
 * into the upper bits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class F25IICBaudrateTagValue extends AbstractTagValueCalculator
{

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagValueCalculator#getValue()
	 */
	public String getValue()
	{
		IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().getAdapter( IAllocatableOptionSource.class );
		
		//Target transfer rate
		IOption optBaudrateValue = source.getOption("transferRate");
		IDynamicItem itemBaudrateValue  = (IDynamicItem) optBaudrateValue.getItem("input");
		
		// Shifting left by 9 gives 3 << 9 = 1536 = "0600". %04X only pads, so values of 128 or
		// more yield five or more digits.
		return String.format(Locale.ENGLISH, "%04X", itemBaudrateValue.getValue()<<9);
	}

}
