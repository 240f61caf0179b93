/*
 * Holds the general, TAUD and TAUJ binding id strings for the f1kms1s4 variant;
 * S1S4TAUBInputSignalWidthMeasurement returns BINDINGID from getBindingId.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.f1kms1s4;

/**
*
* S1S4 Input Signal Width Measurement Constants class
*/		
public class S1S4InputSignalWidthMeasurementConstants {

    /**
     * binding id
     */
    public static final String BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputsignalwidthmeasurement.ip1.f1kms1s4";
    /**
     * TAUD binding id
     */
    public static final String TAUDBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputsignalwidthmeasurement.taud.ip1.f1kms1s4";
    /**
     * TAUJ binding id
     */
    public static final String TAUJBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputsignalwidthmeasurement.tauj.ip1.f1kms1s4";

    /**
     * Constructor
     */
    private S1S4InputSignalWidthMeasurementConstants() {
        // The constructor throws, so the class cannot be instantiated, even through reflection.
        throw new IllegalAccessError("Utility class");
    }
}
