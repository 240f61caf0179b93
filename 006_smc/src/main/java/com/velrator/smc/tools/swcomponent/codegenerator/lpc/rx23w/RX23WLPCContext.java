/*
 * Uses the RX113 context unchanged for RX23W, with no added state.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx23w;

import com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx113.RX113LPCContext;

public class RX23WLPCContext extends RX113LPCContext {

	public RX23WLPCContext() {
		super();
	}
}
