/*
 * Holds the string keys for the operating-mode option, its PWM mode items and the pin-setting
 * items.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24;

/**
 * Constants class for G24  
 */
public class G24Constants {
    /**
     * Throws IllegalAccessError, so no instance can be created, even reflectively; use the static
     * fields directly.
     */
    private G24Constants() {
        throw new IllegalAccessError("Utility class");
    }

    // Option
    public static final String OPTION_OPERATINGMODE = "Operatingmode";

    // G24 PWM Mode option item    
    public static final String ITEM_PWM3 = "PWM3";
    public static final String ITEM_EXTPWM = "EXTPWM";
    public static final String ITEM_PWM = "PWM";
    public static final String ITEM_PWM2 = "PWM2";
    public static final String ITEM_KB3STANDALONECR = "KB3STANDAONECR";
    public static final String ITEM_KB3SIMULCR = "KB3SIMULTANEOUSCR";
    public static final String ITEM_KB3PWM = "KB3PWM";
    
    // Pin Setting Item
    public static final String ITEM_TKBPWM_STANDALONE_TRIGGER = "TKBPWM_STANDALONE_TRIGGER";
    public static final String ITEM_TKBPWM_SIMSTARTSTOP_TRIGGER = "TKBPWM_SIMSTARTSTOP_TRIGGER";
    public static final String ITEM_KB3SYNCHSTARTCLEAR = "KB3SYNCHSTARTCLEAR"; 
    public static final String ITEM_TKBPWM_PFC = "TKBPWM_PFC";
    
}
