/*
 * Context class that adds nothing to RX64MSCIAsyncContext; construction simply runs the parent
 * constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx111;

import com.velrator.smc.tools.swcomponent.codegenerator.sciaync.rx64m.RX64MSCIAsyncContext;

public class RX111SCIAsyncContext extends RX64MSCIAsyncContext {

	public RX111SCIAsyncContext() {
		super();
	}
	
}
