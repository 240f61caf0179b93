/*
 * Holds the binding identifier that F22WDT returns from getBindingId.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.f22;

public class F22WDTConstants {
	public static final String BINGDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.f22";
}
