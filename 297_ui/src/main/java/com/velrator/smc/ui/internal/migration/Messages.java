/*
 * Loads the localized texts the migration report shows from the messages bundle into the static
 * string fields when the class is first used.
 */
package com.velrator.smc.ui.internal.migration;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
    private static final String BUNDLE_NAME = "com.velrator.smc.ui.internal.migration.messages"; //$NON-NLS-1$

    public static String MigrationReport_0;


    public static String MigrationReport_1;


    public static String MigrationReport_3;

    static
    {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages()
    {
    }
}
