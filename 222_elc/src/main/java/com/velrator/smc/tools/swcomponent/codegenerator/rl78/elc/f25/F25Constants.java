/*
 * Holds the F25 binding component IDs, one for the ELC and one for its ELSELR link children. The
 * private constructor throws, so the class is never instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.f25;

/**
 * F25の名称
 */
public final class F25Constants {
    private F25Constants() {
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }

    /**
     * F25のバインド情報のコンポーネント名
     */
    public final static String BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.elc.f25";

    /**
     * F25のELSELRのバインド情報のコンポーネント名
     */
    public final static String ELSELR_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.elselr.f25";
}
