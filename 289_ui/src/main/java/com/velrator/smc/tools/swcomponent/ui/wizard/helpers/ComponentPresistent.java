/*
 * Holds two static view flags, show the latest version and hide deprecated components. Both start
 * true and are shared by every caller in the same class loader until reset, and the class cannot
 * be instantiated.
 */
package com.velrator.smc.tools.swcomponent.ui.wizard.helpers;

public class ComponentPresistent {

    private static boolean showLastestversion = true;
    private static boolean hideDeprecatedComponent = true;

    public static void setShowLastestVersion(boolean show) {
        showLastestversion = show;
    }

    public static boolean getShowLastestVersion() {
        return showLastestversion;
    }

    public static void setHideDeprecatedComponent(boolean hide) {
        hideDeprecatedComponent = hide;
    }

    public static boolean getHideDeprecatedComponent() {
        return hideDeprecatedComponent;
    }


    private ComponentPresistent () {
        // Nothing to do
    }
}
