package com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise;

// Advertising data (AD) types
public enum EnumAdType {
    /**
     * ordinal() follows declaration order, 0 to 11, matching the numbers in the trailing comments.
     * Inserting or reordering constants shifts every later ordinal.
     */
    FLAGS,                              // 00 Flags
    SERVICE_CLASS_UUIDS,                // 01 Service Class UUIDs
    LOCAL_NAME,                         // 02 Local Name
    TX_POEWR_LEVEL,                     // 03 TX Power Level
    SLAVE_CONNECTION_INTERVAL_RANGE,    // 04 Slave Connection Interval Range
    SERVICE_SOLICITATION_UUIDS,         // 05 Service Solicitation UUIDs
    SERVICE_DATA,                       // 06 Service Data
    PUBLIC_TARGET_ADDRESS,              // 07 Public Target Address
    RANDOM_TARGET_ADDRESS,              // 08 Random Target Address
    APPEARANCE,                         // 09 Appearance
    ADVERTISING_INTERVAL,               // 10 Advertising Interval
    MANUFACTURER_SPECIFIC_DATA;         // 11 Manufacturer Specific Data
}
