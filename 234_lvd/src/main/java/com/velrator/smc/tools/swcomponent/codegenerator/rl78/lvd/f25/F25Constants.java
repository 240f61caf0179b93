package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.f25;

public final class F25Constants {

    /**
     * Throwing here stops even reflective construction from producing an instance, since the class
     * only holds constants.
     */
    private F25Constants() {
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
    
    /** Binding id of the F25 LVD component. */
    public static final String F25_LVD_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.f25";
    
    /** Setting id of the F25 LVD component. */
    public static final String F25_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.ip1.f25";
    
}
