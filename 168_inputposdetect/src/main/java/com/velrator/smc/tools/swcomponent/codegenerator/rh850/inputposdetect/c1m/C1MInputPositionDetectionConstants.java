package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.c1m;

/**
 * Constants for C1m Input Position Detection
 */
public class C1MInputPositionDetectionConstants {

    /**
     * Constant for TAUD Binding Id.
     */
    public static final String TAUDBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpositiondetection.c1m.taud";

    /**
     * Constant for TAUJ Binding Id.
     */
    public static final String TAUJBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpositiondetection.c1m.tauj";

    /** Channel numbers and interrupt base numbers per unit */
    public static final int TAUD_CHANNEL_0 = 0;
    public static final int TAUD_CHANNEL_1 = 1;
    public static final int TAUD_CHANNEL_2 = 2;
    public static final int TAUD_CHANNEL_3 = 3;
    /**
     * A TAUD interrupt number is the unit base plus the channel. The bases are 16 apart, e.g. unit
     * 1 channel 3 gives 114 + 3 = 117.
     */
    public static final int TAUD_INT_BASE_NUM_UNIT_0 = 98;
    public static final int TAUD_INT_BASE_NUM_UNIT_1 = 114;
    public static final int TAUD_INT_BASE_NUM_UNIT_2 = 130;
    public static final int TAUD_INT_BASE_NUM_UNIT_3 = 146;
    /**
     * TAUJ bases are 4 apart. Only units 0 and 1 have a TAUJ base.
     */
    public static final int TAUJ_INT_BASE_NUM_UNIT_0 = 90;
    public static final int TAUJ_INT_BASE_NUM_UNIT_1 = 94;

    /**
     * C1MTAUDTagNumberCalculator compares getType against the literal "TAUD", so this value must
     * stay equal to that literal.
     */
    public static final String DEFINE_TAUD = "TAUD";

    /**
     * Hide the utility class default constructor.
     */
    private C1MInputPositionDetectionConstants() {
        // cannot be instantiated.
        throw new IllegalAccessError("Utility class");
    }
}
