/*
 * RTOS kinds, each carrying the display name that toString returns and that getType matches
 * against.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.utility;

/**
 * The RTOSType enum
 * 
 */
public enum RTOSType {
    AMAZONFREERTOS("AmazonFreeRTOS"),
    FREERTOS("FreeRTOS"),
    FREERTOSLTS("FreeRTOSLTS"),

    AZURE("AzureRTOS"),
    UNKNOWN("UnknownRTOS");

    private String value;

    RTOSType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Matches the display name ignoring case, not the constant name: "freertoslts" gives
     * FREERTOSLTS, but "AZURE" or null gives UNKNOWN.
     */
    public static RTOSType getType(String rtosName) {
        for (RTOSType rtosType : RTOSType.values()) {
            if (rtosType.toString().equalsIgnoreCase(rtosName)) {
                return rtosType;
            }
        }
        return UNKNOWN;
    }
}
