/*
 * Holds the constants for the U2A DMAC code generator: the channel binding id, the
 * interrupt-number formula terms, the default SPID values and the tag and binding ids.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.u2a;

public final class U2ADMACConstants
{
    public static final String U2A_DMAC_BINDING_CHAN_ID =
            "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dmac.ip2.channel.u2a.bindings";
    
    /**
     * Used as base + level0 * CHANNEL_COUNT + level1 when computing the channel interrupt number.
     */
    public static final int END_INT_NUMBER_BASE = 47;
    public static final int CHANNEL_COUNT = 16;
    
    /**
     * Each string form is the hex spelling of the int beside it: 0x1C is 28 and 0x1B is 27.
     */
    public static final int SPID_DEFAULT_INT_VALUE_DMAC0 = 28;
    public static final String SPID_DEFAULT_STR_VALUE_DMAC0 = "0x1C";
    
    public static final int SPID_DEFAULT_INT_VALUE_DMAC1 = 27;
    public static final String SPID_DEFAULT_STR_VALUE_DMAC1 = "0x1B";
    
    public static final String INTSDMACERR_BINDING_ID = "INTSDMACERR";
    
    public static final String TAG_PRIORITY_COUNT_VALUE = "requestPriorityCountValueItem";
    
    /**
     * The private constructor keeps this constants holder from being instantiated.
     */
    private U2ADMACConstants()
    {
        
    }
}
