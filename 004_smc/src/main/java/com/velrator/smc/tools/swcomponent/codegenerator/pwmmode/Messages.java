/*
 * Supplies the localized display text of the PWM mode component as public static String fields,
 * filled in one pass by the Eclipse NLS mechanism in the static initializer at the bottom.
 * NLS.initializeMessages reads the properties bundle named by BUNDLE_NAME and assigns each value
 * to the public static field whose name matches its key. Until Messages is initialized, every
 * field is null. Constants copies longestTextBox, cntClkCasMtu2 and longestCombo2 into its own
 * final fields when Constants is initialized. Reading them there first triggers this class's
 * initialization, so those copies get the loaded text. Any later reassignment of these fields
 * would not reach the copies held in Constants.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode;

import org.eclipse.osgi.util.NLS;

/**
 * Generated externalised strings class.
 */
@SuppressWarnings("PMD.ExcessivePublicCount")
public class Messages extends NLS {
    /**
     * Base name of the properties resource, given as a dotted package path with no file extension.
     * NLS resolves it through this class's class loader and looks for locale-specific variants
     * before the default file. Keys in that file are matched to field names exactly, so renaming a
     * field here without renaming its key leaves the field without its text. Per NLS's documented
     * behaviour, such a field gets a "missing message" placeholder instead of being left null.
     */
    private static final String BUNDLE_NAME
            = "com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.messages"; //$NON-NLS-1$

    /**
     * Filter.
     */
    public static String filterName;

    /**
     * Filter.
     */
    public static String filterItem1Name;

    /**
     * Filter.
     */
    public static String filterItem2Name;

    /**
     * text.
     */
    public static String textgrpSync;

    /**
     * text.
     */
    public static String textchkSync;

    /**
     * text.
     */
    public static String textHotTrackSync;

    /**
     * text.
     */
    public static String textgrpTcntCount;

    /**
     * text.
     */
    public static String textlblClrSrc;

    /**
     * text.
     */
    public static String textlblCntClk;

    /**
     * text.
     */
    public static String textHotTrackCascade;

    /**
     * text.
     */
    public static String textgrpExtClk;

    /**
     * text.
     */
    public static String textchkExtNoiseA;

    /**
     * text.
     */
    public static String textchkExtNoiseB;

    /**
     * text.
     */
    public static String textchkExtNoiseC;

    /**
     * text.
     */
    public static String textchkExtNoiseD;

    /**
     * text.
     */
    public static String textlblExtNoiseClk;

    /**
     * text.
     */
    public static String textgrpSynClr;

    /**
     * text.
     */
    public static String textchkSynClr;

    /**
     * text.
     */
    public static String textgrpTgr;

    /**
     * text.
     */
    public static String textlblTgrc;

    /**
     * text.
     */
    public static String textlblTgrd;

    /**
     * text.
     */
    public static String textlblTgrf;

    /**
     * text.
     */
    public static String textgrpIO;

    /**
     * text.
     */
    public static String textlblApin;

    /**
     * text.
     */
    public static String textlblBpinPwm1;

    /**
     * text.
     */
    public static String textlblBpinPwm2;

    /**
     * text.
     */
    public static String textlblCpin;

    /**
     * text.
     */
    public static String textlblDpinPwm1;

    /**
     * text.
     */
    public static String textlblDpinPwm2;

    /**
     * text.
     */
    public static String textPwm2ClrOut;

    /**
     * text.
     */
    public static String textgrpPwmOut;

    /**
     * text.
     */
    public static String textlblPeriod;

    /**
     * text.
     */
    public static String textTgrReg;

    /**
     * text.
     */
    public static String textActualValue;

    /**
     * text.
     */
    public static String errInputInvalid;

    /**
     * text.
     */
    public static String errInputNotInt;

    /**
     * text.
     */
    public static String errInputNotDouble;

    /**
     * text.
     */
    public static String errInvalidSetting;

    /**
     * text.
     */
    public static String errOutOfRange;

    /**
     * text.
     */
    public static String textgrpADset;

    /**
     * text.
     */
    public static String textchkTRGAN;

    /**
     * text.
     */
    public static String textchkTRG0N;

    /**
     * text.
     */
    public static String textchkTRG4ABN;

    /**
     * text.
     */
    public static String textchkTRG4AN;

    /**
     * text.
     */
    public static String textlblADcycA;

    /**
     * text.
     */
    public static String textlblADcycAbuf;

