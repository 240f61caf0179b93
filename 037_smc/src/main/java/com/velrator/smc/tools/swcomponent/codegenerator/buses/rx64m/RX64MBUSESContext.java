/*
 * Context for the RX64M bus component; it adds nothing to AbstractRXComponentContext, and its
 * constructor only calls super.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX64MBUSESContext extends AbstractRXComponentContext {

	public RX64MBUSESContext() {
		super();

	}

}
