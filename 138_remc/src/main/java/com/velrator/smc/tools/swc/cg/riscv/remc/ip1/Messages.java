/*
 * Holds the localized texts of the REMC pages as public static String fields. Eclipse NLS fills
 * these fields from a properties bundle once, when the class loads. Each field name must equal a
 * key in that bundle, because NLS matches the fields to keys by name.
 */
package com.velrator.smc.tools.swc.cg.riscv.remc.ip1;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    /**
     * Base name of the properties bundle. NLS picks the locale-specific variant of this name.
     */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swc.cg.riscv.remc.ip1.messages"; //$NON-NLS-1$

    private Messages() {
        // Do not instantiate
    }

    static {
        // Runs before any field is first read. NLS fills in a missing-message text for any field
        // whose key is absent from the bundle.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    public static String SnzMdSetting;

    public static String SNZ;

    public static String ClkSetting;

    public static String ClkSrcSel;

    public static String DigFlt;

    public static String DigitalFilterClock;

    public static String DigitalFiltFunSel;

    public static String FunctionSetting;

    public static String InvertInputSignal;

    public static String ReceiveModeSelect;

    public static String ActualValue;

    public static String PatternSetting;

    public static String HeaderPattern;

    public static String SpecialPattern;

    public static String CompareMatchSetting;

    public static String BitCount;

    public static String ErCapSetting;

    public static String CapData;

    public static String NotCapData;

    public static String IntSet;

    public static String NorIntMd;

    public static String SeqIntMd;

    public static String EnCpMatch;

    public static String EnReEr;

    public static String EnDaReCmp;

    public static String EnReBuFu;

    public static String EnHePaMatch;

    public static String En01Match;

    public static String EnSpDaPaMatch;
    
    public static String Priority;

    public static String REMCOPCLK;

    public static String Match3t;

    public static String Match2t;

    public static String FormatA;

    public static String FormatB;

    public static String FormatC;

    public static String High;

    public static String Lv1;

    public static String Lv2;

    public static String Low;
    
    /**
     * Warning texts for clock and pattern settings.
     */
    public static String TAU0ENDI6warning;

    public static String Overlapwarning;

    /**
     * OperationClockCalculator passes this text, together with the socket id, to an
     * InputDisabledIssue.
     */
    public static String clockPage;
}
