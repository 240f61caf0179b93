/*
 * Holds binding ids for the interrupt controller and its per-channel children, plus edge-selection
 * name templates whose "#n" the edge calculators replace with a channel number.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g22;

@SuppressWarnings("nls")
public final class G22Constants {

    public static final String BINDINGIDINTP = "com.velrator.smc.tools.swcomponent.codegenerator.rh78.intp"
            + ".g22";
    public static final String BINDINGIDINTPN = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intpn"
            + ".g22";

    public static final String FALLINGEGP = "_INTP#n_EDGE_FALLING_SEL";
    public static final String RISINGEGP = "_INTP#n_EDGE_RISING_SEL";
    /**
     * constructor
     */
    private G22Constants() {
        // Throwing stops even reflective instantiation.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
}
