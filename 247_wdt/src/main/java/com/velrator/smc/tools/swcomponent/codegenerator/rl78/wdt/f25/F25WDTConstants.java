/*
 * Holds the binding id that F25WDT returns from getBindingId.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.f25;

public class F25WDTConstants {
	public final static String BINGDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.f25";
}
