/*
 * Holds the string constants of the RX64M continuous scan mode component: its binding ID, the
 * start-trigger option IDs, the TRSA tag value for each trigger, the group interrupt type and a
 * compare-interrupt name. VAL_ and TAG_ fields pair up by suffix, for example VAL_TRG4ANORTRG4BN
 * with TAG_TRG4ANORTRG4BN. The class is final and cannot be instantiated, so it serves only as a
 * namespace.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx64m;

public final class RX64MCSMConstants {
    /**
     * Binding ID
     */
    public static final String RX64MBINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx64m";

    // Dynamic Options
    public static final String VAL_TRGA0N = "TRGA0N";
    /**
     * These values are the same strings that RX64MCSM uses as StartTrigger item IDs, in the same
     * order. RX64MCSM holds them as literals in its arrays, so a change here does not reach those
     * arrays.
     */
    public static final String VAL_TRGA1N = "TRGA1N";
    public static final String VAL_TRGA2N = "TRGA2N";
    public static final String VAL_TRGA3N = "TRGA3N";
    public static final String VAL_TRGA4N = "TRGA4N";
    public static final String VAL_TRGA6N = "TRGA6N";
    public static final String VAL_TRGA7N = "TRGA7N";
    public static final String VAL_TRG0N = "TRG0N";
    public static final String VAL_TRG4AN = "TRG4AN";
    public static final String VAL_TRG4BN = "TRG4BN";
    /**
     * A combined-trigger ID; its paired tag below lists the B source before the A source.
     */
    public static final String VAL_TRG4ANORTRG4BN = "TRG4ANorTRG4BN";
    public static final String VAL_TRG4ABN = "TRG4ABN";
    public static final String VAL_TRG7AN = "TRG7AN";
    public static final String VAL_TRG7BN = "TRG7BN";
    public static final String VAL_TRG7ANORTRG7BN = "TRG7ANorTRG7BN";
    public static final String VAL_TRG7ABN = "TRG7ABN";
    public static final String VAL_GTADTRA0N = "GTADTRA0N";
    public static final String VAL_GTADTRB0N = "GTADTRB0N";
    public static final String VAL_GTADTRA1N = "GTADTRA1N";
    public static final String VAL_GTADTRB1N = "GTADTRB1N";
    public static final String VAL_GTADTRA2N = "GTADTRA2N";
    public static final String VAL_GTADTRB2N = "GTADTRB2N";
    public static final String VAL_GTADTRA3N = "GTADTRA3N";
    public static final String VAL_GTADTRB3N = "GTADTRB3N";
    public static final String VAL_GTADTRA0NORGTADTRB0N = "GTADTRA0NorGTADTRB0N";
    public static final String VAL_GTADTRA1NORGTADTRB1N = "GTADTRA1NorGTADTRB1N";
    public static final String VAL_GTADTRA2NORGTADTRB2N = "GTADTRA2NorGTADTRB2N";
    public static final String VAL_GTADTRA3NORGTADTRB3N = "GTADTRA3NorGTADTRB3N";
    public static final String VAL_TMTRG0AN_0 = "TMTRG0AN_0";
    public static final String VAL_TMTRG0AN_1 = "TMTRG0AN_1";
    public static final String VAL_TPTRGAN = "TPTRGAN";
    public static final String VAL_TPTRG0AN = "TPTRG0AN";
    public static final String VAL_ELC = "ELC";

    // Dynamic Tags
    public static final String TAG_TRGA0N = "_0100_AD_TRSA_TRGA0N";
    /**
     * Each TAG_ value is the TRSA tag string for the VAL_ option with the same suffix. RX64MCSM's
     * RX64MTriggerTag_Sync repeats these strings in the same order as literals.
     */
    public static final String TAG_TRGA1N = "_0200_AD_TRSA_TRGA1N";
    public static final String TAG_TRGA2N = "_0300_AD_TRSA_TRGA2N";
    public static final String TAG_TRGA3N = "_0400_AD_TRSA_TRGA3N";
    public static final String TAG_TRGA4N = "_0500_AD_TRSA_TRGA4N";
    public static final String TAG_TRGA6N = "_0600_AD_TRSA_TRGA6N";
    public static final String TAG_TRGA7N = "_0700_AD_TRSA_TRGA7N";
    public static final String TAG_TRG0N = "_0800_AD_TRSA_TRG0N";
    public static final String TAG_TRG4AN = "_0900_AD_TRSA_TRG4AN";
    public static final String TAG_TRG4BN = "_0A00_AD_TRSA_TRG4BN";
    public static final String TAG_TRG4ANORTRG4BN = "_0B00_AD_TRSA_TRG4BN_TRG4AN";
    public static final String TAG_TRG4ABN = "_0C00_AD_TRSA_TRG4ABN";
    public static final String TAG_TRG7AN = "_0D00_AD_TRSA_TRG7AN";
    public static final String TAG_TRG7BN = "_0E00_AD_TRSA_TRG7BN";
    public static final String TAG_TRG7ANORTRG7BN = "_0F00_AD_TRSA_TRG7AN_TRG7BN";
    public static final String TAG_TRG7ABN = "_1000_AD_TRSA_TRG7ABN";
    public static final String TAG_GTADTRA0N = "_1100_AD_TRSA_GTADTRA0N";
    public static final String TAG_GTADTRB0N = "_1200_AD_TRSA_GTADTRB0N";
    public static final String TAG_GTADTRA1N = "_1300_AD_TRSA_GTADTRA1N";
    public static final String TAG_GTADTRB1N = "_1400_AD_TRSA_GTADTRB1N";
    public static final String TAG_GTADTRA2N = "_1500_AD_TRSA_GTADTRA2N";
    public static final String TAG_GTADTRB2N = "_1600_AD_TRSA_GTADTRB2N";
    public static final String TAG_GTADTRA3N = "_1700_AD_TRSA_GTADTRA3N";
    public static final String TAG_GTADTRB3N = "_1800_AD_TRSA_GTADTRB3N";
    public static final String TAG_GTADTRA0NORGTADTRB0N = "_1900_AD_TRSA_GTADTRA0N_GTADTRB0N";
    public static final String TAG_GTADTRA1NORGTADTRB1N = "_1A00_AD_TRSA_GTADTRA1N_GTADTRB1N";
    public static final String TAG_GTADTRA2NORGTADTRB2N = "_1B00_AD_TRSA_GTADTRA2N_GTADTRB2N";
    public static final String TAG_GTADTRA3NORGTADTRB3N = "_1C00_AD_TRSA_GTADTRA3N_GTADTRB3N";
    public static final String TAG_TMTRG0AN_0 = "_1D00_AD_TRSA_TMTRG0AN_0";
    public static final String TAG_TMTRG0AN_1 = "_1E00_AD_TRSA_TMTRG0AN_1";
    public static final String TAG_TPTRGAN = "_1F00_AD_TRSA_TPTRGAN";
    public static final String TAG_TPTRG0AN = "_2000_AD_TRSA_TPTRG0AN";
    /**
     * The ELC option maps to a tag that names two ELC trigger sources in one value.
     */
    public static final String TAG_ELC = "_3000_AD_TRSA_ELCTRG0N_ELCTRG1N";

    // Other Constants
    public static final String GROUP_INTTYPE = "GroupBL1";
    /**
     * GROUP_INTTYPE has the same text as the namespace and type that RX4MCSMConfigCBodyCode writes
     * as literals.
     */
    public static final String INT_S12ADCMPAII = "S12CMPAI";

    private RX64MCSMConstants() {
        // Throwing here means that even a reflective call of the private constructor fails.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
}
