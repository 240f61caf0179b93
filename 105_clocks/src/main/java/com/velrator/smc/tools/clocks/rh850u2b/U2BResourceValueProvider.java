/*
 * Returns a fixed numeric value for each known resource item id through a single shared instance.
 */
package com.velrator.smc.tools.clocks.rh850u2b;

import com.velrator.smc.tools.clocks.output.IResourceValueProvider;

public class U2BResourceValueProvider
        implements
        IResourceValueProvider {

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static U2BResourceValueProvider getInstance() {
        if (provider == null)
            provider = new U2BResourceValueProvider();
        return provider;
    }

    private U2BResourceValueProvider() {
    }
    
    private static U2BResourceValueProvider provider;

    /**
     * Example: "mainOSCFrequency25" returns 25.0 and "CPUFrequency400" returns 400.0. Null and any
     * id not listed return 0.0, and the match is exact and case-sensitive.
     */
    @Override
    public double getResourceValue(String itemId) {
        if (itemId == null)
            return 0.0;
        switch (itemId) {
        case "mainOSCFrequency16":
            return 16.0;
        case "mainOSCFrequency20":
            return 20.0;
        case "mainOSCFrequency24":
            return 24.0;
        case "mainOSCFrequency25":
            return 25.0;
        case "mainOSCFrequency40":
            return 40.0;
        case "CPUFrequency240":
            return 240.0;
        case "CPUFrequency320":
            return 320.0;
        case "CPUFrequency400":
            return 400.0;
        default:
            return 0.0;
        }
    }
}
