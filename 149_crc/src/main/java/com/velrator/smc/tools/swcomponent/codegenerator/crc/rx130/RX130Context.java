/*
 * Context for RX130 that inherits RX64MContext without change.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.crc.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.crc.rx64m.RX64MContext;

public class RX130Context extends RX64MContext {

	public RX130Context() {
	}

}
