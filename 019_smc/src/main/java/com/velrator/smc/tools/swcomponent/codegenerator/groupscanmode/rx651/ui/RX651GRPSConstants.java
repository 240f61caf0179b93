package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.rx651.ui;

/**
 * The Class RX651GRPSConstants.
 */
public final class RX651GRPSConstants {
    
    /** The Constant RX651GRPS_BINID. */
    public static final String RX651GRPS_BINID = "com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.rx651";

    /** The Constant VAL_ADTRG. */
    public static final String VAL_ADTRG="ADTRG";
    
    /** The Constant VAL_TRGA0N. */
    public static final String VAL_TRGA0N="TRGA0N";
    
    /** The Constant VAL_TRGA1N. */
    public static final String VAL_TRGA1N="TRGA1N";
    
    /** The Constant VAL_TRGA2N. */
    public static final String VAL_TRGA2N="TRGA2N";
    
    /** The Constant VAL_TRGA3N. */
    public static final String VAL_TRGA3N="TRGA3N";
    
    /** The Constant VAL_TRGA4N. */
    public static final String VAL_TRGA4N="TRGA4N";
    
    /** The Constant VAL_TRGA6N. */
    public static final String VAL_TRGA6N="TRGA6N";
    
    /** The Constant VAL_TRGA7N. */
    public static final String VAL_TRGA7N="TRGA7N";
    
    /** The Constant VAL_TRG0N. */
    public static final String VAL_TRG0N="TRG0N";
    
    /** The Constant VAL_TRG4AN. */
    public static final String VAL_TRG4AN="TRG4AN";
    
    /** The Constant VAL_TRG4BN. */
    public static final String VAL_TRG4BN="TRG4BN";
    
    /** The Constant VAL_TRG4ANORTRG4BN. */
    public static final String VAL_TRG4ANORTRG4BN="TRG4ANorTRG4BN";
    
    /** The Constant VAL_TRG4ABN. */
    public static final String VAL_TRG4ABN="TRG4ABN";
    
    /** The Constant VAL_TRG7AN. */
    public static final String VAL_TRG7AN="TRG7AN";
    
    /** The Constant VAL_TRG7BN. */
    public static final String VAL_TRG7BN="TRG7BN";
    
    /** The Constant VAL_TRG7ANORTRG7BN. */
    public static final String VAL_TRG7ANORTRG7BN="TRG7ANorTRG7BN";
    
    /** The Constant VAL_TRG7ABN. */
    public static final String VAL_TRG7ABN="TRG7ABN";
    
    /** The Constant VAL_TMTRG0AN_0. */
    public static final String VAL_TMTRG0AN_0="TMTRG0AN_0";
    
    /** The Constant VAL_TMTRG0AN_1. */
    public static final String VAL_TMTRG0AN_1="TMTRG0AN_1";
    
    /** The Constant VAL_TPTRGAN. */
    public static final String VAL_TPTRGAN="TPTRGAN";
    
    /** The Constant VAL_TPTRG0AN. */
    public static final String VAL_TPTRG0AN="TPTRG0AN";
    
    /** The Constant VAL_ELC. */
    public static final String VAL_ELC="ELC";
    
    /** The Constant TAG_ADTRG_A. */
    public static final String TAG_ADTRG_A="_0000_AD_TRSA_ADTRG";
    
    /** The Constant TAG_TRGA0N_A. */
    public static final String TAG_TRGA0N_A="_0100_AD_TRSA_TRGA0N";
    
    /** The Constant TAG_TRGA1N_A. */
    public static final String TAG_TRGA1N_A="_0200_AD_TRSA_TRGA1N";
    
    /** The Constant TAG_TRGA2N_A. */
    public static final String TAG_TRGA2N_A="_0300_AD_TRSA_TRGA2N";
    
    /** The Constant TAG_TRGA3N_A. */
    public static final String TAG_TRGA3N_A="_0400_AD_TRSA_TRGA3N";
    
    /** The Constant TAG_TRGA4N_A. */
    public static final String TAG_TRGA4N_A="_0500_AD_TRSA_TRGA4N";
    
    /** The Constant TAG_TRGA6N_A. */
    public static final String TAG_TRGA6N_A="_0600_AD_TRSA_TRGA6N";
    
    /** The Constant TAG_TRGA7N_A. */
    public static final String TAG_TRGA7N_A="_0700_AD_TRSA_TRGA7N";
    
    /** The Constant TAG_TRG0N_A. */
    public static final String TAG_TRG0N_A="_0800_AD_TRSA_TRG0N";
    
    /** The Constant TAG_TRG4AN_A. */
    public static final String TAG_TRG4AN_A="_0900_AD_TRSA_TRG4AN";
    
