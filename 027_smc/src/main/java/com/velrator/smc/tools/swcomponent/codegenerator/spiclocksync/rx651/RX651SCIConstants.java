package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx651;

/**
 * RX651 SCI TAG
 */
public final class RX651SCIConstants {

    /**
     * components XML bind name.
     */
    public static final String SCI_BIND = "com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.sci.rx651";

    /**
     * GROUP name
     */
    public static final String GRP_NAME = "GrpName";

    /**
     * TEI GROUP number
     */
    public static final String TEI_GRPNO = "TEIGrpNo";

    /**
     * ERI GROUP number
     */
    public static final String ERI_GRPNO = "ERIGrpNo";

    /**
     * ERI value
     */
    public static final String INT_ERI = "ERI";

    /**
     * RXI value
     */
    public static final String INT_RXI = "RXI";


    /**
     * group interrupt type
     */
    public static final String GROUP_INTTYPE = "GroupXXX";

    /**
     * Constructor
     */
    private RX651SCIConstants() {
        // Throwing also blocks reflective instantiation; the class only holds static tag and
        // binding IDs.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
}
