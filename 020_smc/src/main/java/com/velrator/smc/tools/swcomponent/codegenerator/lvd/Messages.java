/*
 * Localized UI strings for the LVD editor. NLS fills each public static String field from the
 * properties bundle named by BUNDLE_NAME, matching keys to field names. This runs once, when the
 * class is first initialized, so renaming a field requires renaming its key in the properties file
 * as well.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lvd;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

    /**
     * Base name of the properties bundle, resolved on the classpath; locale-specific variants
     * follow the usual suffix scheme.
     */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.lvd.messages"; //$NON-NLS-1$

    // LVD Editor

    public static String startModeSetting;
    /**
     * Field names act as the property keys, so their exact spelling, including mixed case, must
     * match the properties file.
     */
    public static String GrpVoltSetting;
    public static String ChkVoltDigflt;
    public static String SampClock;
    public static String VoltLevel;
    public static String UnitV;
    public static String VoltMode;
    public static String VoltNeg;
    public static String ItemNegResetV;

    public static String ItemNegVCCBig;
    /**
     * The LVD2 fields are separate keys beside their plain forms, so both texts must exist in the
     * bundle.
     */
    public static String ItemNegVCCBigLVD2;

    public static String IntSetting;

    public static String NonMskInt;
    public static String MskInt;
    public static String IntCondition;

    public static String IntConditionLVD2;
    public static String itemRise;
    public static String itemDrop;
    public static String itemBoth;
    public static String itemRiseLVD2;
    public static String itemDropLVD2;
    public static String LVD0Start;

    public static String LVD0ResetEnable;
    public static String LVD0ResetDisable;
    public static String Priority;
    /**
     * One label per priority level, matching VAL_LEVEL0 through VAL_LEVEL15 in LVDConstants.
     */
    public static String Level0;
    public static String Level1;
    public static String Level2;
    public static String Level3;
    public static String Level4;
    public static String Level5;
    public static String Level6;
    public static String Level7;
    public static String Level8;
    public static String Level9;
    public static String Level10;
    public static String Level11;
    public static String Level12;
    public static String Level13;
    public static String Level14;
    public static String Level15;
    public static String MonitVoltSet;
    public static String itemSourceVolt;
    public static String itemCMPAPin;

    /**
     * The numbered item fields are ordinary keys; their display text comes only from the
     * properties file.
     */
    public static String item165;
    public static String item169;
    public static String item175;

    public static String item180;
    public static String item186;
    public static String item190;

    public static String item196;
    public static String item200;
    public static String item206;

    public static String item220;
    public static String item248;
    public static String item251;

    public static String item253;
    public static String item258;
    public static String item259;

    public static String item260;
    public static String item268;
    public static String item279;

    public static String item280;
    public static String item282;
    public static String item283;

    public static String item285;
    public static String item287;
    public static String item288;

    public static String item290;
    public static String item292;
    public static String item293;

    public static String item294;
    public static String item299;
    public static String item300;

    public static String item310;
    public static String item384;
    public static String item385;

    public static String item386;
    public static String item402;
    public static String item403;

    public static String item414;
    public static String item416;
    public static String item417;

    public static String item422;
    public static String item429;
    public static String item432;

    public static String item447;
    public static String item457;

    /**
     * The second "LVD Editor" marker just closes the group; initialization covers every field
     * regardless of grouping.
     */
    public static String textE_CLKSetting;
    // LVD Editor


    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private so that the class is used only through its static fields.
     */
    private Messages() {
    }
}
