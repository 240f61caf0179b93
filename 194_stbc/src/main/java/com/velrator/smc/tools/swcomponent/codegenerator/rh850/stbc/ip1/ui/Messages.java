/*
 * Eclipse NLS message holder. Its static initializer loads the bundle named by BUNDLE_NAME and
 * assigns each public static String field the property whose key equals the field name. A field
 * with no matching key gets the NLS missing-message placeholder instead of a label. All access is
 * static, and the values are set once when the class loads.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.ip1.ui;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    /**
     * NLS resolves this base name to messages.properties in the ui package, with locale variants
     * of it.
     */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.ip1.ui.messages"; //$NON-NLS-1$
    
    /**
     * Field names are the property keys, so renaming a field also requires renaming its key in the
     * properties file.
     */
    public static String STBC_stopMode;
    public static String STBC_deepStopMode;
    public static String STBC_modeSetting;
    public static String STBC_factor1Setting;
    public static String STBC_factor2Setting;
    
    /**
     * Labels with the f1 prefix; the field names follow the option ids in IP1Constants, for
     * example STBC_f1INTP0 next to INTP0.
     */
    public static String STBC_f1Port;
    public static String STBC_f1TNMI;
	public static String STBC_f1INTP0;
    public static String STBC_f1INTP1;
    public static String STBC_f1INTP2;
    public static String STBC_f1INTP3;
    public static String STBC_f1INTP4;
    public static String STBC_f1INTP5;
    public static String STBC_f1INTP6;
    public static String STBC_f1INTP7;
    public static String STBC_f1INTP8;
    public static String STBC_f1INTP9;
    public static String STBC_f1INTP10;
    public static String STBC_f1INTP11;
    public static String STBC_f1INTP12;
    public static String STBC_f1INTP13;
    public static String STBC_f1INTP14;
    public static String STBC_f1INTP15;
    public static String STBC_f1INTP16;
    public static String STBC_f1INTP17;
    public static String STBC_f1INTP18;
    public static String STBC_f1INTP19;
    public static String STBC_f1INTP20;
    public static String STBC_f1INTP21;
    public static String STBC_f1INTP22;   
    public static String STBC_f1INTP23;
    public static String STBC_f1WDT;
    public static String STBC_f1WDTNMI;
    public static String STBC_f1WDTA0;
    public static String STBC_f1TAUJ0;
    public static String STBC_f1TAUJ0I0;
    public static String STBC_f1TAUJ0I1;
    public static String STBC_f1TAUJ0I2;
    public static String STBC_f1TAUJ0I3;
    public static String STBC_f1TAUJ2;
    public static String STBC_f1TAUJ2I0;
    public static String STBC_f1TAUJ2I1;
    public static String STBC_f1TAUJ2I2;
    public static String STBC_f1TAUJ2I3;
    public static String STBC_f1RTC;
    public static String STBC_f1RTCA01S;
    public static String STBC_f1RTCA0AL;
    public static String STBC_f1RTCA0R;
    public static String STBC_f1CAN;
    public static String STBC_f1CANGRECC0;
    public static String STBC_f1CAN0REC;
    public static String STBC_f1CAN1REC;
    public static String STBC_f1CAN2REC;
    public static String STBC_f1CAN3REC;
    public static String STBC_f1CAN4REC;
    public static String STBC_f1CAN5REC;
    public static String STBC_f1CAN6REC;
    public static String STBC_f1CAN7REC;
    public static String STBC_f1Other;
    public static String STBC_f1OtherLVIL;
    public static String STBC_f1OtherWUTRG0;
    public static String STBC_f1OtherWUTRG1;
    public static String STBC_f1OtherDCUTDI;
    public static String STBC_f1OtherKR0;

    /**
     * Only the ADC labels carry the f2 prefix here.
     */
    public static String STBC_f2ADC;
    public static String STBC_f2ADCA0I0;
    public static String STBC_f2ADCA0I1;
    public static String STBC_f2ADCA0I2;

    /**
     * These labels keep the f1 prefix although declared after the f2 group; declaration order does
     * not matter because NLS matches by name.
     */
    public static String STBC_f1CANGRECC1;
    public static String STBC_f1CAN8REC;
    public static String STBC_f1CAN9REC;
    public static String STBC_f1CAN10REC;
    public static String STBC_f1CAN11REC;
    
    static {
        // Runs once, before any field is read; the fields are not final because NLS assigns them
        // reflectively.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private so that the class is used only through its static fields.
     */
    private Messages() {
    }
}
