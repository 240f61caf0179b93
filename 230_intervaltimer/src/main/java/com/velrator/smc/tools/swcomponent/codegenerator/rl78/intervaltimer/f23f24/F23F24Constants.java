/*
 * Groups the string constants for the f23f24 interval-timer variant: two binding identifiers, four
 * TAU identifiers and channel numbers. The class only holds static fields and cannot be
 * instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.f23f24;

public class F23F24Constants {
    /**
     * The private constructor stops instances being made, so the fields can only be used
     * statically.
     */
    private F23F24Constants() {
        // Do nothing.
    }

    /**
     * Binding identifiers, one for the TAU binding and one for the TRJ binding.
     */
    public static final String TAU_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.tau.ip2.f23f24";
    public static final String TRJ_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.trj.ip2.f23f24";

    /**
     * Fully qualified identifiers for the tau01, tau03, tau11 and tau13 entries.
     */
    public static final String TAU_01          = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.tau01";
    public static final String TAU_03          = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.tau03";
    public static final String TAU_11          = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.tau11";
    public static final String TAU_13          = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.tau13";

    /**
     * Channel numbers are held as decimal strings, the same form that getChannel returns in this
     * package's calculators. Only 0 to 4 and 6 are defined.
     */
    public static final String CHANNEL_0          = "0";
    public static final String CHANNEL_1          = "1";
    public static final String CHANNEL_2          = "2";
    public static final String CHANNEL_3          = "3";
    public static final String CHANNEL_4          = "4";
    public static final String CHANNEL_6          = "6";
}
