/*
 * Holds the string ids, tag values and interrupt names that RX651CSM and RX651CSMConfigCBodyCode
 * use to build options, tag bindings and globals. The VAL_ ids serve as StartTrigger item ids, the
 * TAG_ strings as TRSA tag values, and the group and interrupt names as parts of global keys.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx651;

/**
 * Defines the constants used in RX651 CSM
 *
 */
public final class RX651CSMConstants
{
    /**
     * Returned by RX651CSM.getBindingId as this component's binding id.
     */
    public static final String RX651BINDING_ID =
            "com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx651";

    // Start trigger id
    public static final String VAL_TRGA0N = "TRGA0N";
    public static final String VAL_TRGA1N = "TRGA1N";
    public static final String VAL_TRGA2N = "TRGA2N";
    public static final String VAL_TRGA3N = "TRGA3N";
    public static final String VAL_TRGA4N = "TRGA4N";
    public static final String VAL_TRGA6N = "TRGA6N";
    public static final String VAL_TRGA7N = "TRGA7N";
    public static final String VAL_TRG0N = "TRG0N";
    public static final String VAL_TRG4AN = "TRG4AN";
    public static final String VAL_TRG4BN = "TRG4BN";
    public static final String VAL_TRG4ANORTRG4BN = "TRG4ANorTRG4BN";
    public static final String VAL_TRG4ABN = "TRG4ABN";
    public static final String VAL_TRG7AN = "TRG7AN";
    public static final String VAL_TRG7BN = "TRG7BN";
    public static final String VAL_TRG7ANORTRG7BN = "TRG7ANorTRG7BN";
    public static final String VAL_TRG7ABN = "TRG7ABN";
    public static final String VAL_TMTRG0AN_0 = "TMTRG0AN_0";
    public static final String VAL_TMTRG0AN_1 = "TMTRG0AN_1";
    public static final String VAL_TPTRGAN = "TPTRGAN";
    public static final String VAL_TPTRG0AN = "TPTRG0AN";
    public static final String VAL_ELC = "ELC";

    // Start trigger id for TAG
    public static final String TAG_ADTRG = "_0000_AD_TRSA_ADTRG";
    /**
     * Each TAG_ entry pairs with the VAL_ id of the same suffix in RX651CSM's index-matched
     * arrays; TAG_ADTRG above appears in none of those arrays.
     */
    public static final String TAG_TRGA0N = "_0100_AD_TRSA_TRGA0N";
    public static final String TAG_TRGA1N = "_0200_AD_TRSA_TRGA1N";
    public static final String TAG_TRGA2N = "_0300_AD_TRSA_TRGA2N";
    public static final String TAG_TRGA3N = "_0400_AD_TRSA_TRGA3N";
    public static final String TAG_TRGA4N = "_0500_AD_TRSA_TRGA4N";
    public static final String TAG_TRGA6N = "_0600_AD_TRSA_TRGA6N";
    public static final String TAG_TRGA7N = "_0700_AD_TRSA_TRGA7N";
    public static final String TAG_TRG0N = "_0800_AD_TRSA_TRG0N";
    public static final String TAG_TRG4AN = "_0900_AD_TRSA_TRG4AN";
    public static final String TAG_TRG4BN = "_0A00_AD_TRSA_TRG4BN";
    /**
     * Here the tag suffix differs from the value id: "TRG4ANorTRG4BN" pairs with a tag ending in
     * "TRG4AN_TRG4BN", and the TRG7 pair below follows the same pattern.
     */
    public static final String TAG_TRG4ANORTRG4BN = "_0B00_AD_TRSA_TRG4AN_TRG4BN";
    public static final String TAG_TRG4ABN = "_0C00_AD_TRSA_TRG4ABN";
    public static final String TAG_TRG7AN = "_0D00_AD_TRSA_TRG7AN";
    public static final String TAG_TRG7BN = "_0E00_AD_TRSA_TRG7BN";
    public static final String TAG_TRG7ANORTRG7BN = "_0F00_AD_TRSA_TRG7AN_TRG7BN";
    public static final String TAG_TRG7ABN = "_1000_AD_TRSA_TRG7ABN";
    public static final String TAG_TMTRG0AN_0 = "_1D00_AD_TRSA_TMTRG0AN_0";
    public static final String TAG_TMTRG0AN_1 = "_1E00_AD_TRSA_TMTRG0AN_1";
    public static final String TAG_TPTRGAN = "_1F00_AD_TRSA_TPTRGAN";
    public static final String TAG_TPTRG0AN = "_2000_AD_TRSA_TPTRG0AN";
    /**
     * The ELC trigger pairs with a tag ending in "ELCTRG0N_ELCTRG1N".
     */
    public static final String TAG_ELC = "_3000_AD_TRSA_ELCTRG0N_ELCTRG1N";

    // Interrupt type for Group BL1
    public static final String GROUP_INTTYPE = "GroupBL1";
    
    // Interrupt name of compare interrupt A
    public static final String INT_S12ADCMPAII = "S12CMPAI";
    
    // Interrupt name of compare interrupt B
    public static final String INT_S12ADCMPBII = "S12CMPBI";

    private RX651CSMConstants()
    {
        // Because the constructor throws, an instance cannot be created even through reflection.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }

}
