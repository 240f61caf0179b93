/*
 * Produces a two-digit hex tag directly from the value of the "transferClock" option's "input"
 * item. The item must be an IDynamicItem for the cast to succeed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class F25IICABaudrateWlTagValue extends AbstractTagValueCalculator
{

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagValueCalculator#getValue()
	 */
	public String getValue()
	{
		IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().getAdapter( IAllocatableOptionSource.class );
		
		//Target clock tag
		IOption optBaudrateValue = source.getOption("transferClock");
		IDynamicItem itemBaudrateValue  = (IDynamicItem)optBaudrateValue.getItem("input");
		
		// Unlike the Wh tag, no calculator is involved; the raw item value is formatted, so 200
		// gives "C8".
		return String.format(Locale.ENGLISH, "%02X", itemBaudrateValue.getValue());
	}

}
