package com.velrator.smc.tools.swcomponent.codegenerator.icu.rx64m;

/**
 * <p>
 * Overview: RX64M ICU constants
 * </p>
 */


public final class RX64MICUConstants {

    /** ICU binding id */
    public static final String bindingId_Icu = "com.velrator.smc.tools.swcomponent.codegenerator.icu.rx64m";

}
