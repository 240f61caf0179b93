/*
 * Holds the binding IDs of the G24 INTC parent and its INTPn children, plus the edge-select name
 * templates whose "#n" the edge calculators replace with a channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g24;

public final class G24Constants {
    public static final String BINDINGIDINTP = "com.velrator.smc.tools.swcomponent.codegenerator." + "rh78.intp.g24"; //$NON-NLS-1$
    
    public static final String BINDINGIDINTPN = "com.velrator.smc.tools.swcomponent.codegenerator." + "rl78.intpn.g24"; //$NON-NLS-1$
    
    public static final String RISINGEGP = "_INTP#n_EDGE_RISING_SEL"; //$NON-NLS-1$
    
    public static final String FALLINGEGP = "_INTP#n_EDGE_FALLING_SEL"; //$NON-NLS-1$

    /**
     * 
     * Constructor.
     * 
     */
    private G24Constants() {
        super();
        // Throwing here also stops the class from being created through reflection.
        throw new IllegalAccessError("Constants class can't be instantiated."); //$NON-NLS-1$
    }
}
