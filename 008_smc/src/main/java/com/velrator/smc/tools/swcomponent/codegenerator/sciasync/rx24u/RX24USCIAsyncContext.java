package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx24u;

import com.velrator.smc.tools.swcomponent.codegenerator.sciaync.rx64m.RX64MSCIAsyncContext;

/**
 * 
 * RX24USCIAsyncContext
 * 
 */
public class RX24USCIAsyncContext extends RX64MSCIAsyncContext{
	
}
