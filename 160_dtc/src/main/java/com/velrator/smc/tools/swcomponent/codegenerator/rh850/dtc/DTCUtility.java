/*
 * Static helpers for the DTC code generator plug-in. They format numbers as zero-padded uppercase
 * hex literals, find the plug-in's OSGi bundle by DTCPLUGIN_ID, open bundle resources as buffered
 * streams, log exceptions to the platform log, and look up the platform of an allocatable's
 * project through the platform service. getInputStream and logException both go through getBundle,
 * so every resource read and log entry is tied to this one bundle ID.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

/**
 * The Class DTCUtility.
 */
public class DTCUtility {

	/** The Constant DTCPLUGIN_ID. */
	public static final String DTCPLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc";

	/**
	 * Instantiates a new dTC utility.
	 */
	private DTCUtility() {
	}

	/**
	 * Pads the uppercase hex digits with zeros up to length, then prefixes "0x". For example,
	 * value 26 with length 4 gives "1A", two zeros, and "0x001A". A value wider than length is
	 * never cut: 0x12345 with length 4 gives "0x12345". A negative value prints as its full
	 * 16-digit two's complement.
	 */
	public static String toHexStr(long value, int length) {

		StringBuilder hexStr = new StringBuilder("0x");
		String valueHex = Long.toHexString(value).toUpperCase(Locale.ENGLISH);
		for (int index = 0; index < (length - valueHex.length()); index++) {
			hexStr.append("0");
		}
		hexStr.append(valueHex);
		return hexStr.toString();
	}

	/**
	 * Gets the bundle.
	 * 
	 * @return the bundle
	 */
	public static Bundle getBundle() {
		return Platform.getBundle(DTCPLUGIN_ID);
	}

	/**
	 * Gets the input stream.
	 * 
	 * @param path
	 *            the path
	 * 
	 * @return the input stream
	 */
	public static InputStream getInputStream(String path) {

		try {
			// getEntry resolves the path inside this plug-in's bundle. An IOException while
			// opening it is logged, and the method returns null, so callers must check for null.
			return new BufferedInputStream(getBundle().getEntry(path)
					.openStream());
		} catch (IOException e) {
			logException(e);
			return null;
		}
	}

	/**
	 * Log exception.
	 * 
	 * @param e
	 *            the exception.
	 */
	public static void logException(Exception e) {
		// Logs at ERROR level under the plug-in ID, with the exception message as the text and the
		// exception attached for its stack trace.
		Platform.getLog(getBundle()).log(
				new Status(Status.ERROR, DTCPLUGIN_ID, e.getMessage(), e));
	}

	public static IPlatform getPlatform(final Allocatable allocatable) {

		// The anonymous ServiceReader supplies operation. operation gets the project from the
		// allocatable's allocator context, asks the service for that project's entry, and returns
		// the entry's platform.
		ServiceReader<IPlatformService, IPlatform> platFormReader = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {

			@Override
			protected IPlatform operation(IPlatformService service) {
				ISMCProject smcProject = allocatable.getAllocator()
						.getContext().getProject();
				IPlatformServiceEntry platformServiceEntry = service
						.getServiceEntry(smcProject);
				return platformServiceEntry.getPlatform();
			}
		};
		// run drives the reader, and its result is returned unchanged.
		return platFormReader.run();
	}
}
