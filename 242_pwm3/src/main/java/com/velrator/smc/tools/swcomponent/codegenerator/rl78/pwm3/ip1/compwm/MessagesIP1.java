package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.compwm;

import org.eclipse.osgi.util.NLS;

/**
 * PWM Messages IP1
 *
 */
public class MessagesIP1 extends NLS {

    /** NLS string name */
    private static final String BUNDLE_NAME = 
        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.compwm.messages"; //$NON-NLS-1$

    /** Clock Frequency */
    public static  String ClockFrequency;
    /** ActualValue */
    public static  String ActualValue;
    
    /** Group Clock Setting */
    public static  String GrpClockSetting;
    /** Group Counter */
    public static  String GrpCounter;
    /** Group Register/Function Setting */
    public static  String GrpRegisterFunction;
    /** Group PWM Period Setting */
    public static  String GrpPwmSetting;
    /** Group Delay Setting */
    public static  String GrpDelaySetting;
    /** Group Output Setting */
    public static  String GrpOutputSetting;
    /** Group Cutoff Function */
    public static  String GrpCutoff;
    /** Interrupt */
    public static  String GrpInterrupt;
    
    /** SlowModeWarning */
    public static  String SlowModeWarning ;
    /** INTMessage */
    public static  String INTMessage;
    /** ELCMessage */
    public static  String ELCMessage;
    /** Width */
    public static  String Width;
    /** TimerRDClock */
    public static  String TimerRDClock;
    /** Clock */
    public static  String Clock;
    
    /** OPAIntp0  */
    public static  String OPAIntp0;
    /** OPAElc  */
    public static  String OPAElc;
    static {
        // init message
        NLS.initializeMessages(BUNDLE_NAME, MessagesIP1.class);
    }

    /**
     * Constructor
     */
    private MessagesIP1() {
    }
}
