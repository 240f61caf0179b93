package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2b;

/**
 * U2B series constants, such as the count of INTP.
 *
 */
public final class U2BConstants {
    
    /**
     * ICU binding extension id.
     */
    public static final String BINDING_ID_ICU = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2b"; //$NON-NLS-1$
    
    /**
     * NMI binding extension id
     */
    public static final String BINDING_ID_NMI = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2b.nmi"; //$NON-NLS-1$
    
    /**
     * External interrupt binding extension id
     */
    public static final String BINDING_ID_INTP = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2b.intp"; //$NON-NLS-1$
    
    /**
     * Software interrupt binding extension id
     */
    public static final String BINDING_ID_SINT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2b.sint"; //$NON-NLS-1$

    /**
     * Group string of RH850U2B10
     */
    public static final String RH850U2B10 = "RH850U2B10"; //$NON-NLS-1$
    /**
     * Group string of RH850U2B6
     */
    public static final String RH850U2B6 = "RH850U2B6"; //$NON-NLS-1$
    
    /**
     * Pin count of 292
     */
    public static final int PIN_COUNT_292 = 292;
    /**
     * Pin count of 373
     */
    public static final int PIN_COUNT_373 = 373;
    /**
     * Pin count of 468
     */
    public static final int PIN_COUNT_468 = 468; 
    
    /**
     * INTP channel count
     */
    public static final int INTP_CHANNEL_COUNT = 44;
    
    /**
     * INTP channel count of 292 pin packages
     */
    public static final int INTP_CHANNEL_COUNT_292PIN = 40;
    
    /**
     * Software interrupt channel count
     */
    public static final int SINT_CHANNEL_COUNT = 4;
    
    /**
     * Throws even when reached through reflection, so the class only ever serves as a holder of
     * constants.
     */
    private U2BConstants() {
        throw new IllegalAccessError(
                "Constants class can't be instantiated."); //$NON-NLS-1$
    }
}
