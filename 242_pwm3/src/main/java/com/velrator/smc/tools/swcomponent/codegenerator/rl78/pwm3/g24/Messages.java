/*
 * Holds localized label strings for the G24 PWM3 screens. The static block has Eclipse NLS fill
 * each public static field from the named properties bundle, matching entries by field name, so
 * renaming a field means renaming its bundle key too.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.g24;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.g24.messages"; //$NON-NLS-1$

    public static String FilterMode_ComPWM;

    public static String FilterMode_ExComPWM;

    public static String FilterMode_Operation;
    
    public static String FilterMode_ResetSynPWM;

    public static String ClockFrequency;
    
    public static String TimerRDClock;
    
    public static String Clock;

    static
    {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages()
    {
    }
}
