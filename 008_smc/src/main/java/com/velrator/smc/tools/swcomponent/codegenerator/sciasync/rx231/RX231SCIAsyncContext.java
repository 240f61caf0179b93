/*
 * Adds nothing to the RX64M SCI async context; RX231 uses the inherited behaviour unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.sciaync.rx64m.RX64MSCIAsyncContext;

public class RX231SCIAsyncContext extends RX64MSCIAsyncContext {
    
    public RX231SCIAsyncContext() {
    }
    
}
