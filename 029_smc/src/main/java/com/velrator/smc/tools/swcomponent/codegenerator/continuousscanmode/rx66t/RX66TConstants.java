/*
 * Holds string constants for RX66T continuous scan mode: a binding id plus trigger value ids and
 * their TRSA tag values. Each VAL_/TAG_ pair has the same text as one id and tag pair in
 * RX66TCSM's trigger arrays. The private constructor throws, so the class can't be instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx66t;

public final class RX66TConstants {

    /**
     * Same text as the package name of this class.
     */
    public static final String RX66TBINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx66t";

    /**
     * Selection ids; each equals an entry of valuesRX66TTrigger in RX66TCSM, where StartTrigger
     * selections are matched by exact string.
     */
    public static final String VAL_TRGA9N = "TRGA9N";
    public static final String VAL_TRG9N = "TRG9N";

    public static final String VAL_TRGA0NORTRG0N = "TRGA0NORTRG0N";
    public static final String VAL_TRGA9NORTRG9N = "TRGA9NORTRG9N";
    public static final String VAL_TRGA0NORTRGA9N = "TRGA0NORTRGA9N";
    public static final String VAL_TRG0NORTRG9N = "TRG0NORTRG9N";

    public static final String VAL_TRG9AEN = "TRG9AEN";
    public static final String VAL_TRG0AEN = "TRG0AEN";
    public static final String VAL_TRG09N = "TRG09N";
    public static final String VAL_TRGA09N = "TRGA09N";

    public static final String VAL_TMTRG0AN_2 = "TMTRG0AN_2";
    public static final String VAL_TMTRG0AN_3 = "TMTRG0AN_3";

    public static final String VAL_ELCTRGX0N = "ELCTRGX0N";
    public static final String VAL_ELCTRGX1N = "ELCTRGX1N";
    public static final String VAL_ELCTRGX01N = "ELCTRGX01N";

    /**
     * Tag values; each equals the entry of RX66TTriggerTag_Sync that sits at the same index as its
     * VAL_ counterpart in valuesRX66TTrigger_Sync.
     */
    public static final String TAG_TRGA9N = "_1300_AD_TRSA_TRGA9N"; /* TRGA9N */
    public static final String TAG_TRG9N = "_1400_AD_TRSA_TRG9N"; /* TRG9N */

    public static final String TAG_TRGA0NORTRG0N = "_1900_AD_TRSA_TRGA0N_TRG0N"; /* TRGA0N or TRG0N */
    public static final String TAG_TRGA9NORTRG9N = "_1A00_AD_TRSA_TRGA9N_TRG9N"; /* TRGA9N or TRG9N */
    public static final String TAG_TRGA0NORTRGA9N = "_1B00_AD_TRSA_TRGA0N_TRGA9N"; /* TRGA0N or TRGA9N */
    public static final String TAG_TRG0NORTRG9N = "_1C00_AD_TRSA_TRG0N_TRG9N"; /* TRG0N or TRG9N */

    public static final String TAG_TRG9AEN = "_2100_AD_TRSA_TRG9AEN"; /* TRG9AEN */
    public static final String TAG_TRG0AEN = "_2200_AD_TRSA_TRG0AEN"; /* TRG0AEN */
    public static final String TAG_TRGA09N = "_2300_AD_TRSA_TRGA09N";
    public static final String TAG_TRG09N = "_2400_AD_TRSA_TRG09N"; /* (TRG0N or TRG9N) */

    public static final String TAG_TMTRG0AN_2 = "_1F00_AD_TRSA_TMTRG0AN_2";
    public static final String TAG_TMTRG0AN_3 = "_2000_AD_TRSA_TMTRG0AN_3";

    public static final String TAG_ELCTRGX0N = "_3200_AD_TRSA_ELCTRGX0N"; /* ELCTRGX0N */
    public static final String TAG_ELCTRGX1N = "_3300_AD_TRSA_ELCTRGX1N"; /* ELCTRGX1N */
    public static final String TAG_ELCTRGX01N = "_3A00_AD_TRSA_ELCTRGX01N"; /* (ELCTRGX0N or ELCTRGX1N) */

    /**
     * Throws even when reached through reflection, so no instance can ever exist.
     */
    private RX66TConstants() {
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }

}
