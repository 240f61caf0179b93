/*
 * Loads the localized UI and error texts for the smart-card SCI configuration through the Eclipse
 * NLS mechanism. When the class is initialized, the static block binds each public static String
 * field to the key with the same name in the messages bundle of this package. Field names must
 * match the keys exactly, case included. If a field has no key, NLS puts its missing-message
 * placeholder in that field and does not throw.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scismartcard;

import org.eclipse.osgi.util.NLS;

/**
 * Messages Class for IP 1
 */
public class Messages extends NLS {
    /**
     * Resolves to the messages properties files in this package, with locale variants chosen by
     * NLS.
     */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.messages"; //$NON-NLS-1$

    /**
     * The private constructor stops instances being made. Only the static fields are used.
     */
    private Messages() {
    }

    static {
        // initialize resource
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * The fields must stay public, static and non-final so that NLS can assign them by reflection.
     */
    public static String textDataLength;
    public static String textlblDataLength;
    public static String textgrpParity;
    public static String textrdoEven;
    public static String textrdoOdd;
    public static String textgrpDirection;
    public static String textrdoLSB;
    public static String textrdoMSB;
    public static String textgrpInvert;
    public static String textrdoNormal;
    public static String textrdoInvert;
    public static String textgrpBlock;
    public static String textrdoNormalMode;
    public static String textrdoBlock;
    public static String textgrpGSM;
    public static String textrdoGSM;
    public static String textlblClock;
    public static String textlblBitrate;
    public static String textchkModulate;
    public static String textgrpSpeed;
    public static String textlblUnitKbps;
    public static String textlblActual;
    public static String textlblSCKFunction;
    /**
     * Error and item texts for the SCI options, named to match their keys.
     */
    public static String sci_DelayCounterError;
    public static String textgrpDataHdl;
    public static String textlblDataTx;
    public static String textlblConfigTx;
    public static String textlblDataRx;
    public static String textlblConfigRx;
    public static String hotrackConfig;
    public static String textgrpInt;
    public static String textlblPriTx;
    public static String textlblPriRx;
    public static String textchkEri;
    public static String textlblPriEx;
    public static String textgrpCallback;
    public static String textchkCbTx;
    public static String textchkCbRx;
    public static String textchkCbEr;
    /**
     * Validation messages for invalid, non-numeric and out-of-range input.
     */
    public static String errInputInvalid;
    public static String errInputNotDouble;
    public static String errInvalidSetting;
    public static String errOutOfRange;
    public static String sci_SCKNotUsed;
    public static String sci_ClockOutput;
    public static String sci_FixedLow;
    public static String sci_FixedHigh;
    public static String sci_DataISR;
    public static String sci_DMAC;
    public static String sci_DTC;
    public static String sci_CLOCK;
    /**
     * The sixteen level texts line up with the ITEM_INTLEVEL0 to ITEM_INTLEVEL15 values in
     * IPConstants.
     */
    public static String sci_staticLevel0;
    public static String sci_staticLevel1;
    public static String sci_staticLevel2;
    public static String sci_staticLevel3;
    public static String sci_staticLevel4;
    public static String sci_staticLevel5;
    public static String sci_staticLevel6;
    public static String sci_staticLevel7;
    public static String sci_staticLevel8;
    public static String sci_staticLevel9;
    public static String sci_staticLevel10;
    public static String sci_staticLevel11;
    public static String sci_staticLevel12;
    public static String sci_staticLevel13;
    public static String sci_staticLevel14;
    public static String sci_staticLevel15;
    public static String sci_Mode;
    public static String sci_Transmission;
    public static String sci_Reception;
    public static String sci_TrandRecep;
    public static String textlblPriExforRecep;
    public static String textlblPriExforTransRecep;
    /**
     * Both names bind to keys spelled exactly this way, including capital letters.
     */
    public static String Invalid;
    public static String VALIDRANGE;

    /**
     * Labels for the multiple-interrupt group and its TXI, RXI and ERI enable items.
     */
    public static String textgrpMulInt;
    public static String txtMulIntTXI;
    public static String txtMulIntRXI;
    public static String txtMulIntERI;
}
