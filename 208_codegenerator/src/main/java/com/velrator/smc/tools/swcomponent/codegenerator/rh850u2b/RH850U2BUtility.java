package com.velrator.smc.tools.swcomponent.codegenerator.rh850u2b;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;
import org.osgi.framework.Version;

public class RH850U2BUtility {

	/**
	 * Same literal as getPluginid(); keep the two identical, since bundle lookups and log entries
	 * use getPluginid().
	 */
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850u2b"; //$NON-NLS-1$

	private RH850U2BUtility() {
	}

	/**
	 * Returns the bundle of this plugin
	 *
	 * @return
	 */
	public static Bundle getBundle() {
		// Platform.getBundle returns null when no such bundle is installed, so getEntry and
		// getVersion here would throw NullPointerException.
		return Platform.getBundle(getPluginid());
	}

	/**
	 * log
	 *
	 * @param ex
	 * @param errormessage
	 */
	public static void logException(final Exception ex, final String errormessage) {
		Platform.getLog(RH850U2BUtility.class).log(new Status(IStatus.ERROR, getPluginid(), errormessage, ex));
	}

	/**
	 * Returns this pulgin id
	 *
	 * @return
	 */
	public static String getPluginid() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850u2b"; //$NON-NLS-1$
	}

	/**
	 * Get Plugin's entry
	 *
	 * @param path
	 * @return
	 */
	public static URL getEntry(final String path) {
		return RH850U2BUtility.getBundle().getEntry(path);
	}

	/**
	 * get the URL of your plugin's resources
	 *
	 * @param pluginId
	 * @param path
	 * @return
	 */
	public static URL getEntry(final String pluginId, final String path) {
		return Platform.getBundle(pluginId).getEntry(path);
	}

	/**
	 * get the inputstream
	 *
	 * @param pluginId
	 * @param path
	 * @return
	 */
	public static InputStream getInputStream(final String pluginId, final String path) {
		try {
			// Returns null after logging an IOException, so callers must check for null. The
			// caller owns the stream and must close it.
			return new BufferedInputStream(RH850U2BUtility.getEntry(pluginId, path).openStream());
		} catch (final IOException e) {
			RH850U2BUtility.logException(e, "Error occured when opening stream"); //$NON-NLS-1$
		}
		return null;
	}

	/**
	 * get the version number for this bundle Major.Minor.Micro
	 *
	 * @return
	 */
	public static String getVersion() {
		final Bundle bundle = RH850U2BUtility.getBundle();
		final Version version = bundle.getVersion();
		final int major = version.getMajor();
		final int minor = version.getMinor();
		final int micro = version.getMicro();
		// Drops the qualifier; e.g. version 1.2.3.qualifier gives "1.2.3".
		return String.format("%d.%d.%d", major, minor, micro); //$NON-NLS-1$
	}
}
