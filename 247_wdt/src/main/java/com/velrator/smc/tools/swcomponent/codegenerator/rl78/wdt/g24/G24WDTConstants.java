/*
 * Holds the G24 binding id, the same text G24WDT.getBindingId returns.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.g24;

public class G24WDTConstants
{
	public static final String G24BINGDING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.g24";
	
}
