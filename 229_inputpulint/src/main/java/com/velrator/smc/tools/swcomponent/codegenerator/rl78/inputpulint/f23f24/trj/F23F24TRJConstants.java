/*
 * Holds string keys used by the TRJ code: the binding id, a device name and the platform property
 * key for the package path.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f23f24.trj;

public class F23F24TRJConstants {

    private F23F24TRJConstants() {
    }

    public static final String BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f23f24.trj";

    public static final String RL78F23 = "RL78F23";

    public static final String PACKAGE_PATH = "PackagePath";
}