    /** The Constant TAG_TRG4BN_A. */
    public static final String TAG_TRG4BN_A="_0A00_AD_TRSA_TRG4BN";
    
    /** The Constant TAG_TRG4ANORTRG4BN_A. */
    public static final String TAG_TRG4ANORTRG4BN_A="_0B00_AD_TRSA_TRG4AN_TRG4BN";
    
    /** The Constant TAG_TRG4ABN_A. */
    public static final String TAG_TRG4ABN_A="_0C00_AD_TRSA_TRG4ABN";
    
    /** The Constant TAG_TRG7AN_A. */
    public static final String TAG_TRG7AN_A="_0D00_AD_TRSA_TRG7AN";
    
    /** The Constant TAG_TRG7BN_A. */
    public static final String TAG_TRG7BN_A="_0E00_AD_TRSA_TRG7BN";
    
    /** The Constant TAG_TRG7ANORTRG7BN_A. */
    public static final String TAG_TRG7ANORTRG7BN_A="_0F00_AD_TRSA_TRG7AN_TRG7BN";
    
    /** The Constant TAG_TRG7ABN_A. */
    public static final String TAG_TRG7ABN_A="_1000_AD_TRSA_TRG7ABN";
    
    /** The Constant TAG_TMTRG0AN_0_A. */
    public static final String TAG_TMTRG0AN_0_A="_1D00_AD_TRSA_TMTRG0AN_0";
    
    /** The Constant TAG_TMTRG0AN_1_A. */
    public static final String TAG_TMTRG0AN_1_A="_1E00_AD_TRSA_TMTRG0AN_1";
    
    /** The Constant TAG_TPTRGAN_A. */
    public static final String TAG_TPTRGAN_A="_1F00_AD_TRSA_TPTRGAN";
    
    /** The Constant TAG_TPTRG0AN_A. */
    public static final String TAG_TPTRG0AN_A="_2000_AD_TRSA_TPTRG0AN";
    
    /** The Constant TAG_ELC_A. */
    public static final String TAG_ELC_A="_3000_AD_TRSA_ELCTRG0N_ELCTRG1N";
    
    /** The Constant TAG_TRGA0N_B. */
    public static final String TAG_TRGA0N_B="_0001_AD_TRSB_TRGA0N";
    
    /** The Constant TAG_TRGA1N_B. */
    public static final String TAG_TRGA1N_B="_0002_AD_TRSB_TRGA1N";
    
    /** The Constant TAG_TRGA2N_B. */
    public static final String TAG_TRGA2N_B="_0003_AD_TRSB_TRGA2N";
    
    /** The Constant TAG_TRGA3N_B. */
    public static final String TAG_TRGA3N_B="_0004_AD_TRSB_TRGA3N";
    
    /** The Constant TAG_TRGA4N_B. */
    public static final String TAG_TRGA4N_B="_0005_AD_TRSB_TRGA4N";
    
    /** The Constant TAG_TRGA6N_B. */
    public static final String TAG_TRGA6N_B="_0006_AD_TRSB_TRGA6N";
    
    /** The Constant TAG_TRGA7N_B. */
    public static final String TAG_TRGA7N_B="_0007_AD_TRSB_TRGA7N";
    
    /** The Constant TAG_TRG0N_B. */
    public static final String TAG_TRG0N_B="_0008_AD_TRSB_TRG0N";
    
    /** The Constant TAG_TRG4AN_B. */
    public static final String TAG_TRG4AN_B="_0009_AD_TRSB_TRG4AN";
    
    /** The Constant TAG_TRG4BN_B. */
    public static final String TAG_TRG4BN_B="_000A_AD_TRSB_TRG4BN";
    
    /** The Constant TAG_TRG4ANORTRG4BN_B. */
    public static final String TAG_TRG4ANORTRG4BN_B="_000B_AD_TRSB_TRG4AN_TRG4BN";
    
    /** The Constant TAG_TRG4ABN_B. */
    public static final String TAG_TRG4ABN_B="_000C_AD_TRSB_TRG4ABN";
    
    /** The Constant TAG_TRG7AN_B. */
    public static final String TAG_TRG7AN_B="_000D_AD_TRSB_TRG7AN";
    
    /** The Constant TAG_TRG7BN_B. */
    public static final String TAG_TRG7BN_B="_000E_AD_TRSB_TRG7BN";
    
    /** The Constant TAG_TRG7ANORTRG7BN_B. */
    public static final String TAG_TRG7ANORTRG7BN_B="_000F_AD_TRSB_TRG7AN_TRG7BN";
    
    /** The Constant TAG_TRG7ABN_B. */
    public static final String TAG_TRG7ABN_B="_0010_AD_TRSB_TRG7ABN";
    
    /** The Constant TAG_TMTRG0AN_0_B. */
    public static final String TAG_TMTRG0AN_0_B="_001D_AD_TRSB_TMTRG0AN_0";
    
