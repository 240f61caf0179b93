/*
 * Adds no members and inherits all behavior from RX64MNMContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx64m.RX64MNMContext;

public class RX651NMContext extends RX64MNMContext {
	
}
