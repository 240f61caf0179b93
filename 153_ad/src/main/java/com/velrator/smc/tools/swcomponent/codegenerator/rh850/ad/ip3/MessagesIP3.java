/*
 * Holds the translatable UI strings for the IP3 ADC settings pages. When the class loads, the
 * static initializer has Eclipse NLS read the messages bundle. NLS assigns each public static
 * String field the value stored under the property key of the same name, so every field is filled
 * before any caller can read it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3;

import org.eclipse.osgi.util.NLS;

public class MessagesIP3 extends NLS {
    /**
     * Base name of the bundle, without the .properties extension. NLS resolves it through the
     * class loader and picks locale-specific variants such as messages_ja.properties when present.
     * The NON-NLS marker keeps Eclipse's string externalization check from flagging this literal.
     */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3.messages"; //$NON-NLS-1$
    /**
     * Field names serve as the bundle keys and are matched exactly, so renaming a field means
     * renaming its key in every bundle file. The fields must stay public, static and non-final for
     * NLS to assign them.
     */
    public static String         basicSetting;
    public static String         settingTab;
    public static String         scanGroupTab;
    public static String         avsegTab;
    public static String         grpCommonOperSetting;
    public static String         grpSamplingControlSetting;
    public static String         grpScanGrpSelection;
    public static String         lblPointerSetInfo;
    public static String         grpPWMDiagVirChanSetting;
    public static String         itemSelfDiagLevelType0;
    public static String         itemSelfDiagLevelType1;
    public static String         itemSelfDiagLevelType2;
    public static String         itemSelfDiagLevelType3;
    public static String         itemHardwareTrigger;
    public static String         itemSoftwareTrigger;
    public static String         itemScanGroup1;
    public static String         itemScanGroup2;
    public static String         itemScanGroup3;
    public static String         itemScanGroup4;
    public static String         virChanName;
    public static String         grpVirChanSetting;
    public static String         lblGtmEntryInfo;
    public static String         advancedSetting;
    public static String         grpErrCheckSetting;
    public static String         grpSaftyRelatedSetting;
    public static String         lblSelfDiagLevelType0;
    public static String         lblSelfDiagLevelType1;
    public static String         lblSelfDiagLevelType2;
    public static String         lblSelfDiagLevelType3;
    public static String         grpExternalMPXSetting;
    public static String         grpVirtualChannelWait;
    public static String         grpThSetting;
    public static String         grpThGroupASetting;
    public static String         grpThGroupBSetting;
    public static String         lblThGrpTriggerInfo;
    public static String         grpOperationSetting;
    public static String         lblTriggerSignalInfo;
    public static String         grpNoiseFilterSetting;
    public static String         grpTimerSetting;
    public static String         grpScanGroupIntSetting;
    public static String         lblMaskContrlInfo;
    public static String         lblUs;
    public static String         grpVccSetting;
    public static String         grpEvccSetting;
    public static String         grpAwovddSetting;
    public static String         grpIsovddSetting;
    public static String         lblVMONChanInfo;
    public static String         grpInterruptSetting;
    public static String         lblAVSS;
    public static String         lblAVCC;
    public static String         lblAVSS12;
    public static String         lblAVCC12;
    public static String         grpVirtualSetting;
    public static String         grpScanSetting;
    public static String         lengthMessage;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, MessagesIP3.class);
    }

    /**
     * Private and empty because the class only holds static fields and is never instantiated.
     */
    private MessagesIP3() {
    }
}
