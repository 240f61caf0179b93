package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.g16;

/**
 * The constants class used by PCLBUZ g16 module.
 * 
 * 
 */
public class G16Constants {
    /**
     * The IPB binding SWC id.
     */
    public static final String RL78G16_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.g16"; //$NON-NLS-1$

    /**
     * The setting id.
     */
    public static final String RL78G16_SETTING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.ip5"; //$NON-NLS-1$

    /**
     * The main clock option.
     */
    public static final String OPTION_CLOCK_MAIN = "fMAIN";

    /**
     * The sub clock option.
     */
    public static final String OPTION_CLOCK_SUB = "fSUB";

    /**
     * VDD range.
     */
    public static final String VDD = "vddRange";

    /**
     * The output clock option.
     */
    public static final String OPTION_OUTPUT_CLK = "OutputClock";

    /**
     * The fMAIN0 option item id.
     */
    public static final String ITEM_FMAIN0 = "FMAIN0";

    /**
     * The fMAIN1 option item id.
     */
    public static final String ITEM_FMAIN1 = "FMAIN1";

    /**
     * The fMAIN2 option item id.
     */
    public static final String ITEM_FMAIN2 = "FMAIN2";

    /**
     * The fMAIN3 option item id.
     */
    public static final String ITEM_FMAIN3 = "FMAIN3";

    /**
     * The fMAIN4 option item id.
     */
    public static final String ITEM_FMAIN4 = "FMAIN4";

    /**
     * The fMAIN5 option item id.
     */
    public static final String ITEM_FMAIN5 = "FMAIN5";

    /**
     * The fMAIN6 option item id.
     */
    public static final String ITEM_FMAIN6 = "FMAIN6";

    /**
     * The fMAIN7 option item id.
     */
    public static final String ITEM_FMAIN7 = "FMAIN7";

    /**
     * The fSUB0 option item id.
     */
    public static final String ITEM_FSUB0 = "FSUB0";

    /**
     * The fSUB1 option item id.
     */
    public static final String ITEM_FSUB1 = "FSUB1";

    /**
     * The fSUB2 option item id.
     */
    public static final String ITEM_FSUB2 = "FSUB2";

    /**
     * The fSUB3 option item id.
     */
    public static final String ITEM_FSUB3 = "FSUB3";

    /**
     * The fSUB4 option item id.
     */
    public static final String ITEM_FSUB4 = "FSUB4";

    /**
     * The fSUB5 option item id.
     */
    public static final String ITEM_FSUB5 = "FSUB5";

    /**
     * The fSUB6 option item id.
     */
    public static final String ITEM_FSUB6 = "FSUB6";

    /**
     * The fSUB7 option item id.
     */
    public static final String ITEM_FSUB7 = "FSUB7";

    /**
     * Create a new instance for G16Constants class.
     */
    private G16Constants() {

    }
}
