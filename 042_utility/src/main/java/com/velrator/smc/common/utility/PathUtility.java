package com.velrator.smc.common.utility;

import java.io.IOException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.variables.IDynamicVariable;
import org.eclipse.core.variables.VariablesPlugin;
import org.osgi.framework.Bundle;

/**
 * Path Utility
 */
public class PathUtility {

	/** Name of the dynamic variable that gives the current support area location. */
	private static final String VARIABLE_SUPPORT_AREA_LOC = "support_area_loc"; //$NON-NLS-1$

	/** Applied to the last segment of the support area path to get the plugin/platform id. */
	private static final Pattern SUPPORT_AREA_PATH_PATTERN = Pattern.compile("^(.+)_\\d+$"); //$NON-NLS-1$

	/** The suffix appended to the download area directory. */
	private static final String DOWNLOAD_AREA_PATH_SUFFIX = "_download"; //$NON-NLS-1$

	/** Default id unless otherwise supplied. */
	private static final String DOWNLOAD_AREA_DEFAULT_ID = "com.velrator.tools"; //$NON-NLS-1$

	/**
	 * Constructor
	 */
	private PathUtility() {
		//do nothing
	}

	/**
	 * Get the file system path of an entry of a bundle
	 * 
	 * @param pluginId id of the bundle
	 * @param subpath path of the entry inside the bundle
	 * @return String native path of the entry, or null when the bundle or the entry does not exist
	 */
	public static String getBundlePath(String pluginId, String subpath) {
		String fullPath = null;
		Bundle bundle = Platform.getBundle(pluginId);
		try {
			if (bundle != null) {
				URL url = bundle.getEntry(subpath);
				if (url != null) {
					URL locatedURL = FileLocator.toFileURL(url);
					fullPath = new Path(locatedURL.getPath()).toOSString();
				}
			}
		} catch (IOException e) {
			Activator.logException(e);
		}
		return fullPath;
	}

	/**
	 * Get the installation directory: the parent of the platform install location
	 * 
	 * @return String the directory, ending with a separator
	 */
	public static String getInstallationDirectory() {
		return getInstallationPath().addTrailingSeparator().toOSString();
	}

	/**
	 * Get the download area directory.
	 * If the support area lies inside the installation directory, that is the installation directory.
	 * Otherwise it is the sibling "&lt;id&gt;_download" of the support area, where id is the last
	 * segment of the support area without its "_&lt;digits&gt;" suffix (or a default id).
	 * 
	 * @return String the directory, ending with '/', or null when the support area is unknown
	 */
	public static String getDownloadAreaDirectory() {
		IPath supportAreaPath = getSupportAreaPath();
		if (supportAreaPath == null) {
			return null;
		}
		IPath downloadAreaPath = getInstallationPath();
		if (!downloadAreaPath.isPrefixOf(supportAreaPath)) {
			Matcher supportAreaPathMatcher = SUPPORT_AREA_PATH_PATTERN.matcher(supportAreaPath.lastSegment());
			String downloadAreaId = supportAreaPathMatcher.matches() ? supportAreaPathMatcher.group(1)
					: DOWNLOAD_AREA_DEFAULT_ID;
			downloadAreaPath = supportAreaPath.removeLastSegments(1).append(downloadAreaId + DOWNLOAD_AREA_PATH_SUFFIX);
		}
		return downloadAreaPath.addTrailingSeparator().toPortableString();
	}

	private static IPath getInstallationPath() {
		IPath platformPath = new Path(Platform.getInstallLocation().getURL().getPath());
		return platformPath.removeLastSegments(1);
	}

	private static IPath getSupportAreaPath() {
		try {
			IDynamicVariable supportAreaLocation = VariablesPlugin.getDefault().getStringVariableManager()
					.getDynamicVariable(VARIABLE_SUPPORT_AREA_LOC);
			return new Path(supportAreaLocation.getValue(null));
		} catch (CoreException e) {
			Activator.logException(e);
		}
		return null;
	}

}
