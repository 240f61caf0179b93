/*
 * Binding IDs for the TAUD and TAUJ interval timers, each the plug-in ID plus its own suffix; the
 * private constructor throws, so the class only serves constants.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.IntervaltimerPlugin;

public class C1MIntervaltimerConstants 
{
    private C1MIntervaltimerConstants()
    {
        throw new IllegalAccessError("Utility class");
    }
    
    public static final String TAUDBINDINGID = IntervaltimerPlugin.PLUGIN_ID + ".c1m.taud.ip2";

    public static final String TAUJBINDINGID = IntervaltimerPlugin.PLUGIN_ID + ".c1m.tauj.ip2";
}
