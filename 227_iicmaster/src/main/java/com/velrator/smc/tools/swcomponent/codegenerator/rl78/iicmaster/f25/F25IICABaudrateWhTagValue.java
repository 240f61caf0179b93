/*
 * Produces a two-digit hex tag from the transfer clock setting. The "input" item of
 * "transferClock" is adapted to its item value calculator, and the register value from that
 * calculator is formatted, not the item's own value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.IICABaudrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class F25IICABaudrateWhTagValue extends AbstractTagValueCalculator
{

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagValueCalculator#getValue()
	 */
	public String getValue()
	{
		IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().getAdapter( IAllocatableOptionSource.class );
		
		//Target clock tag
		IOption optBaudrateValue = source.getOption("transferClock");
		IItem itemBaudrateValue  = optBaudrateValue.getItem("input");

		// The cast requires the item's calculator to be an IICABaudrateValueCalculator; any other
		// calculator type throws ClassCastException here.
		IICABaudrateValueCalculator calculator = (IICABaudrateValueCalculator)itemBaudrateValue.getAdapter(IItemValueCalculator.class);
		
		// Uses getRegisterDhValue; for a value of 7 the tag is "07".
		return String.format(Locale.ENGLISH, "%02X", calculator.getRegisterDhValue());
	}

}
