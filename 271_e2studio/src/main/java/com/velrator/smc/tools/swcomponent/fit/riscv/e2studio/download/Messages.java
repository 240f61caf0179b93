/*
 * Fills the public static fields with localized strings through NLS when the class initializes,
 * and keeps a ResourceBundle of the same name for lookups by key.
 */
package com.velrator.smc.tools.swcomponent.fit.riscv.e2studio.download;

import com.velrator.smc.tools.swcomponent.fit.riscv.e2studio.BundleUtils;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    public static String DownloadBinFilesWithProgress_Task;
    public static String DownloadBinFilesWithProgress_Extracting;
    public static String E2StudioInvalidCredentialInfo;
    public static String DownloadProvider_Label;
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.fit.riscv.e2studio.download.messages"; //$NON-NLS-1$
    private static final ResourceBundle RESOURCE_BUNDLE;

    static {
        NLS.initializeMessages(Messages.BUNDLE_NAME, Messages.class);
        RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);
    }

    private Messages() {
    }

    /**
     * Returns the bundle value for the key; a missing key is logged and returned wrapped in
     * exclamation marks, so "Foo" yields "!Foo!" instead of an exception.
     */
    public static String getString(final String key) {
        try {
            return RESOURCE_BUNDLE.getString(key);
        } catch (final MissingResourceException e) {
            BundleUtils.logException((String) null, e);
            return '!' + key + '!';
        }
    }
}
