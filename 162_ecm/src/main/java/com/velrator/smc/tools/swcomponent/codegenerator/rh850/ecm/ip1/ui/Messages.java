/*
 * Holds localized strings as public static fields. When the class first loads, the static
 * initializer calls NLS.initializeMessages, which fills each field from the bundle key of the same
 * name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.ui;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    /**
     * Base name of the properties bundle that NLS loads. If the package or the messages file is
     * renamed, this string must change with it. The NON-NLS marker stops externalization tools
     * from flagging the literal.
     */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.ui.messages";//$NON-NLS-1$
    /**
     * NLS assigns values by field name, so each field must match a key in the bundle, and a rename
     * must be made in both places.
     */
    public static String addLink;
    public static String removeLink;
	public static String textConfig;
	public static String texttabPort;
	public static String textResource;
	public static String textmaskint;
    public static String textIntg;
    public static String textDCLS;
	public static String textInternalreset;
	public static String textErroroutput;
	public static String textErrortrigger;
    public static String textErrortrigger1;
    public static String textErrortrigger2;
    public static String textErrortrigger3;
	public static String textDelaytimerstart;
	public static String texttabEcm;
	public static String textgrpEps;
	public static String textgrpdts;
	public static String textgrperroro;
	public static String textgrperrort0;
	public static String textgrperrort1;
	public static String textgrperrort2;
	public static String textgrperrort3;
	public static String grpEcmOperatext;
	public static String textlblostm;
	public static String grpIntrruptSettingtext;
	public static String grpsourcetext;
	public static String textlblActualvalue;
	public static String AbstractECMComposite_grpErrorinNoiseFilter_text;
	public static String textefint;
	public static String lengthMessage;
	
    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private, so the class is used only through its static fields.
     */
    private Messages() {
    }
}
