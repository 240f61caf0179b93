/*
 * Produces the text of a generated-code tag from the count stored under "icbrlval". It finds the
 * bitrate calculator of the same allocatable through the tag's peers, via the Bitrate option and
 * its FreeValue item, and prints that count as eight uppercase hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;
import java.util.Map;

public class BaudRIICnBRLValueTag extends AbstractTagValueCalculator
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
		
		// The map holds the last computed count and is not recalculated here. A count of 11 gives
		// "0000000B", and after a rejected entry the calculator stores 0, which gives "00000000";
		// Locale.ENGLISH keeps the digits ASCII.
		return String.format(Locale.ENGLISH, "%08X", regvalue.get("icbrlval"));
	}
}
