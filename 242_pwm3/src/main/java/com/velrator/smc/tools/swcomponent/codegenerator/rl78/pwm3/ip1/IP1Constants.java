package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1;

/**
 * PWM3 IP1 Constants
 * 
 */
public class IP1Constants {
    /**
     * SettingID of reset synchronized pwm generation mode setting
     */
    public static final String IP1_RESET_SYN_PWM_SETTING_ID =
            "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.resetsynpwm";

    /**
     * SettingID of complementary pwm generation mode setting
     */
    public static final String IP1_COMPLEMENTARY_PWM_SETTING_ID = 
    		"com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.compwm";
    
    /**
     * SettingID of extended complementary pwm generation mode setting
     */
    public static final String IP1_EXTENDED_COMPLEMENTARY_PWM_SETTING_ID =
    		"com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.excompwm";
    
    /**
     * TYPE_PWM3_PHASE
     */
    public static final String TYPE_PWM3_PHASE = "PWM3";
    
    /**
     * OPTION_FILTER_MODE
     */
    public static final String OPTION_FILTER_MODE = "FilterMode";
    
    /** ITEM_MODE_RESET_SYN_PWM */
    public final static String ITEM_MODE_RESET_SYN_PWM = "resetSynPWM";
    
    /** ITEM_MODE_COMPLEMENTARY_PWM */
    public final static String ITEM_MODE_COMPLEMENTARY_PWM = "complementaryPWM";
    
    /** ITEM_MODE_EXTENDED_COMPLEMENTARY_PWM */
    public final static String ITEM_MODE_EXTENDED_COMPLEMENTARY_PWM = "extendedComplementaryPWM";

    /** 
     * Constructor
     */
    private IP1Constants() {
        // not used
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
}
