package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2c;

/** 
 * Constants Class 
 */
public final class U2CConstants {
    /**
     * ICU Binding Id.
     */
    public static final String BINDING_ID_ICU = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2c";
    /**
     * NMI Binding Id.
     */
    public static final String BINDING_ID_NMI = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2c.nmi";
    /**
     * INTP Binding Id.
     */
    public static final String BINDING_ID_INTP = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2c.intp";
    /**
     * SINT Binding Id.
     */
    public static final String BINDING_ID_SINT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2c.sint";
    
    /**
     * Group name RH850U2C2
     */
    public static final String RH850U2C2 = "RH850U2C2";
    
    /**
     * Group name RH850U2C4
     */
    public static final String RH850U2C4 = "RH850U2C4";
    
    /**
     * Group name RH850U2C8
     */
    public static final String RH850U2C8 = "RH850U2C8";
    
    /**
     * 100 Pins Package Information
     */
    public static final int PIN_COUNT_100 = 100;
    
    /**
     * 144 Pins Package Information
     */
    public static final int PIN_COUNT_144 = 144;
    
    /**
     * 292 Pins Package Information
     */
    public static final int PIN_COUNT_292 = 292;
    /**
     * INTP number for products other than the 100 pins and 144 pins ones
     */
    public static final int INTP_CHANNEL_COUNT = 40;
    /**
     * INTP number for 144 pins products
     */
    public static final int INTP_CHANNEL_COUNT_144PIN = 36;
    /**
     * INTP number for 100 pins products
     */
    public static final int INTP_CHANNEL_COUNT_100PIN = 28;
    
    /**
     * SINT number
     */
    public static final int SINT_CHANNEL_COUNT = 4;
    /**
     * private constructor.
     */
    private U2CConstants() {
        // Throwing here also stops instantiation through reflection, which bypasses the private
        // modifier.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
}
