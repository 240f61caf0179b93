/*
 * Static helpers for the plug-in: look up its OSGi bundle through the Eclipse platform, log
 * exceptions to that bundle's log, resolve bundle entries to URLs, and render a frequency in hertz
 * as a short text with a unit.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock;

import java.math.RoundingMode;
import java.net.URL;
import java.text.NumberFormat;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

public class GTMClockUtility {
    private static final String PLUGINID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock";

    private GTMClockUtility() {
    }

    public static Bundle getBundle() {
        return Platform.getBundle(PLUGINID);
    }

    public static void logException(Exception ex) {
        Platform.getLog(getBundle())
                .log(new Status(Status.ERROR, PLUGINID, ex.getMessage(), ex));
    }

    public static URL getEntry(String pluginid, String file) {
        Bundle bundle = Platform.getBundle(pluginid);
        return bundle.getEntry(file);
    }

    public static URL getEntry(String file) {
        return getEntry(PLUGINID, file);
    }

    /**
     * Picks the largest unit the value reaches and keeps at most three decimals, rounding half up
     * with no grouping: 2500000 gives 2.5MHz, 1234.5678 gives 1.235kHz, and 999 gives 999Hz. The
     * decimal sign follows the default locale.
     */
    public static String doubleToStringForFrequency(Double frequency) {
        NumberFormat nf = NumberFormat.getInstance();
        nf.setRoundingMode(RoundingMode.HALF_UP);
        nf.setMaximumFractionDigits(3);
        nf.setGroupingUsed(false);
        if (frequency >= 1000000) {
            double newvalue = frequency / 1000000;
            return nf.format(newvalue) + "MHz";
        } else if (frequency >= 1000) {
            double newvalue = frequency / 1000;
            return nf.format(newvalue) + "kHz";
        } else {
            return nf.format(frequency) + "Hz";
        }
    }
}
