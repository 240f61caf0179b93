package com.velrator.smc.tools.clocks.rh850u2a.divider;

/**
 * FoutDivider
 */
public class FoutDivider {

}
