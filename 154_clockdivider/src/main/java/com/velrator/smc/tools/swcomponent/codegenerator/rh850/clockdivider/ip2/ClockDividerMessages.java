/*
 * Holds the localized UI strings for the clock divider editor, loaded through the Eclipse NLS
 * mechanism. A static initializer passes the bundle base name and this class to
 * NLS.initializeMessages, which assigns each public static String field the properties value whose
 * key equals the field name. Because any access to a field first initializes the class, callers
 * always see the loaded values. A field with no matching key receives an NLS missing-message
 * placeholder instead of failing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ip2;

import org.eclipse.osgi.util.NLS;

public class ClockDividerMessages extends NLS {
    /**
     * Base name of the properties bundle in this package; moving or renaming the messages file
     * means changing this string.
     */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ip2.messages"; //$NON-NLS-1$

    /**
     * Private so the class is used only through its static fields.
     */
    private ClockDividerMessages() {
    }
    /**
     * Fields must stay public, static and non-final so NLS can assign them reflectively; renaming
     * one also means renaming its key in the bundle.
     */
    public static String textgrpPres;
    public static String textlblOperation;
    public static String textcmbClock0;
    public static String textcmbClock1;
    public static String textcmbClock2;
    public static String textcmbClock3;
    public static String textlblCK;
    /**
     * Sixteen combo entries whose name suffixes run from 0 to 15.
     */
    public static String textcmbCk0;
    public static String textcmbCk1;
    public static String textcmbCk2;
    public static String textcmbCk3;
    public static String textcmbCk4;
    public static String textcmbCk5;
    public static String textcmbCk6;
    public static String textcmbCk7;
    public static String textcmbCk8;
    public static String textcmbCk9;
    public static String textcmbCk10;
    public static String textcmbCk11;
    public static String textcmbCk12;
    public static String textcmbCk13;
    public static String textcmbCk14;
    public static String textcmbCk15;
    public static String textlblbaud;
    public static String textlblActual;
    public static String textlblPriority0;
    public static String textlblPriority1;
    public static String textlblPriority2;
    public static String textlblPriority3;
    public static String textlblPriority4;
    public static String textlblPriority5;
    public static String textlblPriority6;
    public static String textlblPriority7;
    public static String textlblPriority8;
    public static String textlblPriority9;
    public static String textlblPriority10;
    public static String textlblPriority11;
    public static String textlblPriority12;
    public static String textlblPriority13;
    public static String textlblPriority14;
    public static String textlblPriority15;
    public static String textgrpinput;
    public static String textlblReplaceinput1;
    public static String textlblPriority;
    public static String lowLevel;
    public static String highLevel;
    public static String textgrpInputint;
    public static String textlblsel;
    public static String textlblIntervaltime;
    public static String textgrpInterrupt;
    public static String textchkEnable;
    /**
     * Together with textlblReplaceinput1 above, these give labels 1 to 8; the ck-suffixed set
     * below repeats the same numbering.
     */
    public static String textlblReplaceinput2;
    public static String textlblReplaceinput3;
    public static String textlblReplaceinput4;
    public static String textlblReplaceinput5;
    public static String textlblReplaceinput6;
    public static String textlblReplaceinput7;
    public static String textlblReplaceinput8;
    public static String textlblReplaceinput1ck;
    public static String textlblReplaceinput2ck;
    public static String textlblReplaceinput3ck;
    public static String textlblReplaceinput4ck;
    public static String textlblReplaceinput5ck;
    public static String textlblReplaceinput6ck;
    public static String textlblReplaceinput7ck;
    public static String textlblReplaceinput8ck;
    //clkd
    public static String textgrpdividsetting;
    public static String textlblBActual;
    //countus sel
    public static String textgroupnoise;
    public static String textckedne;
    public static String textlblscf;
    public static String textlblnumos;
    public static String textlblInputType;
    public static String textlblInputSource;
    public static String textNoMonitoredOutput;
    public static String textlblInterruptNumber;
    //count usced
    public static String textlblInputSourceGrp1;
    public static String textlblInputSourceGrp2;
    public static String textlblInputSourceGrp3;
    public static String textlblInputSourceGrp4;
    public static String textlblInputSourceGrp5;
    public static String textlblActualinput;
    /**
     * Fields whose names start with item rather than text load the same way, since the field name
     * alone decides the key.
     */
    public static String itemPortRSENT0RX;
    public static String itemINTRSENT0RI;
    public static String textlbTaud2;
    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, ClockDividerMessages.class);
    }
    
}
