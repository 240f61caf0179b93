/*
 * Holds the localized texts for the one-pulse output settings UI as public static fields. Eclipse
 * NLS fills them once from a properties bundle when the class is first loaded, and callers then
 * read them directly, e.g. Messages.textlblPriority.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.ip2;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
    /**
     * Base name of the properties bundle in this package; NLS resolves it with locale suffixes and
     * fills each field below from the key that matches the field's name exactly.
     */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.ip2.messages"; //$NON-NLS-1$
    /**
     * Fields must stay public, static and non-final so NLS can assign them reflectively; renaming
     * a field without renaming its key leaves it holding NLS's missing-message text instead of the
     * intended label.
     */
    public static String textgrpPres;
    public static String textlblCK;
    public static String textlblbaud;
    public static String textlblActual;
    public static String textgrpInputint;
    public static String textlblOperation;
    public static String textlblIntervaltime;
    public static String textlblInputedge;
    public static String textchkGINT;
    public static String textgrpInterrupt;
    public static String textchkEnable;
    public static String textlblPriority;
    /**
     * Sixteen numbered entries, textcmbCk0 through textcmbCk15, each filled from its own key.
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
    public static String textcmbClock;
    public static String textcmbITms;
    public static String textcmbITus;
    public static String textcmbITns;
    public static String textcmbIefe;
    public static String textcmbIere;
    public static String textcmbIebe;
    /**
     * Sixteen numbered entries, textlblPriority0 through textlblPriority15.
     */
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
    public static String textlblCBinput;
    public static String textlbltauj;
    public static String textlblPort;
    public static String textlblrtc;
    public static String textlbltaujout;
    public static String textlblActualvalue;
    public static String textgrpinput;
    public static String textlblsel;
    public static String textlblReplaceinput;
    public static String outputsettinggrouptext;
    public static String lbloutputtext;
    public static String combooutputleveltext;
    public static String combooutputlevellowtext;
    public static String textgroupnoise;
    public static String textckedne;
    public static String textlblscf;
    public static String textlblnumos;
    public static String textlblInputType;
    public static String textlblInputSource;
    public static String textlblInterruptNumber;
    public static String textlblInputSourceGrp1;
    public static String textlblInputSourceGrp2;
    public static String textlblInputSourceGrp3;
    public static String textlblInputSourceGrp4;
    public static String textlblInputSourceGrp5;
    public static String textlblActualinput;
    public static String itemPortRSENT0RX;
    public static String itemINTRSENT0RI;    
    public static String textlbTaud2;
    /**
     * Runs once at class load, before any field is read through this class, so no caller sees a
     * field that has not been filled.
     */
    static
    {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private so the class is never instantiated; all access goes through the static fields.
     */
    private Messages()
    {
    }
}
