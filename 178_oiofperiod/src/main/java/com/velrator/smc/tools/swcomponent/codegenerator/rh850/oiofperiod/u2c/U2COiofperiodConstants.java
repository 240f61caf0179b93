/*
 * Holds string constants for this code generator: two package-qualified binding ids and four
 * pin-selection binding ids.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.u2c;

public class U2COiofperiodConstants {

    /**
     * Constructor: U2COiofperiodConstants
     */
    private U2COiofperiodConstants() {
        // Throwing from the private constructor also blocks instantiation through reflection.
        throw new IllegalAccessError("Utility class");

    }
    /** OIOFPERIOD binding ID */
    public static final String TAUDBINDINGID =
            "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.u2c.taud";
    public static final String TAUJBINDINGID =
            "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.u2c.tauj";

    // sle bindingId
    public static final String TAUDSELPINBINDINGONE = "pinsleTAUD0I1";
    public static final String TAUDSELPINBINDINGTWO = "pinsleTAUD1I0";
    public static final String TAUDSELPINBINDINGTHREE = "pinsleTAUD1I1";
    /**
     * The pin-selection ids differ only in their trailing unit and input digits.
     */
    public static final String TAUDSELPINBINDING = "pinsleTAUD0I0";

}
