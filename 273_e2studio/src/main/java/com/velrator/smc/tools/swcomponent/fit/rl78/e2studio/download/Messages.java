/*
 * Holds the download UI strings for this package. NLS fills the public static fields from the
 * messages bundle when the class loads. getString looks keys up by name in the same bundle and
 * falls back to a marked key.
 */
package com.velrator.smc.tools.swcomponent.fit.rl78.e2studio.download;

import com.velrator.smc.tools.swcomponent.fit.rl78.e2studio.BundleUtils;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.fit.rl78.e2studio.download.messages"; //$NON-NLS-1$
    public static String DownloadBinFilesWithProgress_Task;
    public static String DownloadBinFilesWithProgress_Extracting;
    public static String E2StudioInvalidCredentialInfo;
    public static String DownloadProvider_Label;
    static {
        // initialize messages
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * A separate ResourceBundle with the same base name, used only for lookups by key string.
     */
    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

    private Messages() {
    }

    public static String getString(String key) {
        try {
            return RESOURCE_BUNDLE.getString(key);
        } catch (MissingResourceException e) {
            BundleUtils.logException(e);
            // A missing key is logged and returned in marked form, so "Foo" yields "!Foo!" instead
            // of an exception.
            return '!' + key + '!';
        }
    }

}
