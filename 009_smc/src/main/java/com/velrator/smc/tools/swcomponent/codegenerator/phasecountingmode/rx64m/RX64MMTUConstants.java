/*
 * String ids shared by the RX64M MTU code for its binding, tags, interrupts and pins. It holds
 * only constants that RX64MMTU compares against binding ids or passes to tag and interrupt
 * lookups.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.rx64m;

public final class RX64MMTUConstants {
    public static final String bindingId_MTU = "com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.mtu.rx64m";
    
    public static final String tagTGRA = "tagTGRA";
    public static final String tagTGRB = "tagTGRB"; 
    /**
     * These tag values contain an "XX" placeholder that initializeTag replaces with a
     * channel-specific hex code.
     */
    public static final String tagTGIA_GroupNo = "TGIA_GroupNo";
    public static final String tagTGIB_GroupNo = "TGIB_GroupNo";
    public static final String tagTCIV_GroupNo = "TCIV_GroupNo";
    public static final String tagTCIU_GroupNo = "TCIU_GroupNo";
    /**
     * These tags receive the interrupt vector numbers that initializeCode resolves, or "" when a
     * vector is not found.
     */
    public static final String tagTGIA_VectNo = "TGIA_VectNo";
    public static final String tagTGIB_VectNo = "TGIB_VectNo";
    public static final String tagTCIV_VectNo = "TCIV_VectNo";
    public static final String tagTCIU_VectNo = "TCIU_VectNo";
    /**
     * Ids of interrupt bindings; their names are looked up to find the vector numbers.
     */
    public static final String intTGIA = "TGIA";
    public static final String intTGIB = "TGIB";
    public static final String intTCIV = "TCIV";
    public static final String intTCIU = "TCIU";
    /**
     * On channel 2, pins with these ids are renamed to the MTCLKC and MTCLKD ids below.
     */
    public static final String tagPinMTCLKA = "PinMTCLKA";
    public static final String tagPinMTCLKB = "PinMTCLKB";
    public static final String PIN_MTCLKC = "PinMTCLKC";
    public static final String PIN_MTCLKD = "PinMTCLKD";
    /**
     * Ids of the tags that cutUnusedTags drops on channel 2.
     */
    public static final String INPUTA_TGRA0 = "pinA_InputTGRA0";
    public static final String INPUTB_TGRC0 = "pinB_InputTGRC0";
    public static final String INPUTB_TGRC8 = "pinB_InputTGRC8";
}
