/*
 * Builds the clock-selection macro name for generated code. It reads the "cksval" entry from the
 * bitrate calculator attached to the Bitrate option's FreeValue item and appends that number to a
 * fixed prefix.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Map;

public class BaudRIICnMR1ValueTag extends AbstractTagValueCalculator
{

	@Override
	public String getValue()
	{
		IAllocatableOptionSource peer;
		peer = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		
		IOption optBaudrateValue = peer.getOption(IP1Constants.OPTION_BAUDRATEBVALUE0);
		IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue.getItem(IP1Constants.ITEM_BAUDRATEBVALUE0);
		IItemValueCalculator calc = itemBaudrateValue.getAdapter(IItemValueCalculator.class);
		
		BaudrateValueCalculator cal=(BaudrateValueCalculator)calc;
		Map<String, Integer> regvalue = cal.setRegisterValue();
		
		// The value comes straight from the calculator's shared map with no recalculation. With
		// the 0 stored when the calculator registers its triggers, the result is
		// "_RIIC_CLOCK_SELECTION_0".
		return "_RIIC_CLOCK_SELECTION_" + String.valueOf(regvalue.get("cksval")); 
	}

}
