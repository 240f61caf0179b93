package com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.rx130;

/**
 * RX130 IP2 S12AD constants definition.
 */
public final class RX130IP2SSMConstants {

    /**
     * Throwing here also blocks reflective construction, not just ordinary access. The class only
     * holds option IDs, item values and tag names. Each TAG_ value begins with a four-digit prefix
     * that rises in declaration order, from _0000 to _0900.
     */
    private RX130IP2SSMConstants() {
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }

    /**
     * Parent ID
     */
    public static final String RX130BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.rx130";

    /**
     * Device ROM size
     */
    public static final String ROME_128K = "128K";

    /**
     * Device ROM size
     */
    public static final String ROME_512K = "512K";

    /**
     * AD working voltage.
     */
    public static final String IN_VCC = "VCCSel";

    /**
     * VAL_TRGA0N when scan end ELC
     */
    public static final String VAL_TRGA0N = "TRGA0N";

    /**
     * VAL_TRG0BN when scan end ELC
     */
    public static final String VAL_TRG0BN = "TRG0BN";

    /**
     * VAL_TRGAN when scan end ELC
     */
    public static final String VAL_TRGAN = "TRGAN";

    /**
     * VAL_TRG0N when scan end ELC
     */
    public static final String VAL_TRG0N = "TRG0N";

    /**
     * VAL_TRG0FN when scan end ELC
     */
    public static final String VAL_TRG0FN = "TRG0FN";

    /**
     * VAL_TRG4AN when scan end ELC
     */
    public static final String VAL_TRG4AN = "TRG4AN";

    /**
     * VAL_TRG4BN when scan end ELC
     */
    public static final String VAL_TRG4BN = "TRG4BN";

    /**
     * VAL_TRG4ABN when scan end ELC
     */
    public static final String VAL_TRG4ABN = "TRG4ABN";

    /**
     * VAL_ELC when scan end ELC
     */
    public static final String VAL_ELC = "ELC";

    /**
     * TAG_ADTRG
     */
    public static final String TAG_ADTRG = "_0000_AD_TRSA_ADTRG";

    /**
     * TAG_TRGA0N
     */
    public static final String TAG_TRGA0N = "_0100_AD_TRSA_TRG0AN";

    /**
     * TAG_TRGB0N
     */
    public static final String TAG_TRGB0N = "_0200_AD_TRSA_TRG0BN";

    /**
     * TAG_TRGAN
     */
    public static final String TAG_TRGAN = "_0300_AD_TRSA_TRGAN";

    /**
     * TAG_TRG0N
     */
    public static final String TAG_TRG0N = "_0400_AD_TRSA_TRG0EN";

    /**
     * TAG_TRG0FN
     */
    public static final String TAG_TRG0FN = "_0500_AD_TRSA_TRG0FN";

    /**
     * TAG_TRG4AN
     */
    public static final String TAG_TRG4AN = "_0600_AD_TRSA_TRG4AN";

    /**
     * TAG_TRG4BN
     */
    public static final String TAG_TRG4BN = "_0700_AD_TRSA_TRG4BN";

    /**
     * TAG_TRG4ABN
     */
    public static final String TAG_TRG4ABN = "_0800_AD_TRSA_TRG4ABN";

    /**
     * TAG_ELC
     */
    public static final String TAG_ELC = "_0900_AD_TRSA_ELCTRG0N";

    /**
     * OPT_ADSELECT
     */
    public static final String OPT_ADSELECT = "ADSelect";

    /**
     * VAL_HISPEED
     */
    public static final String VAL_HISPEED = "HiSpeed";

    /**
     * VAL_LOWCURRENT
     */
    public static final String VAL_LOWCURRENT = "LowCurrent";

    /**
     * Item 200ns wait
     */
    public static final String ITEM_200NSWAIT = "200nsWait";

    /**
     * Item 4800ns wait
     */
    public static final String ITEM_4800NSWAIT = "4800nsWait";

    /**
     * OPT_HIPOTENTIAL
     */
    public static final String OPT_HIPOTENTIAL = "HiPotential";

    /**
     * VAL_AVCC0
     */
    public static final String VAL_AVCC0 = "AVCC0";

    /**
     * VAL_VREFH0
     */
    public static final String VAL_VREFH0 = "VREFH0";

    /**
     * OPT_LOWPOTENTIAL
     */
    public static final String OPT_LOWPOTENTIAL = "LowPotential";

    /**
     * VAL_AVSS0
     */
    public static final String VAL_AVSS0 = "AVSS0";

    /**
     * VAL_VREFL0
     */
    public static final String VAL_VREFL0 = "VREFL0";

    /**
     * OPT_ELCCONTROL
     */
    public static final String OPT_ELCCONTROL = "ELCCondition";

    /**
     * All scan
     */
    public static final String VAL_ALL = "AllScan";

    /**
     * OPT_DATABUFFER
     */
    public static final String OPT_DATABUFFER = "DataBuffer";

}
