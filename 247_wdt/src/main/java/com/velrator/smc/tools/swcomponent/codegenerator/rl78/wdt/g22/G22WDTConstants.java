/*
 * Holds the G22 binding id that G22WDT.getBindingId returns.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.g22;

public class G22WDTConstants {
	public static final String G22BINGDING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.g22";
}
