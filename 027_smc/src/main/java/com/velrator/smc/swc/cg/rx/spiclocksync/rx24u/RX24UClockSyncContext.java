/*
 * Declares an RX24U clock-sync context that reuses the RX651 context behaviour unchanged.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx24u;

import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx651.RX651ClockSyncContext;

public class RX24UClockSyncContext extends RX651ClockSyncContext{

}
