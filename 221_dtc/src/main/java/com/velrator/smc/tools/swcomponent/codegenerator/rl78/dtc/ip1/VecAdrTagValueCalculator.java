/*
 * Produces the value of this allocatable's own BaseValue item as at least six uppercase hex
 * digits, zero-padded on the left, with Locale.ENGLISH fixing the output format. For example, 1024
 * becomes "000400", and a value needing more than six digits is printed in full.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class VecAdrTagValueCalculator extends AbstractTagValueCalculator
{
	@Override
	public String getValue()
	{
		IAllocatableOptionSource option = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		
		IOption optBaseValue = option.getOption("BaseValue");
		
		IDynamicItem itemBaseValue = (IDynamicItem) optBaseValue.getItem("BaseValue");
	
		return String.format(Locale.ENGLISH,"%06X",Long.valueOf(itemBaseValue.getValue()));
				
			}

}
