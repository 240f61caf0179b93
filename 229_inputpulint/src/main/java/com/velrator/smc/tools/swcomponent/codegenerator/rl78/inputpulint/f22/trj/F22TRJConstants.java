/*
 * Holds string constants for TRJ code generation, and the private constructor blocks
 * instantiation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f22.trj;

public class F22TRJConstants {

    private F22TRJConstants() {
    }

    /**
     * Matches F22TRJ.BINDING_ID.
     */
    public static final String BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f22.trj";

    public static final String RL78F22 = "RL78F22";

    public static final String PACKAGE_PATH = "PackagePath";
}
