package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx111;

import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx651.RX651ClockSyncContext;

/**
 * @brief Allocator Context class for RX111 clock sync.
 */
public class RX111ClockSyncContext extends RX651ClockSyncContext {

}
