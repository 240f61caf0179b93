/*
 * Context class that adds nothing to RX64MSCIAsyncContext beyond calling its constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.sciaync.rx64m.RX64MSCIAsyncContext;

public class RX113SCIAsyncContext extends RX64MSCIAsyncContext {

	public RX113SCIAsyncContext() {
		super();
	}
	
}
