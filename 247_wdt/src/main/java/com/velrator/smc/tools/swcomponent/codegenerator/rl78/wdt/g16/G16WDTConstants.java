/*
 * Holds the binding ID string that G16WDT returns from getBindingId.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.g16;

public class G16WDTConstants {
	public static final String G16BINGDING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.g16";
}
