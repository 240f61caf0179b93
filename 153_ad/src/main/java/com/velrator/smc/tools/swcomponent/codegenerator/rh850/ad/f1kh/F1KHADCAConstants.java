package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kh;

/**
 * F1KH ADCA constants class.
 *
 */
public final class F1KHADCAConstants {
    /** F1KM_ADCA_BINDING_ID. */
    public static final String F1KM_ADCA_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kh.bindings";

    /** F1KM_ADCA_SCAN_GRP_BINDING_ID. */
    public static final String F1KM_ADCA_SCAN_GRP_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kh.scan.bindings";

    /** F1KM_ADCA_VIRTUAL_CHAN_BINDING_ID. */
    public static final String F1KM_ADCA_VIRTUAL_CHAN_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kh.virtual.bindings";

    /** F1KH device name. */
    public static final String RH850F1KH = "RH850F1KH";

    /** package path. */
    public static final String PACKAGE_PATH = "PackagePath";

    /** pin count 176 */
    public static final int PIN_COUNT_176 = 176;

    /** pin count 233 */
    public static final int PIN_COUNT_233 = 233;

    /** pin count 324 */
    public static final int PIN_COUNT_324 = 324;

    /** VIR_MIN_DEFAULT. */
    public static final int VIR_MIN_DEFAULT = 0;

    /** VIR_MAX_DEFAULT_OTHER0. */
    public static final int VIR_MAX_DEFAULT_OTHER0 = 49;

    /** VIR_MAX_DEFAULT_OTHER1. */
    public static final int VIR_MAX_DEFAULT_OTHER1 = 35;

    /** VIR_CHAN_COUNT_OTHER0. */
    public static final int VIR_CHAN_COUNT_OTHER0 = 50;

    /** VIR_CHAN_COUNT_OTHER1. */
    public static final int VIR_CHAN_COUNT_OTHER1 = 36;

    /** LIMIT_MIN_DEFAULT. */
    public static final int LIMIT_MIN_DEFAULT = 0;

    /** LIMIT_MAX_DEFAULT_10BIT. */
    public static final int LIMIT_MAX_DEFAULT_10BIT = 1023;

    /** LIMIT_MAX_DEFAULT_12BIT. */
    public static final int LIMIT_MAX_DEFAULT_12BIT = 4095;

    /** SCAN_GRP_COUNT. */
    public static final int SCAN_GRP_COUNT = 3;

    /** attribute length. */
    public static final int ATTRIBUTE_LENTH = 2;

    //ADCA0 physical channel selection
    public static final String ADCA0_PHY_CHAN_MASKED = "##12-13";

    //ADCA1 physical channel selection
    public static final String ADCA1_PHY_CHAN_MASKED = "##8-19";

    /** private constructor. */
    private F1KHADCAConstants() {
    }
}
