package com.velrator.smc.tools.swcomponent.pfg;

import java.io.IOException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.variables.IDynamicVariable;
import org.eclipse.core.variables.IStringVariableManager;
import org.eclipse.core.variables.VariablesPlugin;
import org.osgi.framework.Bundle;

/**
 * Static helpers for bundle access, logging and install locations of the plug-in.
 *
 */
public class PFGPlugin {

    public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.pfg"; //$NON-NLS-1$

    /**
     * Name of the dynamic variable that gives the current support area location.
     */
    private static final String VARIABLE_SUPPORT_AREA_LOC = "support_area_loc";

    /**
     * A pattern applied to the last segment of the path obtained by the
     * VARIABLE_SUPPORT_AREA_LOC variable in order to get the plugin/platform id.
     */
    private static final Pattern SUPPORT_AREA_PATH_PATTERN = Pattern.compile("^(.+)_\\d+$");

    /** The suffix appended to the download area directory. */
    private static final String DOWNLOAD_AREA_PATH_SUFFIX = "_download";

    /** Default id unless otherwise supplied. */
    private static final String DOWNLOAD_AREA_DEFAULT_ID = "com.velrator.tools";

    /**
     * The constructor.
     */
    private PFGPlugin() {
    }

    public static URL getEntry(String path) {
        return getEntry(PLUGIN_ID, path);
    }

    public static void logException(Exception ex) {
        logException(PFGPlugin.PLUGIN_ID, ex);
    }

    public static URL getEntry(String plguinId, String path) {
        Bundle bundle = Platform.getBundle(plguinId);
        return bundle.getEntry(path);
    }

    public static void logException(String pluginId, Throwable t) {
        ILog log = Platform.getLog(Platform.getBundle(pluginId));
        // Logging is skipped when no log is available.
        if (log != null) {
            // The status message comes from t.getMessage(), which may be null; the throwable is
            // still attached.
            log.log(new Status(IStatus.ERROR, pluginId, t.getMessage(), t));
        }
    }

    public static void logExceptionWithMessage(Exception t, String message) {
        ILog log = Platform.getLog(Platform.getBundle(PFGPlugin.PLUGIN_ID));
        log.log(new Status(IStatus.ERROR, PFGPlugin.PLUGIN_ID, message, t));
    }

    public static String getPluginLocation() {
        Bundle bundle = Platform.getBundle(PLUGIN_ID);
        return bundle.getLocation();
    }

    public static String getBundlePath(String subpath) {
        String fullPath = null;
        Bundle bundle = Platform.getBundle(PLUGIN_ID);
        try {
            if (bundle != null) {
                URL url = bundle.getEntry(subpath);
                if (url != null) {
                    URL locatedURL = null;
                    // toFileURL yields a file: URL, which lets the path be used on the local file
                    // system.
                    locatedURL = FileLocator.toFileURL(url);
                    fullPath = new Path(locatedURL.getPath()).toOSString();
                }
            }
        } catch (IOException e) {
            PFGPlugin.logException(PFGPlugin.PLUGIN_ID, e);
        }
        // Null when the bundle or the entry does not exist, or when an IOException was logged.
        return fullPath;
    }

    private static IPath getPlatformPath() {
        URL platformInstallationURL = Platform.getInstallLocation().getURL();
        String platformInstallationPath = platformInstallationURL.getPath();
        IPath newInstallationPath = new Path(platformInstallationPath);
        return newInstallationPath;
    }

    private static IPath getInstallationPath() {
        IPath newInstallationPath = getPlatformPath();
        // The installation directory is taken as the parent of the platform install location.
        IPath installationDirectory = newInstallationPath.removeLastSegments(1);
        return installationDirectory;
    }

    private static IPath getSupportAreaPath() {
        try {
            IStringVariableManager variableManager = VariablesPlugin.getDefault().getStringVariableManager();
            IDynamicVariable supportAreaLocation = variableManager.getDynamicVariable(VARIABLE_SUPPORT_AREA_LOC);
            // The dynamic variable is resolved with a null argument.
            String location = supportAreaLocation.getValue(null);
            return new Path(location);
        } catch (CoreException ex) {
            // If there is a problem we won't be able to determine the support area location.
            logExceptionWithMessage(ex, "Error getting support area location");
        }
        // Reached only after a CoreException, which has already been logged; getDownloadAreaPath
        // then returns null.
        return null;
    }

    /**
     * Get the download area location.
     *
     * If the support area lies inside the installation directory, the installation directory is returned.
     * Otherwise the id taken from the last segment of the support area path (or a default id) with
     * "_download" appended names a sibling directory of the support area.
     *
     * @return A path representing the download area location, or null if the support area is unknown.
     */
    public static IPath getDownloadAreaPath() {
        IPath supportAreaPath = getSupportAreaPath();
        if (supportAreaPath != null) {
            IPath install_base = getInstallationPath();
            // isPrefixOf compares whole segments, so a support area anywhere under the
            // installation directory maps to the installation directory itself.
            if (install_base.isPrefixOf(supportAreaPath)) {
                // The support area is inside the installation directory.
                return install_base;
            }
            // The greedy group keeps everything before the last "_digits" suffix, e.g. "a_1_23"
            // gives "a_1"; a segment without that suffix falls back to DOWNLOAD_AREA_DEFAULT_ID.
            Matcher supportAreaPathMatcher = SUPPORT_AREA_PATH_PATTERN.matcher(supportAreaPath.lastSegment());
            String downloadAreaId = (supportAreaPathMatcher.matches()) ? supportAreaPathMatcher.group(1) : DOWNLOAD_AREA_DEFAULT_ID;
            // The download area is a sibling of the support area, e.g. ".../x/foo_12" becomes
            // ".../x/foo_download" and ".../x/foo" becomes ".../x/com.velrator.tools_download".
            return supportAreaPath.removeLastSegments(1).append(downloadAreaId + DOWNLOAD_AREA_PATH_SUFFIX);
        }
        return null;
    }

}
