/*
 * Holds the localized display strings for the port configuration screens. When the class is first
 * loaded, Eclipse NLS fills each public static String field from the messages properties bundle.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    /**
     * Base name of the properties files; NLS resolves locale-specific variants of it and matches
     * their keys to the field names below.
     */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.messages"; //$NON-NLS-1$
  
    /**
     * Each field name must match a property key exactly. A field whose key is missing from the
     * bundle gets a "missing message" text from NLS rather than staying null.
     */
    public static String portChanComposite_0;
    public static String portChanComposite_2;
    public static String portChanComposite_6;
    public static String portChanComposite_7;
    public static String portChanComposite_lblConfigurationOfElectrical_text;
    public static String portChanComposite_ApplyAll;
    public static String port_In;
    public static String port_Out;
    public static String port_Out1;
    public static String portChanComposite_1;
    public static String port_Unuse;
    public static String port_Opendrain;
    public static String port_PortSelect;
    public static String port_SafeDisable;
    public static String port_SafeTrigger0;
    public static String port_SafeTrigger1;
    public static String port_SafeTrigger2;
    public static String port_SafeTrigger3;
    public static String port_SafeTrigger4;
    public static String port_SafeTrigger5;
    public static String port_SafeTrigger6;
    public static String port_SafeTrigger7;
    public static String port_DriveStrength0;
    public static String port_DriveStrength1;
    public static String port_DriveStrength2;
    public static String port_DriveStrength3;
    public static String port_N_CH;
    public static String port_P_CH;
    public static String portItemComposite_btnBidirectionalMode_text;
    public static String PortItemComposite_btnOpendrain_text;
    public static String PortItemComposite_btnChksafe_text;
    public static String port_pinlevel;
    public static String port_pinlevelNch;
    public static String port_pinlevelHiz;
    public static String lengthMessage;
    
    public static String port_enabledne;
    public static String port_inputedge;
    public static String port_iefe;
    public static String port_iere;
    public static String port_be;
    public static String port_disable;
    
    static {
        // This runs once at class load, so the fields are set before any caller reads them. The
        // fields cannot be final because NLS assigns them by reflection.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }
    /**
     * Default constructor.
     */
    private Messages() {
    }

}
