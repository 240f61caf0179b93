/*
 * Holds the option id and binding id that F25OutComp uses to mask the slow-mode option and to name
 * its binding.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.f25;

public final class F25Constants {
    
    public static final String OPTION_TRDGRCSLOW = "TRDIOCSlow";
    public static final String BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip1.f25";

    /**
     * Utility methods/constants class should not be instantiable.
     */
    private F25Constants() {
      // Throwing here also stops creation through reflection.
      throw new IllegalAccessError(
          "Constants class can't be instantiated.");
    }
}
