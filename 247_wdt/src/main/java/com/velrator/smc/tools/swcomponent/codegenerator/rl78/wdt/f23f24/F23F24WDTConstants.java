/*
 * Holds the binding id string used by F23F24WDT.getBindingId.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.f23f24;

public class F23F24WDTConstants
{
    public static final String F23F24BINGDING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.f23f24";
}
