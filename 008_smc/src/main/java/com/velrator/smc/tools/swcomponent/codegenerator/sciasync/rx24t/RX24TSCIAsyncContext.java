package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx24t;

import com.velrator.smc.tools.swcomponent.codegenerator.sciaync.rx64m.RX64MSCIAsyncContext;

/**
 * 
 * RX24TSCIAsyncContext
 * 
 */
public class RX24TSCIAsyncContext extends RX64MSCIAsyncContext{
	
}
