/*
 * Produces a tag's text from the IntervalValue item of the owning allocatable's options, written
 * as uppercase hexadecimal padded to at least four digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * CDR 16bit Tagの値を計算する
 */
public	class	CDR16BitTagValueCalculator   extends AbstractTagValueCalculator
{
	/**
	 * Get the Value
	 */
	public String getValue() {
		IAllocatableOptionSource source		=	getTag().getPeers().getAllocatalbe().
														getAdapter(IAllocatableOptionSource.class);
		IOption				optIntervalValue	=	 source.getOption(IP2Constants.OPTION_INTERVALVALUE);
		IDynamicItem	itemIntervalValue	=	(IDynamicItem) optIntervalValue.getItem(IP2Constants.ITEM_INTERVALVALUE);

		// Four-digit hexadecimal value
		return	String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemIntervalValue.getValue()));
	}

}
