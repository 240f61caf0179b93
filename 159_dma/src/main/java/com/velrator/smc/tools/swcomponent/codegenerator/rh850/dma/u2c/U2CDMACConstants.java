package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.u2c;

/**
 * END_INT_NUMBER_BASE_0/1 repeat the literals 41 and 320 used by DMACEndIntNumCalculator, so
 * change both together. The SPID strings are built once at class load: 28 gives "0x1C", 27 gives
 * "0x1B". CHANNEL_REDUNDANT is inclusive, so channels 0 to 7 qualify.
 */
public final class U2CDMACConstants {

    /**
     * binding component id of the u2c dmac channel
     */
    public static final String U2C_DMAC_BINDING_CHAN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dmac.ip5.channel.u2c.bindings";

    /**
     * the u2c group name of rh850u2c8
     */
    public static final String U2C_GROUP_RH850U2C8 = "RH850U2C8";

    /**
     * the u2c group name of rh850u2c4
     */
    public static final String U2C_GROUP_RH850U2C4 = "RH850U2C4";

    /**
     * the u2c group name of rh850u2c2
     */
    public static final String U2C_GROUP_RH850U2C2 = "RH850U2C2";

    /**
     * end interrupt number base when channel unit is 0
     */
    public static final int END_INT_NUMBER_BASE_0 = 41;

    /**
     * end interrupt number base when channel unit is 1
     */
    public static final int END_INT_NUMBER_BASE_1 = 320;

    /**
     * the channel count of each unit
     */
    public static final int CHANNEL_COUNT = 16;

    /**
     * default spid int value when channel unit is 0
     */
    public static final int SPID_DEFAULT_INT_VALUE_DMAC0 = 28;

    /**
     * default spid string value when channel unit is 0
     */
    public static final String SPID_DEFAULT_STR_VALUE_DMAC0 = "0x" + Integer.toHexString(SPID_DEFAULT_INT_VALUE_DMAC0)
            .toUpperCase();

    /**
     * default spid int value when channel unit is 1
     */
    public static final int SPID_DEFAULT_INT_VALUE_DMAC1 = 27;

    /**
     * default spid string value when channel unit is 1
     */
    public static final String SPID_DEFAULT_STR_VALUE_DMAC1 = "0x"
            + Integer.toHexString(SPID_DEFAULT_INT_VALUE_DMAC1).toUpperCase();

    /**
     * the interrupt binding id of INTSDMACERR
     */
    public static final String INTSDMACERR_BINDING_ID = "INTSDMACERR";

    /**
     * highest channel number that supports redundant mode
     */
    public static final int CHANNEL_REDUNDANT = 7;

    /**
     * tag id of the request priority count value
     */
    public static final String TAG_PRIORITY_COUNT_VALUE = "requestPriorityCountValueItem";

    /**
     * private constructor.
     */
    private U2CDMACConstants() {

    }

}
