/*
 * Holds the F24 binding component IDs, one for the ELC and one for its ELSELR link children. The
 * private constructor throws, so the class is never instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.f24;

/**
 * F24の名称
 */
public final class F24Constants {
    private F24Constants() {
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }

    /**
     * F24のバインド情報のコンポーネント名
     */
    public final static String BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.elc.f24";

    /**
     * F24のELSELRのバインド情報のコンポーネント名
     */
    public final static String ELSELR_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.elselr.f24";
}
