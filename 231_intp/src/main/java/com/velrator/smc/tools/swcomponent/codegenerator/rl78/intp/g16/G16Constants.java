package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g16;

/**
 * The G16 Constants class
 * 
 */
public final class G16Constants {

    /**
     * The G16INTP binding id.
     */
    public static final String BINDINGIDINTP =
            "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g16";

    /**
     * The G16INTPN binding id.
     */
    public static final String BINDINGIDINTPN =
            "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intpn.g16";

    /**
     * The RISINGEGP tag.
     */
    public static final String RISINGEGP = "_INTP#n_EDGE_RISING_SEL";

    /**
     * The FALLINGEGP tag.
     */
    public static final String FALLINGEGP = "_INTP#n_EDGE_FALLING_SEL";

    /**
     * Constructor
     */
    private G16Constants() {
        // Throwing here blocks instances even through reflection. The "#n" in the tags above is
        // replaced with the channel number by the EGP calculators.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
}
