/*
 * Gathers the identifier strings of RL78 code generator components as public static final String
 * constants on a class that cannot be instantiated, so each one is read statically, for example
 * ComponentIDConstants.PWMID. Every identifier except DMAID begins with
 * com.velrator.smc.tools.swcomponent.codegenerator.rl78 followed by a short suffix. Because the
 * values are plain strings, two constants are the same id exactly when their strings are equal,
 * not when their names differ.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78;

public class ComponentIDConstants
{

    /**
     * The constructor is private, so nothing outside this class can create an instance; the class
     * carries no instance state and is used only through its static fields.
     */
    private ComponentIDConstants()
    {
        // Should never be called
    }

    public final static String CLOCKDIVIDEID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider";

    public final static String PULSEOUTID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput";

    public final static String PWMID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm";

    public final static String INTERVALTIMERID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer";

    public final static String INPUTINTERVALTIMERID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint";

    public final static String EXTENALEVENTCOUNTID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount";

    public final static String DELAYCOUNTID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount";

    public final static String SQUAREID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.square";

    public final static String HIGHLOWID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure";

    public final static String CSIID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi";

    public final static String IICMASTERID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster";
    
    public final static String IICSLAVEID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave";

    public final static String INTPID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp";

    public final static String PORTID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.port";

    public final static String ADID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad";
    
    /**
     * This value lacks the codegenerator segment that the other identifiers carry, so any test for
     * the shared prefix com.velrator.smc.tools.swcomponent.codegenerator.rl78 does not match it.
     */
    public final static String DMAID = "com.velrator.smc.tools.swcomponent.rl78.dma";
    
    public final static String OSTMID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.ostm";
    
    /**
     * WDTAID holds exactly the same string as WDTID below, so a comparison against either constant
     * gives the same result and the two cannot tell components apart.
     */
    public final static String WDTAID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt";
    
    public final static String UARTID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart";
    
    public final static String SCI3ASYNMODEID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.sci3asnymode";
    
    public final static String SCI3SYNMODEIDE = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.sci3snymode";
    
    public final static String LVDID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd";
    
    /**
     * Equal in value to WDTAID above; if either string changes, any code comparing against the
     * other constant no longer matches the same component.
     */
    public final static String WDTID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt";
    
    public final static String COMPID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator";
    
    public final static String PCLBUZ = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz";

    public final static String KRID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.kr";
    
    public final static String RTCAID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc";

    public final static String TRDPWM3ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3";
    
    public final static String TRDINPUTID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture";

    public final static String TRDOUTPUTID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare";

    public final static String TRDPWMOPAID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa";
    
    public final static String DAID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.da";
    
    public final static String DTCID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc";
    
    public final static String ELCID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc";
    
    /**
     * The three scan-mode AD identifiers have their own suffixes, distinct from ADID, so each scan
     * mode is a separate component id rather than a variant of ADID.
     */
    public final static String SINGLE_SCAN_AD_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adsinglescan";
    
    public final static String CONTINUOUS_SCAN_AD_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan";
    
    public final static String GROUP_SCAN_AD_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan";

    public final static String LCDID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.lcd";
}
