/*
 * Holds the binding identifiers that the F1KH TAUB and TAUD judgment classes return from
 * getBindingId; the private constructor throws if called, so no instance is ever made.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswjudg.f1kh;

public final class F1KHInputSignalWidthJudgmentConstants {
    
    public static final String BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputsignalwidthjudgment.taub.f1kh.ip1";
    public static final String TAUDBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputsignalwidthjudgment.taud.f1kh.ip1";

    private F1KHInputSignalWidthJudgmentConstants() {
        throw new IllegalAccessError("Utility class");
    }
}
