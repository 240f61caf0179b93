/*
 * String constants for the RX231 trigger ids and their TRSA tag values. Each VAL_ string equals a
 * trigger id used for the StartTrigger option in RX231CSM, and each matching TAG_ string equals
 * the tag paired with that id there. TAG_ADTRG is the one tag without a VAL_ partner.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx231;

public final class RX231CSMConstants {

    //Trigger
    public static final String VAL_TRGA0N = "TRGA0N";
    public static final String VAL_TRGB0N = "TRGB0N";
    public static final String VAL_TRGAN = "TRGAN";
    public static final String VAL_TRG0N = "TRG0N";
    public static final String VAL_TRG0FN = "TRG0FN";
    public static final String VAL_TRG4AN = "TRG4AN";
    public static final String VAL_TRG4BN = "TRG4BN";
    public static final String VAL_TRG4ABN = "TRG4ABN";
    public static final String VAL_TRGAN1 = "TRGAN1";
    public static final String VAL_TRG4ABN1 = "TRG4ABN1";
    public static final String VAL_ELC = "ELC";

    //Timing Trigger
    public static final String TAG_ADTRG = "_0000_AD_TRSA_ADTRG";
    public static final String TAG_TRGA0N = "_0100_AD_TRSA_TRG0AN";
    public static final String TAG_TRGB0N = "_0200_AD_TRSA_TRG0BN";
    public static final String TAG_TRGAN = "_0300_AD_TRSA_TRGAN";
    public static final String TAG_TRG0N = "_0400_AD_TRSA_TRG0EN";
    public static final String TAG_TRG0FN = "_0500_AD_TRSA_TRG0FN";
    public static final String TAG_TRG4AN = "_0600_AD_TRSA_TRG4AN";
    public static final String TAG_TRG4BN = "_0700_AD_TRSA_TRG4BN";
    public static final String TAG_TRG4ABN = "_0800_AD_TRSA_TRG4ABN";
    public static final String TAG_TRGAN1 = "_0D00_AD_TRSA_TRGAN1";
    public static final String TAG_TRG4ABN1 = "_0E00_AD_TRSA_TRG4ABN1";
    public static final String TAG_ELC = "_0900_AD_TRSA_ELCTRG0N";

    /**
     * Throws IllegalAccessError, so the class cannot be instantiated, not even through reflection.
     */
    private RX231CSMConstants() {
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
}
