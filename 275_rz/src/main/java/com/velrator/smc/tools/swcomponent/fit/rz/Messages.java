/*
 * Holds localized UI strings: the static initializer has NLS fill each public static String field
 * from the messages properties bundle in this package, matched by field name.
 */
package com.velrator.smc.tools.swcomponent.fit.rz;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.fit.rz.messages"; //$NON-NLS-1$

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {
    }

    public static String CodeModified;
    public static String CodeModifiedID;

    public static String GenerateCode_Title;
    public static String GenerateCodeWithOldSource_Message;
    public static String DownMoreModule;

}
