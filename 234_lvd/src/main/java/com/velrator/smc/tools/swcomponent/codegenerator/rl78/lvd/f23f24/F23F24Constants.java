/*
 * Holds the binding id of the F23/F24 LVD component. The private constructor throws, so any
 * attempt to create an instance fails.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.f23f24;

public final class F23F24Constants {    
    
    /** Binding id of the F23/F24 LVD component. */
    public static final String F23F24_LVD_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.f23f24";
    
    private F23F24Constants(){
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
}
