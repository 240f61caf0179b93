/*
 * Holds string constants for the G22 interval-timer component: binding ids for the TAU and ITL
 * timer models, identifiers for TAU channels 00 to 07 and for several ITL names, a few channel
 * numbers kept as strings, and the INTITL interrupt binding id. The private constructor prevents
 * instances, so every member is reached statically. G22ITLIntervaltimer.getBindingId returns
 * ITL_BINDING_ID.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22;

public class G22IntervaltimerConstants {
    /**
     * The two binding ids differ only in the tau/itl segment before the g22 suffix.
     */
    public static final String TAU_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.tau.g22";
    public static final String ITL_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.itl.g22";

    public static final String TAU_00 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22.tau00";
    public static final String TAU_01 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22.tau01";
    public static final String TAU_02 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22.tau02";
    public static final String TAU_03 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22.tau03";
    public static final String TAU_04 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22.tau04";
    public static final String TAU_05 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22.tau05";
    public static final String TAU_06 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22.tau06";
    public static final String TAU_07 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22.tau07";
    /**
     * ITL_000 to ITL_013 match the ITL names the ITL model builds from a level-0 channel, such as
     * ITL012; ITL_00, ITL_01 and ITL_0 are shorter identifiers.
     */
    public static final String ITL_000 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22.itl000";
    public static final String ITL_001 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22.itl001";
    public static final String ITL_012 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22.itl012";
    public static final String ITL_013 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22.itl013";
    public static final String ITL_00 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22.itl00";
    public static final String ITL_01 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22.itl01";
    public static final String ITL_0 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22.itl0";

    /**
     * Channel numbers are held as strings, the same form getChannel returns elsewhere in this
     * component.
     */
    public static final String CHANNEL_1 = "1";
    public static final String CHANNEL_2 = "2";
    public static final String CHANNEL_3 = "3";
    public static final String CHANNEL_4 = "4";
    public static final String CHANNEL_6 = "6";

    /**
     * Same text as the prefix G22ITLConfigCBody filters bindings by and the id G22ITLIntervaltimer
     * attaches its interrupt handler to.
     */
    public static final String INTITL_BINDING_ID = "INTITL";

    private G22IntervaltimerConstants() {
    }
}
