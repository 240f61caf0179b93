/*
 * Holds the binding ids for the S1S4 input pulse judgment variants: S1S4TAUBInputPulseJudgment
 * returns BINDINGID from getBindingId and S1S4TAUDInputPulseJudgment returns TAUDBINDINGID.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.f1kms1s4;

public final class S1S4InputPulseJudgmentConstants {
    public static final String BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.ip1.f1kms1s4";
    //CHECKSTYLE:OFF
    public static final String TAUDBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.taud.ip1.f1kms1s4";

    //CHECKSTYLE:ON
    private S1S4InputPulseJudgmentConstants() {
        // Utility class can't be instantiated.
        throw new IllegalAccessError("Utility class");
    }

}
