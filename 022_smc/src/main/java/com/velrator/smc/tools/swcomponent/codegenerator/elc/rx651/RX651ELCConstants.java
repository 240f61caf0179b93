package com.velrator.smc.tools.swcomponent.codegenerator.elc.rx651;

/**
 * Class which defines constant values for ELC smart configurator
 * 
 */
public final class RX651ELCConstants {

    /** ID for binding module of ELC driver */
    public static final String IP1_BIND = "com.velrator.smc.tools.swcomponent.codegenerator.elc.rx651";

    /** ID for uplug link channel of ELC driver */
    public static final String ELCLINK_BIND = "com.velrator.smc.tools.swcomponent.codegenerator.elc.rx651.elclink";

    /** key in template of destination name */
    public static final String DES_NAME = "DES_NAME";

    /** key in template of ELSR register of destination */
    public static final String ELSR_REG = "ELSR_REG";

    /** key in template of source event of destination */
    public static final String SRC_EVT = "SRC_EVT";

    /** key in template of OP register of destination */
    public static final String OP_REG = "OP_REG";

    /** key in template of OP bit of destination */
    public static final String OP_BIT = "OP_BIT";

    /** key in template of OP value of destination */
    public static final String OP_VAL = "OP_VAL";

    /** key in template of destination port */
    public static final String DES_PORT = "DES_PORT";

    /** key in template of ELSR register of destination port */
    public static final String ELSR_PORT = "ELSR_PORT";

    /** key in template of enable port setting */
    public static final String PORT_LINK = "PORT_LINK";

    /** key in template of enable port input setting */
    public static final String PORTIN_LINK = "PORTIN_LINK";

    /** key in template of enable port group1 setting */
    public static final String PORT_GRP1 = "PORT_GRP1";

    /** key in template of enable port group2 setting */
    public static final String PORT_GRP2 = "PORT_GRP2";

    /** key in template of Select field in Port group1 definition */
    public static final String PGR1_VAL = "PGR1_VAL";

    /** key in template of Select field in Port group2 definition */
    public static final String PGR2_VAL = "PGR2_VAL";

    /** key in template of priority field of Priority interrupt 1 */
    public static final String INT1_PRI = "INT1_PRI";

    /** key in template of priority field of Priority interrupt 2 */
    public static final String INT2_PRI = "INT2_PRI";

    /** key in template of vect number field of Priority interrupt 1 */
    public static final String INT1_VECT = "INT1_VECT";

    /** key in template of vect number field of Priority interrupt 2 */
    public static final String INT2_VECT = "INT2_VECT";

    /** key in template of SLIBR field of Priority interrupt 1 */
    public static final String INT1_SLIBR = "INT1_SLIBR";

    /** key in template of SLIBR field of Priority interrupt 2 */
    public static final String INT2_SLIBR = "INT2_SLIBR";

    /** ID of Priority interrupt 1 */
    public static final String INT1_ID = "ELSR18I";

    /** ID of Priority interrupt 2 */
    public static final String INT2_ID = "ELSR19I";

    /** key in template of PDBF mask 1 */
    public static final String PDBF1_MASK = "PDBF1_MASK";

    /** key in template of PDBF mask 2 */
    public static final String PDBF2_MASK = "PDBF2_MASK";

    /** key in template of Output Rotation field */
    public static final String GRP2_OUTROTATE = "GRP2_OUTROTATE";

    /**
     * Constructor.
     */
    private RX651ELCConstants() {
        // Throwing as well as being private means even reflective construction fails, so the class
        // only holds values. The template keys here must match the placeholders in the RX651
        // templates and the tag source bindings. INT1_ID and INT2_ID are resolved through the
        // interrupt bindings to vector numbers. The PGR and PDBF values are written as two hex
        // digits, so they carry bits 0 to 7.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }

}
