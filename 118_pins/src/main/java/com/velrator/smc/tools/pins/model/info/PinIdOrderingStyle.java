/*
 * Two bare constants: LETTER_FIRST has ordinal 0, NUMBER_FIRST ordinal 1.
 */
package com.velrator.smc.tools.pins.model.info;

public enum PinIdOrderingStyle {
    LETTER_FIRST,
    NUMBER_FIRST 
}
