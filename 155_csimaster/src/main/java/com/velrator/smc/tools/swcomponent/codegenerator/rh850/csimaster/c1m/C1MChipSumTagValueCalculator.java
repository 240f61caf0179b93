/*
 * Always returns the fixed text "0F", whatever the tag or allocator.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class C1MChipSumTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue()
	{
		String chipSum = "0F";
		return chipSum; 
	}
}
