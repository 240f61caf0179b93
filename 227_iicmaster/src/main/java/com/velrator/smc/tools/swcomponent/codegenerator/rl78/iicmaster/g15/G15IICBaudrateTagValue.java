/*
 * Formats the transfer rate entered on the allocatable's "transferRate" option as an uppercase hex
 * register value for a code tag, shifting it left by nine bits first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G15IICBaudrateTagValue extends AbstractTagValueCalculator{

public String getValue(){
		
		final IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		final IOption optBaudrateValue =source.getOption("transferRate");
		final IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue.getItem("input");		
		String strReturn;
		// %04X only pads to at least four digits: an input of 3 gives 3<<9 = 1536, which prints as
		// "0600", while any input from 128 up prints five or more digits.
		strReturn = String.format(Locale.ENGLISH,"%04X",itemBaudrateValue.getValue()<<9);
		return strReturn;
	}

}
