package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kms1s4;

/**
 * S1S4 ADCA constant.
 * 
 */
public final class S1S4ADCAConstants {
	/**
	 * ADCA component id.
	 */
	public static final String F1KM_ADCA_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1km.bindings";

	/**
	 * ADCA scan group component id.
	 */
	public static final String F1KM_ADCA_SCAN_GRP_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1km.scan.bindings";

	/**
	 * ADCA virtual channel component id.
	 */
	public static final String F1KM_ADCA_VIRTUAL_CHAN_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1km.virtual.bindings";

	/** RH850F1KMS1. */
	public static final String RH850F1KMS1 = "RH850F1KMS1";

	/** RH850F1KMS4. */
	public static final String RH850F1KMS4 = "RH850F1KMS4";

    /** RH850F1KMS2. */
    public static final String RH850F1KMS2 = "RH850F1KMS2";

	/** Package path key name. */
	public static final String PACKAGE_PATH = "PackagePath";

	/** 48pin */
	public static final int PIN_COUNT_48 = 48;

	/** 64pin */
	public static final int PIN_COUNT_64 = 64;

	/** 80pin */
	public static final int PIN_COUNT_80 = 80;
	
    /** 100pin */
    public static final int PIN_COUNT_100 = 100;

	/** 144pin */
	public static final int PIN_COUNT_144 = 144;
	
    /** 176pin */
    public static final int PIN_COUNT_176 = 176;

	/** 0 */
	public static final int VIR_MIN_DEFAULT = 0;

	/** 48pin virtual channel default max value. */
	public static final int VIR_MAX_DEFAULT_48PIN = 19;

	/** 64pin virtual channel default max value. */
	public static final int VIR_MAX_DEFAULT_64PIN = 28;

	/** 80pin virtual channel default max value. */
	public static final int VIR_MAX_DEFAULT_80PIN = 36;

	/** default0 virtual channel max value. */
	public static final int VIR_MAX_DEFAULT_OTHER0 = 49;

	/** default1 virtual channel max value. */
	public static final int VIR_MAX_DEFAULT_OTHER1 = 35;

	/** 48pin virtual channel maximum count. */
    public static final int VIR_CHAN_COUNT_48PIN = 20;

	/** 64pin virtual channel maximum count. */
    public static final int VIR_CHAN_COUNT_64PIN = 29;

	/** 80pin virtual channel maximum count. */
    public static final int VIR_CHAN_COUNT_80PIN = 37;

	/** default0 virtual channel maximum count. */
	public static final int VIR_CHAN_COUNT_OTHER0 = 50;

	/** default1 virtual channel maximum count. */
	public static final int VIR_CHAN_COUNT_OTHER1 = 36;

	/** Limit minimum value default. */
	public static final int LIMIT_MIN_DEFAULT = 0;

	/** 10b Limit maximum value default. */
	public static final int LIMIT_MAX_DEFAULT_10BIT = 1023;

	/** 12bit Limit maximum value default. */
	public static final int LIMIT_MAX_DEFAULT_12BIT = 4095;
	
	/** 3 scan group count. */
	public static final int SCAN_GRP_COUNT = 3;

	/** Attribute lenght 2 */
	public static final int ATTRIBUTE_LENTH = 2;

	/** ADCA0 physical channel mask for F1KMS1 48pin. */
	public static final String ADCA0_PHY_CHAN_S1_48PIN_MASKED = "8-15##4-19";

	/** ADCA0 physical channel mask for F1KMS1 64pin. */
	public static final String ADCA0_PHY_CHAN_S1_64PIN_MASKED = "10-15##11-19";

	/** ADCA0 physical channel mask for F1KMS1 80pin. */
	public static final String ADCA0_PHY_CHAN_S1_80PIN_MASKED = "11-15##14-19";
	
    /** ADCA0 physical channel mask for F1KM-S4 100pin. */
    public static final String ADCA0_PHY_CHAN_S4_100PIN_MASKED = "##0-1,12-13";
    
	/** ADCA0 physical channel mask for F1KM-S4 Other pin. */
	public static final String ADCA0_PHY_CHAN_S4_OTHER_PIN_MASKED = "##12-13";

	/** ADCA1 physical channel DisableTarget for F1KM-S4 144pin. */
	public static final String ADCA1_PHY_CHAN_S4_144PIN_DISABLE = "8-15##4-19";

	/** ADCA1 physical channel DisableTarget for F1KM-S4 176pin. */
	public static final String ADCA1_PHY_CHAN_S4_176PIN_DISABLE = "##8-19";

	/**
	 * To avoid creating objects.
	 */
	private S1S4ADCAConstants() {
		// Do nothing.
	}
}