    /**
     * text.
     */
    public static String textchkTRG4BN;

    /**
     * text.
     */
    public static String textlblADcycB;

    /**
     * text.
     */
    public static String textlblADcycBbuf;

    /**
     * text.
     */
    public static String textchkADtf;

    /**
     * text.
     */
    public static String textgrpInt;

    /**
     * text.
     */
    public static String textchkTgia;

    /**
     * text.
     */
    public static String textchkTgib;

    /**
     * text.
     */
    public static String textchkTgic;

    /**
     * text.
     */
    public static String textchkTgid;

    /**
     * text.
     */
    public static String textchkTgie;

    /**
     * text.
     */
    public static String textchkTgif;

    /**
     * text.
     */
    public static String textchkTciv;

    /**
     * text.
     */
    public static String textlblPrio;

    /**
     * text.
     */
    public static String textgrpMultiInt;

    /**
     * text.
     */
    public static String prioLevel0;

    /**
     * text.
     */
    public static String prioLevel1;

    /**
     * text.
     */
    public static String prioLevel2;

    /**
     * text.
     */
    public static String prioLevel3;

    /**
     * text.
     */
    public static String prioLevel4;

    /**
     * text.
     */
    public static String prioLevel5;

    /**
     * text.
     */
    public static String prioLevel6;

    /**
     * text.
     */
    public static String prioLevel7;

    /**
     * text.
     */
    public static String prioLevel8;

    /**
     * text.
     */
    public static String prioLevel9;

    /**
     * text.
     */
    public static String prioLevel10;

    /**
     * text.
     */
    public static String prioLevel11;

    /**
     * text.
     */
    public static String prioLevel12;

    /**
     * text.
     */
    public static String prioLevel13;

    /**
     * text.
     */
    public static String prioLevel14;

    /**
     * text.
     */
    public static String prioLevel15;

    /**
     * text.
     */
    public static String cntClkDiv1;

    /**
     * text.
     */
    public static String cntClkDiv2;

    /**
     * text.
     */
    public static String cntClkDiv4;

    /**
     * text.
     */
    public static String cntClkDiv8;

    /**
     * text.
     */
    public static String cntClkDiv16;

    /**
     * text.
     */
    public static String cntClkDiv32;

    /**
     * text.
     */
    public static String cntClkDiv64;

    /**
     * text.
     */
    public static String cntClkDiv256;

    /**
     * text.
     */
    public static String cntClkDiv1024;

    /**
     * text.
     */
    public static String cntClkDiv4096;

    /**
     * text.
     */
    public static String cntClkExtA;

    /**
     * text.
     */
    public static String cntClkExtB;

    /**
     * text.
     */
    public static String cntClkExtC;

    /**
     * text.
     */
    public static String cntClkExtD;

    /**
     * text.
     */
    public static String cntClkPin1A;

    /**
     * text.
     */
    public static String cntClkCasMtu2;

    /**
     * text.
     */
    public static String cntClkCasTpu2;

    /**
     * text.
     */
    public static String cntClkCasTpu5;

    /**
     * text.
     */
    public static String longestCombo2;

    /**
     * text.
     */
    public static String longestTextBox;

    /**
     * Filled by the same NLS pass as every other public static String here, even without a
     * Javadoc. The key in the bundle must match this name exactly, including the capital T and the
     * underscore.
     */
    public static String Text_grpADSM;
    /**
     * Set only by the static initializer like the fields above. As a public non-final field it
     * could be reassigned elsewhere, and that change would then affect every reader of it.
     */
    public static String Text_lblAdSrc;
    /**
     * The key must be spelled exactly as this field name is, mixed case included. NLS matches keys
     * to field names by exact string comparison.
     */
    public static String Text_itmTRG4AorBN;

    /**
     * This and the next field differ only in their trailing digit, so each needs its own key in
     * the bundle. A typo in one key leaves only that field without its text, with no effect on the
     * other.
     */
    public static String Text_lblAdSrc0;
    /**
     * Loaded alongside Text_lblAdSrc0. The bundle needs a separate entry for each field even where
     * the displayed texts might be the same.
     */
    public static String Text_lblAdSrc1;
    /**
     * Last field the NLS pass fills. The static block below must stay after all the field
     * declarations, so that every field exists before initializeMessages assigns to it.
     */
    public static String Text_htkAdSrc;

    static {
        // Initialise resource bundle.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private constructor to prevent instantiation.
     */
    private Messages() {
    }
}
