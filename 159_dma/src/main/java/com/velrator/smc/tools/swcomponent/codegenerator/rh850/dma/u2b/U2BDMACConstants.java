/*
 * Collects the fixed values the U2B DMA classes share: binding and setting identifiers, the
 * address-error interrupt binding id, per-unit default SPIDs in integer and hex string form, and
 * the redundancy limit.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.u2b;

public final class U2BDMACConstants {

    public static final String U2B_DMAC_BINDING_CHAN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dmac.ip4.channel.u2b.bindings"; //$NON-NLS-1$
    public static final int END_INT_NUMBER_BASE_0 = 70;
    public static final int END_INT_NUMBER_BASE_1 = 825;
    public static final int CHANNEL_COUNT = 16;
    public static final int SPID_DEFAULT_INT_VALUE_DMAC0 = 28;
    public static final String SPID_DEFAULT_STR_VALUE_DMAC0 = "0x1C";
    public static final int SPID_DEFAULT_INT_VALUE_DMAC1 = 27;
    public static final String SPID_DEFAULT_STR_VALUE_DMAC1 = "0x1B";
    public static final String INTSDMACERR_BINDING_ID = "INTSDMACERR";
    /**
     * Channels 0 to 7 may pair with mirror channel 15 - m; higher channels cannot.
     */
    public static final int CHANNEL_REDUNDANT = 7;
    public static final String TAG_PRIORITY_COUNT_VALUE = "requestPriorityCountValueItem";

    private U2BDMACConstants() {

    }
}
