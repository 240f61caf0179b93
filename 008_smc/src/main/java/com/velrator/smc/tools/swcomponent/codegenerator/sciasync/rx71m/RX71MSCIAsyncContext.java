/*
 * Reuses the RX64M asynchronous SCI context, and its filter, unchanged for RX71M.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.sciaync.rx64m.RX64MSCIAsyncContext;

public class RX71MSCIAsyncContext extends RX64MSCIAsyncContext {
}
