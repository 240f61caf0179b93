/*
 * Holds the identifier strings of the RH850 software components that the C1M code generator refers
 * to, as plain string constants. The private constructor means the class is only used for its
 * static fields. Code that needs to tell one component from another compares against these values,
 * so the strings themselves matter, not the constant names. Most values share the
 * "codegenerator.rh850" prefix, but a few do not, and a value's last segment does not always match
 * its constant's name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850c1m.code;

public class ComponentIDConstants {

    /**
     * The private constructor prevents instantiation.
     */
    private ComponentIDConstants() {
    }

    /**
     * Unlike most constants here, this value has no "codegenerator" segment and ends in "timers"
     * rather than anything tied to clock division.
     */
    public static final String CLOCKDIVIDEID = "com.velrator.smc.tools.swcomponent.rh850.timers";

    public static final String EXTENALEVENTCOUNTID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount";

    public static final String ONESHOTPULSEOUTPUTID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput";

    public static final String INPUTSIGNALWIDTHMEAID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputsignalwidthmeasurementfunction";

    public static final String ICUID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu";

    public static final String PORTID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.port";

    public static final String PWMID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm";

    public static final String INTERVALTIMERID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer";

    public static final String INPUTPULSEINTERVALMID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseintervalfunction";

    /**
     * This value ends in "multipwm"; the separate TRIANGPWMDT constant below holds a different id,
     * "trianglepwmdt".
     */
    public static final String TRIANGPWM = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm";

    public static final String UARTID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart";

    public static final String SCI3ASYNMODEID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asnymode";

    public static final String SCI3SYNMODEIDE = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3snymode";

    public static final String CSIMASTERID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster";

    public static final String CSISLAVEID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave";

    public static final String ECMID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm";

    public static final String INPUTINTERVALTIMERID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputintervaltimer";

    /**
     * Like CLOCKDIVIDEID, this value sits directly under "swcomponent.rh850", not under the
     * "codegenerator" package path.
     */
    public static final String DMAID = "com.velrator.smc.tools.swcomponent.rh850.dma";

    public static final String ADID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad";

    public static final String DTCID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc";

    public static final String ONEPLUSOUTPUTID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput";

    public static final String DELAYCOUNTID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount";

    public static final String INPUTPULSINVERALJID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment";

    public static final String INPUTSIGNALWIDTHJID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputsignalwidthjudgment";

    public static final String INPUTPERIODCOUNTID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperiodcountdetectionfunction";

    public static final String INPUTPOSITIONDECTID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpositiondetectionfunction";

    public static final String WDTID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt";

    /**
     * The stored id ends in "dcra", so matching must use this exact string rather than anything
     * derived from the constant name.
     */
    public static final String CRCID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra";

    public static final String OSTMID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm";
    public static final String TRIANGPWMDT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.trianglepwmdt";
}
