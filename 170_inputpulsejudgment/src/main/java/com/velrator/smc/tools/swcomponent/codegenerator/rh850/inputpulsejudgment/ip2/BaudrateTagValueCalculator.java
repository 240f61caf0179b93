/*
 * Produces a tag's text from the Bauevalue item of the owning allocatable's options, written as
 * uppercase hexadecimal padded to at least two digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Baudrate Tagの値を計算する
 */
public	class	BaudrateTagValueCalculator   extends AbstractTagValueCalculator
{
	/**
	 * Gets the value.
	 * 
	 * @return the value
	 */
	public String getValue() {
		IAllocatableOptionSource source		=	getTag().getPeers().getAllocatalbe().
														getAdapter(IAllocatableOptionSource.class);
		IOption				optIntervalValue	=	 source.getOption(IP2Constants.OPTION_BAUEVALUE);
		IDynamicItem	itemIntervalValue	=	(IDynamicItem) optIntervalValue.getItem(IP2Constants.ITEM_BAUEVALUE);

		// Two-digit hexadecimal value
		return	String.format(Locale.ENGLISH, "%02X", Long.valueOf(itemIntervalValue.getValue()));
	}

}
