/*
 * Holds string ids for the G16 interval timer generator. They cover binding and setting ids, one
 * allocator id per TAU channel from 00 to 07, the IT allocator id and an input socket name.
 * G16ModeFilter compares allocator ids against TAU_00 to TAU_07 and IT, ignoring case.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g16;

public class G16Constants {

    public static final String TAU_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.tau.g16";

    public static final String IT_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.it.g16";

    public static final String IT_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.it.ip1.g16";

    /**
     * TAU_00 to TAU_07 must match allocator ids from the component context to be offered.
     * G16ModeFilter accepts 01 and 03 in 8-bit mode and all eight in 16-bit mode.
     */
    public static final String TAU_00 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.tau00";

    public static final String TAU_01 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.tau01";

    public static final String TAU_02 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.tau02";

    public static final String TAU_03 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.tau03";

    public static final String TAU_04 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.tau04";

    public static final String TAU_05 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.tau05";

    public static final String TAU_06 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.tau06";

    public static final String TAU_07 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.tau07";

    public static final String INPUTSOCKET_FSXP = "fSXP";

    public static final String IT = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.it";

    /**
     * The constructor is private, so the class only serves its static constants.
     */
    private G16Constants() {

    }
}