    /** The Constant TAG_TMTRG0AN_1_B. */
    public static final String TAG_TMTRG0AN_1_B="_001E_AD_TRSB_TMTRG0AN_1";
    
    /** The Constant TAG_TPTRGAN_B. */
    public static final String TAG_TPTRGAN_B="_001F_AD_TRSB_TPTRGAN";
    
    /** The Constant TAG_TPTRG0AN_B. */
    public static final String TAG_TPTRG0AN_B="_0020_AD_TRSB_TPTRG0AN";
    
    /** The Constant TAG_ELC_B. */
    public static final String TAG_ELC_B="_0030_AD_TRSB_ELCTRG0N_ELCTRG1N";
    
    /** The Constant TAG_TRGA0N_C. */
    public static final String TAG_TRGA0N_C="_01_AD_TRSC_TRGA0N";
    
    /** The Constant TAG_TRGA1N_C. */
    public static final String TAG_TRGA1N_C="_02_AD_TRSC_TRGA1N";
    
    /** The Constant TAG_TRGA2N_C. */
    public static final String TAG_TRGA2N_C="_03_AD_TRSC_TRGA2N";
    
    /** The Constant TAG_TRGA3N_C. */
    public static final String TAG_TRGA3N_C="_04_AD_TRSC_TRGA3N";
    
    /** The Constant TAG_TRGA4N_C. */
    public static final String TAG_TRGA4N_C="_05_AD_TRSC_TRGA4N";
    
    /** The Constant TAG_TRGA6N_C. */
    public static final String TAG_TRGA6N_C="_06_AD_TRSC_TRGA6N";
    
    /** The Constant TAG_TRGA7N_C. */
    public static final String TAG_TRGA7N_C="_07_AD_TRSC_TRGA7N";
    
    /** The Constant TAG_TRG0N_C. */
    public static final String TAG_TRG0N_C="_08_AD_TRSC_TRG0N";
    
    /** The Constant TAG_TRG4AN_C. */
    public static final String TAG_TRG4AN_C="_09_AD_TRSC_TRG4AN";
    
    /** The Constant TAG_TRG4BN_C. */
    public static final String TAG_TRG4BN_C="_0A_AD_TRSC_TRG4BN";
    
    /** The Constant TAG_TRG4ANORTRG4BN_C. */
    public static final String TAG_TRG4ANORTRG4BN_C="_0B_AD_TRSC_TRG4AN_TRG4BN";
    
    /** The Constant TAG_TRG4ABN_C. */
    public static final String TAG_TRG4ABN_C="_0C_AD_TRSC_TRG4ABN";
    
    /** The Constant TAG_TRG7AN_C. */
    public static final String TAG_TRG7AN_C="_0D_AD_TRSC_TRG7AN";
    
    /** The Constant TAG_TRG7BN_C. */
    public static final String TAG_TRG7BN_C="_0E_AD_TRSC_TRG7BN";
    
    /** The Constant TAG_TRG7ANORTRG7BN_C. */
    public static final String TAG_TRG7ANORTRG7BN_C="_0F_AD_TRSC_TRG7AN_TRG7BN";
    
    /** The Constant TAG_TRG7ABN_C. */
    public static final String TAG_TRG7ABN_C="_10_AD_TRSC_TRG7ABN";
    
    /** The Constant TAG_TMTRG0AN_0_C. */
    public static final String TAG_TMTRG0AN_0_C="_1D_AD_TRSC_TMTRG0AN_0";
    
    /** The Constant TAG_TMTRG0AN_1_C. */
    public static final String TAG_TMTRG0AN_1_C="_1E_AD_TRSC_TMTRG0AN_1";
    
    /** The Constant TAG_TPTRGAN_C. */
    public static final String TAG_TPTRGAN_C="_1F_AD_TRSC_TPTRGAN";
    
    /** The Constant TAG_TPTRG0AN_C. */
    public static final String TAG_TPTRG0AN_C="_20_AD_TRSC_TPTRG0AN";
    
    /** The Constant TAG_ELC_C. */
    public static final String TAG_ELC_C="_30_AD_TRSC_ELCTRG0N_ELCTRG1N";

    
    /** The Constant IN_CLKA. */
    public static final String IN_CLKA = "CountingClockA";
    
    /**
	 * Instantiates a new RX651 GRPS constants.
	 */
	private RX651GRPSConstants() {
		// Only static members are here, so the private constructor blocks instances and this throw
		// also stops one made through reflection. Each trigger has a VAL_ name and tags for groups
		// A, B and C, with the same prefix digits in each set, so a new trigger needs an entry in
		// every set. ADTRG has only an A tag.
		throw new IllegalAccessError(
                "Constants class can't be instantiated.");
	}

}
