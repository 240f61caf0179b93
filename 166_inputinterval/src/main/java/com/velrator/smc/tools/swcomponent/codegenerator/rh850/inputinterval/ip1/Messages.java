/*
 * Loads the text of this ip1 package from the bundle named by BUNDLE_NAME into static String
 * fields, once, on first use of the class. Callers read a field such as Messages.textlblCK
 * directly, with no lookup method and no instance. The ip2 package has a class of the same simple
 * name, so an import decides which bundle a caller reads.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip1;

import org.eclipse.osgi.util.NLS;

/**
 * NLS fills each public static String field from the messages bundle when the class loads; the
 * field name is the bundle key.
 */
public class Messages extends NLS {
    /**
     * The dotted name resolves to a messages.properties file in this package on the class path,
     * with locale-suffixed variants chosen by the current locale. Moving the file or the class
     * means changing this string.
     */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip1.messages"; //$NON-NLS-1$

    /**
     * Each field must stay public, static and non-final so NLS can assign it by reflection. A
     * field renamed without its key gets NLS's missing-message text instead of a translation.
     */
    public static String lengthMessage;
    public static String textchkEnable;
    public static String textchkGINT;
    public static String textcmbCk0;
    public static String textcmbCk1;
    /**
     * The fields are in string order, so Ck10 to Ck15 sort before Ck2. The order has no effect on
     * loading.
     */
    public static String textcmbCk10;
    public static String textcmbCk11;
    public static String textcmbCk12;
    public static String textcmbCk13;
    public static String textcmbCk14;
    public static String textcmbCk15;
    public static String textcmbCk2;
    public static String textcmbCk3;
    public static String textcmbCk4;
    public static String textcmbCk5;
    public static String textcmbCk6;
    public static String textcmbCk7;
    public static String textcmbCk8;
    public static String textcmbCk9;
    public static String textcmbClock;
    public static String textcmbITms;
    public static String textcmbITns;
    public static String textcmbITus;
    public static String textcmbIebe;
    public static String textcmbIefe;
    public static String textcmbIere;
    public static String textgroupnoise;
    public static String textgrpInputint;
    public static String textgrpInterrupt;
    public static String textgrpPres;
    public static String textgrpinput;
    public static String textlblActual;
    public static String textlblActualvalue;
    public static String textlblCBinput;
    public static String textlblCK;
    public static String textlblInputedge;
    public static String textlblIntervaltime;
    public static String textlblOperation;
    public static String textlblPriority;
    public static String textlblPriority0;
    public static String textlblPriority1;
    public static String textlblPriority10;
    public static String textlblPriority11;
    public static String textlblPriority12;
    public static String textlblPriority13;
    public static String textlblPriority14;
    public static String textlblPriority15;
    public static String textlblPriority2;
    public static String textlblPriority3;
    public static String textlblPriority4;
    public static String textlblPriority5;
    public static String textlblPriority6;
    public static String textlblPriority7;
    public static String textlblPriority8;
    public static String textlblPriority9;
    public static String textlblbaud;
    public static String textlblnumos;
    public static String textlblrtc;
    public static String textlblscf;
    public static String textlbltauj;

    static {
        // Runs once when the class initializes, so the first read of any field triggers the bundle
        // load.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {
    }
}
