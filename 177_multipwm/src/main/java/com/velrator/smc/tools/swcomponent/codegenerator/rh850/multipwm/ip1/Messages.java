/*
 * Holds the user-interface texts for the multi-PWM settings as public static String fields that
 * Eclipse NLS fills once, when the class is first used. Each field name is a key looked up in the
 * bundle named by BUNDLE_NAME, so renaming a field without renaming its key in the properties
 * files breaks the match. Callers read the fields directly, for example Messages.textlblPriority;
 * they are never passed through a method here.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1;

import org.eclipse.osgi.util.NLS;

/**
 * @说明
 *	界面文字情报对应Class
 */
public class Messages extends NLS {
    /**
     * This is a bundle base name rather than a file path: NLS resolves it to messages.properties
     * in this package, plus any locale-specific variants it finds.
     */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1.messages";
    
    /**
     * Fields must stay public, static and non-final, because NLS assigns them by reflection after
     * the class loads.
     */
    public static String filterItem1Name;
    /** Message String */
    public static String textgrpPres; 
    public static String textlblCK1;
    public static String textlblCK2;
    public static String textlblCK3;
    public static String textlblbaud;
    public static String textlblActual;
    public static String textlblActualvalueslave;
    /** Message String */
    public static String textgrpInputint; 
    public static String textlblOperation;
    public static String textlblIntervaltime;
    public static String textlblInputedge;
    public static String textchkGINT;
    /** Message String */
    public static String textgrpInterrupt; 
    public static String textchkEnable;
    public static String textlblPriority;
    
        /** Message String */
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
    public static String textcmbClock0 ; 
    public static String textcmbClock1;
    public static String textcmbClock2;
    public static String textcmbClock3;
    public static String textcmbITms;
    public static String textcmbITus;
    public static String textcmbITns;
    public static String textcmbIefe;
    public static String textcmbIere;
    public static String textcmbIebe;
    
    /** Message String */
    public static String textlblPriority0; 
    public static String textlblPriority1;
    public static String textlblPriority2;
    public static String textlblPriority3;
    public static String textlblPriority4;
    public static String textlblPriority5;
    public static String textlblPriority6;
    public static String textlblPriority7;
    /** Message String */
    public static String textlblPriority8; 
    public static String textlblPriority9;
    public static String textlblPriority10;
    public static String textlblPriority11;
    public static String textlblPriority12;
    public static String textlblPriority13;
    public static String textlblPriority14;
    public static String textlblPriority15;
    /** Message String */
    public static String textlblActualvalue; 
    /** Message String */
    public static String texttabCH; 
    public static String textgrpPwmSlave;
    public static String textgrpmastercyc;
    public static String textgrpslavedu;
    public static String textgrpslaveout;
    public static String messagesSlave;
    public static String tabmaster;

    public static String tabslave;
    public static String textgrpTabsetting;
    /**
     * The private constructor blocks instantiation, since all state lives in the static fields.
     */
    private Messages() {
    }

    static {
        // The static initializer runs before any field can be read, so callers never see the
        // values as they were before loading.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }
}
