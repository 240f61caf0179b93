/*
 * Reuses the RX651 clock synchronous context for RX64M unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx651.RX651ClockSyncContext;

public class RX64MClockSyncContext extends RX651ClockSyncContext
{
}
