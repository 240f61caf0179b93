package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx651.RX651ClockSyncContext;

/**
 * @brief Allocator Context class for RX113 clock sync.
 */
public class RX113ClockSyncContext extends RX651ClockSyncContext {

}
