/*
 * Holds the localized UI strings for the DTC settings. The static block fills each public static
 * String field from the bundle entry whose key equals the field name, so renaming a field here
 * means renaming its key in the bundle too.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
    /**
     * Base name of the properties bundle resolved in this package; it must match the bundle file,
     * or no field gets its text.
     */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1.messages"; //$NON-NLS-1$
    public static String        dtc0To31IntSetting;
    public static String        dtc32To63IntSetting;
    public static String        dtc64To95IntSetting;
    public static String        dtc96To127IntSetting;
    public static String        dtcCommonIntSetting;
    public static String        dtcCommonSetting;
    public static String        dtcErrorIntSetting;
    public static String        dtcnChainSetting;
    public static String        dtcnInterruptSetting;
    public static String        dtcnRegisterAccessProtSetting;
    public static String        dtcnChannelMasterSetting;
    public static String        dtcnReloadFuncSetting;
    public static String        dtcnOverallSetting;
    public static String        dtcnTranDataInfoSetting;
    public static String        dtcnTransferModeSetting;
    /**
     * Numbered names such as optionName38 are bundle keys kept as written; callers read these
     * fields directly.
     */
    public static String        optionName38;
    public static String        optionName39;
    public static String        optionName40;
    public static String        optionName8;
    public static String        staticItemName218;
    public static String        staticItemName219;
    public static String        staticItemName220;
    public static String        staticItemName38;
    public static String        triggerTipText;
    /**
     * The field names, odd spellings included, are the bundle keys themselves and must stay
     * identical to them.
     */
    public static String AbstractDTCComposite_lblCompletionInterrupt1_text;
    public static String AbstractDTCComposite_lblCompletionInterrupt2_text;
    public static String AbstractDTCComposite_lblCompletionInterrupt3_text;
    public static String AbstractDTCComposite_lblCompletionInterrupt4_text;
    public static String AbstractDTCnComposite_btnCompletionInterruptEnable_text;
    public static String AbstractDTCnComposite_btnCountCampareIntEnable_text;
    public static String dtcncheckFuncSetting;
    public static String dtcntestFuncSetting;
    public static String pegMessage;
    public static String lengthMessage;

    static {
        // initialize resource bundle
        NLS.initializeMessages( BUNDLE_NAME, Messages.class );
    }

    /**
     * Private, so no instances exist; the class is used only through its static fields.
     */
    private Messages() {
    }
}
