/*
 * Always returns the fixed text "3", which equals the last chip index that C1MCSIH creates (0 to
 * 3).
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class C1MChipMaxNumberTagValueCalculator extends AbstractTagValueCalculator {
	public String getValue()
	{
		String chipNumber = "3";
		return chipNumber; 
	}

}
