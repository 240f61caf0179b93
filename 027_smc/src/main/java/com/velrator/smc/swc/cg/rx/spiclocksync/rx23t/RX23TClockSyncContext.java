/*
 * Clock-sync component context for RX23T that reuses RX651ClockSyncContext unchanged.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx23t;

import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx651.RX651ClockSyncContext;

public class RX23TClockSyncContext extends RX651ClockSyncContext {

}
