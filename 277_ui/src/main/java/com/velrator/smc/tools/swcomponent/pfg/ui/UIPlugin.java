/*
 * Static helpers that pass resource lookups and exception logging to PFGPlugin, tagged with this
 * bundle's PLUGIN_ID.
 */
package com.velrator.smc.tools.swcomponent.pfg.ui;

import com.velrator.smc.tools.swcomponent.pfg.PFGPlugin;

import java.net.URL;

@SuppressWarnings("restriction")
public class UIPlugin
{
    /**
     * Also used as the bundle id when icon paths are resolved for the configuration tree.
     */
    public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.pfg.ui";

    public static URL getEntry(String path)
    {
        return PFGPlugin.getEntry(PLUGIN_ID, path);
    }

    public static void logException(Exception exception)
    {
        PFGPlugin.logException(PLUGIN_ID, exception);

    }
}
