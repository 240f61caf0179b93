/*
 * Exposes localized strings as public static fields that the Eclipse NLS class fills by name from
 * a properties bundle. The attribute classes use these fields both as the choices offered and as
 * derived results, so each field's text is the value that gets compared and returned.
 */
package com.velrator.smc.tools.mmu.attributes.rza.core;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.mmu.attributes.rza.core.messages"; //$NON-NLS-1$
	public static String mmuUnused;

	public static String mmuStronglyOrdered1;
	public static String mmuStronglyOrdered2;
	public static String mmuStronglyOrdered3;

	public static String mmuDevice1;
	public static String mmuDevice2;
	public static String mmuNormal1;
	public static String mmuNormal2;
	public static String mmuNormal3;
	public static String mmuNormal4;
	public static String mmuNormal5;
	public static String mmuNormal6;
	public static String mmuNormal7;
	public static String mmuNormal8;
	public static String mmuReserved;
	public static String mmuAP;
	public static String mmuMemory;
	public static String mmuNS;
	public static String mmuXN;
	public static String mmuAttributes;

	public static String mmuAccessInhibit;
	public static String mmuReadWrite;
	public static String mmuExecutable;
	public static String mmuExecute;
	public static String mmuSecure;
	public static String mmuNonSecure;
	public static String mmuStronglyOrdered;
	public static String mmuShareableDevice;
	public static String mmuWrite1;
	public static String mmuWrite2;
		public static String mmuNonCacheable;
	public static String mmuNonCacheableandWrite;

	static {
		// Runs once when the class loads and assigns each field from the bundle key of the same
		// name, so the fields hold no text before this.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private because the class only holds static fields.
	 */
	private Messages() {
	}
}
