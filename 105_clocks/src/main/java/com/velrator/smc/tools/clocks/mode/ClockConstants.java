/*
 * Holds the clock tool id, also used as its memento child id.
 */
package com.velrator.smc.tools.clocks.mode;

public class ClockConstants {
    public static final String CLOCK = "Clock";

    private ClockConstants() {
    }
}
