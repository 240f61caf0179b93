/*
 * Holds the binding id that G15WDT returns from getBindingId.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.g15;

public class G15WDTConstants {
    public static final String G15BINGDING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.g15";
}
