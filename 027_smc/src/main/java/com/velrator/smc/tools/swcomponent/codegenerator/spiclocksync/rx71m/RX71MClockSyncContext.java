package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx651.RX651ClockSyncContext;

/**
 * Custom context for RX71M, same as the RX651 context.
 */
public class RX71MClockSyncContext extends RX651ClockSyncContext {
}
