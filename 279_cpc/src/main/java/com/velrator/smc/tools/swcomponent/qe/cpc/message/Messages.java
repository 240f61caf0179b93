/*
 * Binds localized message text to the public static String fields through Eclipse's NLS mechanism.
 * When the class loads, the static initializer reads the properties bundle named by BUNDLE_NAME
 * and assigns each entry to the field whose name equals its key. The field names are therefore the
 * lookup keys and must match the bundle keys exactly, including case. After loading, callers read
 * the fields directly as dialog titles, filter texts or error texts, and no Messages object is
 * ever created because the constructor is private.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.message;

import org.eclipse.osgi.util.NLS;

/**
 * Extends NLS only to use its static initializeMessages. The fields are filled by reflection, so
 * they must stay public, static and non-final for the assignment to reach them.
 */
public class Messages extends NLS {
	/**
	 * Base name in dotted form; NLS turns it into a messages.properties file inside this package
	 * and also looks for locale-specific variants of that file for the current locale.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.qe.cpc.message.messages"; //$NON-NLS-1$

    /** DIALOG */
    public static String dialogAddCharacteristic;

    /** DIALOG */
    public static String dialogAddDescriptor;

    /** DIALOG */
    public static String dialogAddProfile;

    /** DIALOG */
    public static String dialogAddService;

    /** DIALOG */
    public static String dialogFileSelectExportService;

    /** DIALOG */
    public static String dialogFileSelectFilterExtensionsJson;

    /** DIALOG */
    public static String dialogFileSelectFilterNameJson;

    /** DIALOG */
    public static String dialogFileSelectImoprtService;

    /** DIALOG */
    public static String dialogMessage;

    /** E_QE002_0001 */
    public static String E_QE002_0001;

    /** E_QE002_0002 */
    public static String E_QE002_0002;

    /** E_QE002_0003 */
    public static String E_QE002_0003;

    /** E_QE002_0004 */
    public static String E_QE002_0004;

    /** E_QE002_0005 */
    public static String E_QE002_0005;

    /** E_QE002_0006 */
    public static String E_QE002_0006;

    /** E_QE002_0007 */
    public static String E_QE002_0007;

    /** E_QE002_0008 */
    public static String E_QE002_0008;

    /** E_QE002_0009 */
    public static String E_QE002_0009;

    /** E_QE002_0010 */
    public static String E_QE002_0010;

    /** E_QE002_0011 */
    public static String E_QE002_0011;

    /** E_QE002_0012 */
    public static String E_QE002_0012;

    /** E_QE002_0014 */
    public static String E_QE002_0014;

    /** E_QE002_0015 */
    public static String E_QE002_0015;

    /** E_QE002_0016 */
    public static String E_QE002_0016;

    /** E_QE002_0017 */
    public static String E_QE002_0017;

    /** E_QE002_0018 */
    public static String E_QE002_0018;

    /** E_QE002_0019 */
    public static String E_QE002_0019;

    /** E_QE002_0020 */
    public static String E_QE002_0020;

    /** E_QE002_0021 */
    public static String E_QE002_0021;

    /** E_QE002_0022 */
    public static String E_QE002_0022;

    /** E_QE002_0023 */
    public static String E_QE002_0023;

    /** E_QE002_0024 */
    public static String E_QE002_0024;

    /** E_QE002_0025 */
    public static String E_QE002_0025;

    /** E_QE002_0026 */
    public static String E_QE002_0026;

    /** E_QE002_0027 */
    public static String E_QE002_0027;

    /** E_QE002_0028 */
    public static String E_QE002_0028;

    /** E_QE002_0029 */
    public static String E_QE002_0029;

    /** E_QE002_0030 */
    public static String E_QE002_0030;

    /** E_QE002_0031 */
    public static String E_QE002_0031;

    /** E_QE002_0032 */
    public static String E_QE002_0032;

    /** E_QE002_0033 */
    public static String E_QE002_0033;

    /** E_QE002_0034 */
    public static String E_QE002_0034;

    /** E_QE002_0035 */
    public static String E_QE002_0035;

    /** E_QE002_0036 */
    public static String E_QE002_0036;

    /** E_QE002_0037 */
    public static String E_QE002_0037;

    /** E_QE002_0038 */
    public static String E_QE002_0038;

    /** E_QE002_0039 */
    public static String E_QE002_0039;

    /** E_QE002_0040 */
    public static String E_QE002_0040;

    /** E_QE002_0041 */
    public static String E_QE002_0041;

    /** E_QE002_0042 */
    public static String E_QE002_0042;

    /** E_QE002_0043 */
    public static String E_QE002_0043;

    /** E_QE002_0044 */
    public static String E_QE002_0044;

    /** E_QE002_0045 */
    public static String E_QE002_0045;

    /** E_QE002_0046 */
    public static String E_QE002_0046;

    /** E_QE002_0047 */
    public static String E_QE002_0047;

    /** E_QE002_0048 */
    public static String E_QE002_0048;

    /** E_QE002_0049 */
    public static String E_QE002_0049;

    /** E_QE002_0050 */
    public static String E_QE002_0050;

    /** E_QE002_0051 */
    public static String E_QE002_0051;

    /** E_QE002_0052 */
    public static String E_QE002_0052;

    /** E_QE002_0053 */
    public static String E_QE002_0053;

    /** E_QE002_0054 */
    public static String E_QE002_0054;

    /** E_QE002_0055 */
    public static String E_QE002_0055;

    /** E_QE002_0056 */
    public static String E_QE002_0056;

    /** E_QE002_0057 */
    public static String E_QE002_0057;

    /** E_QE002_0058 */
    public static String E_QE002_0058;

    /** E_QE002_0059 */
    public static String E_QE002_0059;

    /** E_QE002_0060 */
    public static String E_QE002_0060;

    /** E_QE002_0061 */
    public static String E_QE002_0061;

    /** E_QE002_0062 */
    public static String E_QE002_0062;

    /** E_QE002_0063 */
    public static String E_QE002_0063;

    /** E_QE002_0064 */
    public static String E_QE002_0064;

	static {
        // Runs once on first use of the class, before any field can be read. A field whose key is
        // absent from the bundle receives a missing-message text from NLS rather than staying
        // null, and a bundle key with no matching field is not assigned anywhere.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Instantiates a new messages.
     */
    private Messages() {
    }
}
