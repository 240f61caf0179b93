/*
 * Holds the six binding id strings for the F1KH one-shot pulse output; the F1KH TAUB and TAUD unit
 * and master classes, and the TAUB slave, return them from getBindingId.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.f1kh;

public class F1KHOneShotPulseOutputConstants {
    public static final String BINDINGTAUDID      = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1.taud.f1kh.ip1";
    public static final String BINDINGTAUDMASTERID     = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.taud.master.f1kh.ip1";
    public static final String BINDINGTAUDSLAVEID        = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.taud.slave.f1kh.ip1";
    public static final String BINDINGTAUBID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.taub.f1kh.ip1";
    public static final String BINDINGTAUBMASTERID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.taub.master.f1kh.ip1";
    public static final String BINDINGTAUBSLAVEID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.taub.slave.f1kh.ip1";

    /**
     * Throwing from the private constructor keeps the class from being instantiated, even through
     * reflection, so only its static constants are used.
     */
    private F1KHOneShotPulseOutputConstants() {
        throw new IllegalAccessError("Utility class");
    }

}
